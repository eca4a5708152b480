/*
 * Both methods cast the given Application to MainApplication to reach its Tracker and send one hit
 * built with HitBuilders; any other Application type fails with ClassCastException.
 */
package me.gardara.githubtrends.util;

import android.app.Application;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import me.gardara.githubtrends.MainApplication;

/**
 * Sends screen views and events through the application's tracker.
 */
public final class TrackingUtil {

    private TrackingUtil() {
    }

    public static void sendViewAnalytics(Application application, String screenName) {
        Tracker tracker = ((MainApplication) application).getTracker();
        tracker.setScreenName(screenName);
        // The screen name is set on the tracker before the hit is built, so the screen view
        // reports it.
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public static void sendEventTracking(Application application, String category, String action, String label) {
        Tracker tracker = ((MainApplication) application).getTracker();
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }
}
