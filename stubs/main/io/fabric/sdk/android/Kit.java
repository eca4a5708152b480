// Stand-in for Fabric's Kit (crash reporting SDK, not served here): a kit that Fabric.with starts.
package io.fabric.sdk.android;

public abstract class Kit {
}
