/*
 * Holds one process-wide Volley RequestQueue, which init creates from a Context. getRequestQueue
 * hands that queue out and throws IllegalStateException if init has not run yet.
 */
package me.gardara.githubtrends.model;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * チョーヘルパー。
 */
public class VolleyHelper {
	private static RequestQueue mRequestQueue;

	public static void init(Context context) {
		mRequestQueue = Volley.newRequestQueue(context);
	}

	private VolleyHelper() {
	}

	public static RequestQueue getRequestQueue() {
		if (mRequestQueue == null) {
			throw new IllegalStateException("Volley RequestQueue not initialized");
		}
		return mRequestQueue;
	}
}
