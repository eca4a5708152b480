/*
 * Helpers shared by the UI tests. startTop starts FeedServer and then TopActivity, and idleUntil
 * pumps the main looper so Volley's posted responses are delivered. The rest read tabs, drawn text
 * and logged analytics hits from what Robolectric records.
 */
package me.gardara.githubtrends;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import feedstub.FeedServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import me.gardara.githubtrends.activity.TopActivity;

/**
 * Starts the app against the feed stand-in and waits for what Volley posts to the main looper.
 */
final class TestSupport {

    private TestSupport() {
    }

    static TopActivity startTop() throws IOException {
        FeedServer.start();
        return Robolectric.buildActivity(TopActivity.class).setup().get();
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Each round idles the main looper and sleeps 20 ms so Volley's worker threads can finish.
        // After 500 rounds, about ten seconds, it gives up without failing and leaves the caller's
        // assertions to report.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle always runs, so even a condition true from the start gets one pass:
        // idleUntil(() -> true) flushes posted work exactly once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The shown tab's list: the pager adds the shown page first.
     */
    static ListView shownList(TopActivity activity) {
        return ((ViewGroup) activity.findViewById(R.id.pager)).getChildAt(0).findViewById(R.id.list);
    }

    /**
     * The tab strip's titles, in tab order.
     */
    static List<String> tabTitles(Activity activity) {
        // Tab views are the children of the strip's first child, and each is assumed to be a
        // TextView.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    /**
     * The first text that drawing the drawable draws, such as a TextDrawable's letter.
     */
    static String drawnText(Drawable drawable) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        drawable.setBounds(0, 0, 100, 100);
        drawable.draw(canvas);
        // The 100 by 100 bounds give the drawable room to draw; if it draws no text, there is no
        // event 0 to read.
        return shadowOf(canvas).getDrawnTextEvent(0).text;
    }

    /**
     * What the analytics stand-in logged.
     */
    static List<String> hits() {
        List<String> hits = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            hits.add(item.msg);
        }
        return hits;
    }
}
