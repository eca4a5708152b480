/*
 * Drives the top screen's repository list against FeedServer. Feed items become rows with a letter
 * icon, title, description and grey star. Tapping the star stores or deletes the item and
 * recolours it, and tapping a row opens its link. An empty feed shows the empty view, while a
 * failed fetch leaves it hidden.
 */
package me.gardara.githubtrends;

import static me.gardara.githubtrends.TestSupport.drawnText;
import static me.gardara.githubtrends.TestSupport.idleUntil;
import static me.gardara.githubtrends.TestSupport.shownList;
import static me.gardara.githubtrends.TestSupport.startTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.gardara.githubtrends.activity.TopActivity;
import me.gardara.githubtrends.dto.RssItem;
import me.gardara.githubtrends.model.realm.RssModel;
import me.gardara.githubtrends.util.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class RepoListTest {

    @Test
    public void feedItemsBecomeRows() throws Exception {
        ListView list = loadedList();
        // Row 0 of the eight feed items: its icon draws #, and the title keeps its rank prefix and
        // term suffix.
        assertEquals(8, list.getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("#", drawnText(((ImageView) row.findViewById(R.id.image_view)).getDrawable()));
        assertEquals("#1 - grace/bundle-lite - Daily", ((TextView) row.findViewById(R.id.repo_title)).getText());
        assertEquals("A module bundler in 500 lines", ((TextView) row.findViewById(R.id.repo_description)).getText());
        assertStar(R.color.material_gray, row);
    }

    @Test
    public void emptyFeedShowsEmptyViewAndFailedFetchLeavesListEmpty() throws Exception {
        PreferenceUtils.saveInt(RuntimeEnvironment.getApplication(), "position", 8); // Dart: no repositories
        TopActivity dart = startTop();
        // The empty view is looked up in the list's parent, the page, so it belongs to the shown
        // tab.
        View empty = ((View) shownList(dart).getParent()).findViewById(R.id.empty);
        idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, shownList(dart).getCount());

        // The socket is closed on leaving the try block, so the proxy port set here names a port
        // with nothing listening and requests through it fail.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        TopActivity failed = Robolectric.buildActivity(TopActivity.class).setup().get();
        View failedEmpty = ((View) shownList(failed).getParent()).findViewById(R.id.empty);
        // A failed fetch shows nothing to wait for, so the test idles for a fixed two seconds.
        long end = System.currentTimeMillis() + 2000;
        idleUntil(() -> System.currentTimeMillis() > end);
        assertEquals(0, shownList(failed).getCount());
        // Only a successful empty feed shows the empty view; after a failure it stays GONE.
        assertEquals(View.GONE, failedEmpty.getVisibility());
    }

    @Test
    public void starStoresAndUnstarRemoves() throws Exception {
        ListView list = loadedList();
        RssItem item = (RssItem) list.getItemAtPosition(0);
        View row = list.getAdapter().getView(0, null, list);
        RssModel store = new RssModel();

        row.findViewById(R.id.star).performClick();
        assertTrue(store.getRssItem(item.getLink()).isFavorite());
        assertStar(R.color.material_amber, row);
        // A freshly bound row is amber too, since binding reads the star from the store.
        assertStar(R.color.material_amber, list.getAdapter().getView(0, null, list));

        row.findViewById(R.id.star).performClick();
        // The second click deletes the stored item rather than clearing its flag, and the star
        // goes grey.
        assertNull(store.getRssItem(item.getLink()));
        assertStar(R.color.material_gray, row);
    }

    @Test
    public void tappingRowOpensItsLink() throws Exception {
        ListView list = loadedList();
        // Row 1 opens a VIEW intent for the second feed item's link.
        list.getAdapter().getView(1, null, list).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://github.com/bob/droid-kit", open.getDataString());
    }

    private static ListView loadedList() throws Exception {
        ListView list = shownList(startTop());
        idleUntil(() -> list.getCount() > 0);
        return list;
    }

    private static void assertStar(int colorId, View row) {
        // The color id is resolved to its ARGB value so the filter matches what the adapter set
        // with SRC_ATOP.
        int color = RuntimeEnvironment.getApplication().getColor(colorId);
        assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP),
                ((ImageView) row.findViewById(R.id.star)).getColorFilter());
    }
}
