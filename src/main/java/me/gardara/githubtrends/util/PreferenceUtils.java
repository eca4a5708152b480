/*
 * Each call looks up the default SharedPreferences for the context, so all callers share one file
 * keyed by name; saves use apply.
 */
package me.gardara.githubtrends.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's default SharedPreferences.
 */
public final class PreferenceUtils {

    private PreferenceUtils() {
    }

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * @return the saved string, or null when none is saved
     */
    public static String loadString(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    /**
     * @return the saved int, or 0 when none is saved
     */
    public static int loadInt(Context context, String key) {
        // getInt throws ClassCastException when the key holds a value of another type.
        return preferences(context).getInt(key, 0);
    }

    public static void saveString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // load right after sees the new value.
        preferences(context).edit().putString(key, value).apply();
    }

    public static void saveInt(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }
}
