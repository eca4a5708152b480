/*
 * Covers the top screen: the launcher entry, start-up logging, title, tabs, term buttons and
 * favorites button. It also covers saving and restoring the selected tab and switching term by
 * restarting the activity. It checks hiding and showing the term menu on scroll and through
 * UiAnimations, and how BaseActivity.launchActivities stacks activities.
 */
package me.gardara.githubtrends;

import static me.gardara.githubtrends.TestSupport.drawnText;
import static me.gardara.githubtrends.TestSupport.hits;
import static me.gardara.githubtrends.TestSupport.idleUntil;
import static me.gardara.githubtrends.TestSupport.shownList;
import static me.gardara.githubtrends.TestSupport.startTop;
import static me.gardara.githubtrends.TestSupport.tabTitles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import me.gardara.githubtrends.activity.BaseActivity;
import me.gardara.githubtrends.activity.FavoritesActivity;
import me.gardara.githubtrends.activity.TopActivity;
import me.gardara.githubtrends.constant.TrendsLanguage;
import me.gardara.githubtrends.dto.RssItem;
import me.gardara.githubtrends.fragment.RepoListFragment;
import me.gardara.githubtrends.model.VolleyHelper;
import me.gardara.githubtrends.util.PreferenceUtils;
import me.gardara.githubtrends.util.UiAnimations;

@RunWith(RobolectricTestRunner.class)
public class TopActivityTest {

    @Test
    public void startShowsTabsTermMenuAndFavorites() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher is TopActivity, the activity AppStart ends up starting.
        assertEquals(TopActivity.class.getName(), launch.getComponent().getClassName());

        TopActivity activity = startTop();
        // The first log line under the Fabric tag must be the exact message written at start-up.
        assertEquals("stand-in started Crashlytics", ShadowLog.getLogsForTag("Fabric").get(0).msg);
        VolleyHelper.getRequestQueue();
        assertEquals(app.getString(R.string.app_name), activity.getSupportActionBar().getTitle());

        // Tab titles must match TrendsLanguage's values in declaration order.
        List<String> expected = new ArrayList<>();
        for (TrendsLanguage language : TrendsLanguage.values()) {
            expected.add(language.getTitle());
        }
        assertEquals(expected, tabTitles(activity));

        // Each term button's background draws one letter: d, w or m.
        assertEquals("d", drawnText(activity.findViewById(R.id.term_daily).getBackground()));
        assertEquals("w", drawnText(activity.findViewById(R.id.term_weekly).getBackground()));
        assertEquals("m", drawnText(activity.findViewById(R.id.term_monthly).getBackground()));
        assertEquals("Favorites", ((FloatingActionButton) activity.findViewById(R.id.favorites)).getTitle());
    }

    @Test
    public void selectedTabIsSavedTrackedAndReopened() throws Exception {
        TopActivity activity = startTop();
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(3).performClick();
        // Clicking the fourth tab (index 3) saves 3 under position and sends a screen view whose
        // name ends in that tab's language.
        assertEquals(3, PreferenceUtils.loadInt(activity, "position"));
        assertTrue(hits().contains("UA-XXXXXXXX-X {type=screenview, screen=RepositoryList:C#}"));

        // A second startTop builds a fresh activity, which opens on the saved tab.
        assertEquals(3, ((ViewPager) startTop().findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void termButtonSavesTermAndRestartsWithItsFeeds() throws Exception {
        TopActivity activity = startTop();
        activity.findViewById(R.id.term_weekly).performClick();
        // One idle pass lets the click's posted work run before the checks.
        idleUntil(() -> true);
        assertEquals("weekly", PreferenceUtils.loadString(activity, "term"));
        assertTrue(hits().contains("UA-XXXXXXXX-X {type=event, category=weekly, action=tap, label=null, screen=null}"));
        // The restart overrides the transition with R.anim.none, and its intent carries CLEAR_TOP
        // and no other flag.
        assertEquals(R.anim.none, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, restart.getFlags());

        // Built from the restart intent with weekly saved, so its first row comes from the weekly
        // feed.
        TopActivity restarted = Robolectric.buildActivity(TopActivity.class, restart).setup().get();
        ListView list = shownList(restarted);
        idleUntil(() -> list.getCount() > 0);
        assertEquals("#1 - heidi/notes - Weekly", ((RssItem) list.getItemAtPosition(0)).getTitle());
    }

    @Test
    public void scrollingUpHidesTermMenuAndDownShowsIt() throws Exception {
        TopActivity activity = startTop();
        // The first fragment is the shown page's, since the pager adds that page first.
        RepoListFragment page = (RepoListFragment) activity.getFragmentManager().getFragments().get(0);
        View menu = activity.findViewById(R.id.multiple_actions);

        page.onUpOrCancelMotionEvent(ScrollState.UP);
        // Hiding waits for the exit animation, so the looper is advanced a second before checking
        // GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, menu.getVisibility());

        page.onUpOrCancelMotionEvent(ScrollState.DOWN);
        // Showing again needs no idling: the menu is VISIBLE as soon as the DOWN event is handled.
        assertEquals(View.VISIBLE, menu.getVisibility());
    }

    @Test
    public void enterAnimationsEndShownAndExitAnimationsEndGone() throws Exception {
        TopActivity activity = startTop();
        View menu = activity.findViewById(R.id.multiple_actions);

        // slideUpOut ends with the view GONE once its animation finishes, and slideDownEnter ends
        // with it VISIBLE.
        UiAnimations.slideUpOut(activity, menu);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, menu.getVisibility());

        UiAnimations.slideDownEnter(activity, menu);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, menu.getVisibility());
    }

    @Test
    public void launchActivitiesPutsTopBeneathTheTargets() throws Exception {
        TopActivity activity = startTop();
        // With a null array only the root TopActivity is started, and nothing else is queued.
        BaseActivity.launchActivities(activity, (Intent[]) null);
        Intent alone = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopActivity.class.getName(), alone.getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());

        Intent favorites = FavoritesActivity.createIntent(activity);
        BaseActivity.launchActivities(activity, favorites);
        // Robolectric hands back the most recent start first: the target, then the root below it.
        assertEquals(favorites, shadowOf(activity).getNextStartedActivity());
        Intent root = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopActivity.class.getName(), root.getComponent().getClassName());
        // The root clears the task, so the target ends up directly above a fresh TopActivity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, root.getFlags());
    }
}
