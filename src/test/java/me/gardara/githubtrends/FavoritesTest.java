/*
 * Checks the favorites screen. An item stored through RssModel is listed there after the top
 * screen's favorites button is tapped, and the tap is tracked. The toolbar's up button finishes
 * the screen, and an empty store shows the empty view.
 */
package me.gardara.githubtrends;

import static me.gardara.githubtrends.TestSupport.hits;
import static me.gardara.githubtrends.TestSupport.idleUntil;
import static me.gardara.githubtrends.TestSupport.startTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.gardara.githubtrends.activity.FavoritesActivity;
import me.gardara.githubtrends.activity.TopActivity;
import me.gardara.githubtrends.dto.RssItem;
import me.gardara.githubtrends.model.realm.RssModel;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    @Test
    public void favoritesButtonListsStoredItemsWithPlainTitles() throws Exception {
        RssItem item = new RssItem();
        item.setLink("https://github.com/alice/fastjson-lite");
        item.setTitle("#12 - alice/fastjson-lite - Monthly");
        item.setDescription("Small JSON parser for Java");
        new RssModel().updateRssObject(item);

        TopActivity top = startTop();
        top.findViewById(R.id.favorites).performClick();
        // With a condition already true the loop never runs, so this is exactly one idle pass of
        // the main looper, enough to flush the tap's posted work.
        idleUntil(() -> true);
        assertTrue(hits().contains("UA-XXXXXXXX-X {type=event, category=favorites, action=tap, label=null, screen=null}"));
        // Robolectric only records the start, so the test builds FavoritesActivity itself from
        // this intent.
        Intent open = shadowOf(top).getNextStartedActivity();
        assertEquals(FavoritesActivity.class.getName(), open.getComponent().getClassName());

        FavoritesActivity favorites = Robolectric.buildActivity(FavoritesActivity.class, open).setup().get();
        ListView list = (ListView) favorites.findViewById(R.id.list);
        assertEquals(1, list.getCount());
        // The stored title with its rank prefix and term suffix is shown as just the owner/repo
        // part.
        assertEquals("alice/fastjson-lite", ((RssItem) list.getItemAtPosition(0)).getTitle());

        Toolbar toolbar = (Toolbar) favorites.findViewById(R.id.tool_bar);
        assertEquals("Favorites", toolbar.getTitle());
        // The navigation button is the toolbar's ImageButton child; clicking it has to finish the
        // activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(favorites.isFinishing());
    }

    @Test
    public void emptyStoreShowsEmptyView() {
        // Built without an intent and with nothing stored, so the list has no rows.
        FavoritesActivity favorites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        assertEquals(0, ((ListView) favorites.findViewById(R.id.list)).getCount());
        assertEquals(View.VISIBLE, favorites.findViewById(R.id.empty).getVisibility());
    }
}
