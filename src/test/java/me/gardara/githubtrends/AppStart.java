/*
 * Resolves the launcher activity from the package manager and builds it through Robolectric with
 * the launch intent. It waits until the shown page's list has rows or its empty view appears. It
 * then prints the tab titles, the saved term, and one line per row with a star mark, title and
 * description. With no rows, it prints the empty view's text or a no-feed note.
 */
package me.gardara.githubtrends;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import feedstub.FeedServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.gardara.githubtrends.dto.RssItem;
import me.gardara.githubtrends.util.PreferenceUtils;

/**
 * The app's start, not a test (the plain test run skips it): `mvn -q test -Dtest=AppStart`.
 * Launches the manifest's launcher activity in Robolectric against the feed stand-in and prints
 * what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Started before the activity so its first feed request finds the server.
        FeedServer.start();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        // The pager adds the shown tab's page first.
        ViewGroup page = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.pager)).getChildAt(0);
        ListView list = page.findViewById(R.id.list);
        View empty = page.findViewById(R.id.empty);
        // idleUntil gives up after about ten seconds of rounds, so the code below also handles
        // neither condition holding.
        TestSupport.idleUntil(() -> list.getCount() > 0 || empty.getVisibility() == View.VISIBLE);

        String term = PreferenceUtils.loadString(app, "term");
        System.out.println("Tabs: " + String.join(" | ", TestSupport.tabTitles(activity)));
        System.out.println("Term: " + (term == null ? "daily" : term));
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            adapter.getView(i, null, list); // binding reads the star from the store
            RssItem item = (RssItem) adapter.getItem(i);
            System.out.println((item.isFavorite() ? "[*] " : "[ ] ") + item.getTitle() + "  --  " + item.getDescription());
        }
        if (adapter.getCount() == 0) {
            // The empty view is a TextView; when it stays hidden, no feed ever arrived.
            System.out.println(empty.getVisibility() == View.VISIBLE ? ((TextView) empty).getText() : "(no feed arrived)");
        }
    }
}
