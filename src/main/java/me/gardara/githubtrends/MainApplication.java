/*
 * Keeps a static reference to the running Application, starts Crashlytics through Fabric, and
 * initializes VolleyHelper with the application context at startup. It also builds one Analytics
 * tracker lazily on first request.
 */
package me.gardara.githubtrends;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import io.fabric.sdk.android.Fabric;

import me.gardara.githubtrends.model.VolleyHelper;

public class MainApplication extends Application {

    //Analytics - début
    private static final String PROPERTY_ID = "UA-XXXXXXXX-X";
    //Analytics - fin

    private static MainApplication instance;

    public MainApplication(){
        super();
        instance = this;
    }

    /**
     * Returns null until the constructor has run.
     */
    public static MainApplication getInstance(){
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Fabric.with(this, new Crashlytics());

        // Uses the application context, which lives as long as the process.
        VolleyHelper.init(getApplicationContext());
    }

    //Analytics - début
    synchronized public Tracker getTracker(){
        // The synchronized method keeps concurrent first calls from building two trackers; later
        // calls return the cached one.
        if(mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            mTracker = analytics.newTracker(PROPERTY_ID);
        }
        return mTracker;
    }

    private  Tracker mTracker;
    //Analytics - fin

    @Override
    public void onTerminate(){
        super.onTerminate();
    }
}
