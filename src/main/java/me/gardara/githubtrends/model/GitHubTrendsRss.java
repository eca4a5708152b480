/*
 * Fetches a trends RSS feed over HTTP through one shared instance and hands the parsed items to a
 * callback the caller supplies. fetchRss builds the feed URL from language and term, then queues
 * an RssRequest on the shared Volley queue. Each outcome is logged and then forwarded to onSuccess
 * or onFailure. VolleyHelper.init must have run before the first fetch, because queuing otherwise
 * throws IllegalStateException.
 */
package me.gardara.githubtrends.model;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

import me.gardara.githubtrends.dto.RssItem;
import me.gardara.githubtrends.util.ALog;

/**
 * 外部のRSSを取得する
 */
public class GitHubTrendsRss {
	// region singleton
	private GitHubTrendsRss() {
	}

	/**
	 * サイコーのシングルトン
	 */
	private static final GitHubTrendsRss _instance = new GitHubTrendsRss();

	/**
	 * サイコーのgetInstance
	 *
	 * @return サイコーのインスタンス。
	 */
	public static GitHubTrendsRss getInstance() {
		return _instance;
	}
	// endregion

	public interface GitHubTrendsRssCallback {
		void onSuccess(List<RssItem> rssItems);

		void onFailure(VolleyError error);
	}

	private static final String RSS_BASE = "http://github-trends.example/rss/";

	public void fetchRss(final GitHubTrendsRssCallback callback, String language, String term) {
		// For example, language "java" and term "daily" give RSS_BASE +
		// "github_trends_java_daily.rss"; both values are joined in as given.
		String url = RSS_BASE + "github_trends_" + language + "_" + term + ".rss";
		ALog.d("GitHubTrends", "GET RSS [" + url + "]");

		RssRequest request = new RssRequest(
				Request.Method.GET,
				url,
				new Response.Listener<List<RssItem>>() {
					@Override
					public void onResponse(List<RssItem> rssItems) {
						ALog.d("GitHubTrends", "get rss success");
						callback.onSuccess(rssItems);
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Only the error's cause is logged here, but the full VolleyError is what
						// the callback receives.
						ALog.d("GitHubTrends", "get rss failure", error.getCause());
						callback.onFailure(error);
					}
				}
		);
		// fetchRss returns right after queuing, and the listeners above run later, once Volley
		// delivers the result.
		VolleyHelper.getRequestQueue().add(request);
	}
}
