// Stand-in for Google Analytics' Tracker (not served here): logs each hit under the tag "Analytics".
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Tracker {

    private final String mPropertyId;
    private String mScreenName;

    Tracker(String propertyId) {
        mPropertyId = propertyId;
    }

    public void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new LinkedHashMap<>(params);
        hit.put("screen", mScreenName);
        Log.i("Analytics", mPropertyId + " " + hit);
    }
}
