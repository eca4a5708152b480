// Stand-in for Fabric (crash reporting SDK, not served here): with() only logs which kits it starts.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public final class Fabric {

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            Log.i("Fabric", "stand-in started " + kit.getClass().getSimpleName());
        }
        // A new object on each call, where the library returns its one shared instance.
        return new Fabric();
    }
}
