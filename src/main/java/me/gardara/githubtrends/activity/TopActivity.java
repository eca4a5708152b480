/*
 * Main screen: a tabbed pager of repository lists, one tab per language, built for a trend term of
 * daily, weekly or monthly. The term and the last tab position are kept in preferences. onCreate
 * reads both, passes the term to the adapter and restores the tab. Selecting a page saves its
 * position and sends a screen-view tracking event. A term button saves the new term and relaunches
 * this activity with CLEAR_TOP, so the current instance is replaced and the new onCreate rebuilds
 * the lists. Scroll events from the bus hide or show the floating menu.
 */
package me.gardara.githubtrends.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amulyakhare.textdrawable.TextDrawable;
import com.astuetz.PagerSlidingTabStrip;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.squareup.otto.Subscribe;

import me.gardara.githubtrends.R;
import me.gardara.githubtrends.adapter.SectionsPagerAdapter;
import me.gardara.githubtrends.constant.LanguagesTab;
import me.gardara.githubtrends.constant.TrackingData;
import me.gardara.githubtrends.event.ScrollUpDownEvent;
import me.gardara.githubtrends.util.PreferenceUtils;
import me.gardara.githubtrends.util.TrackingUtil;
import me.gardara.githubtrends.util.UiAnimations;

public class TopActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private static final String POSITION_KEY = "position";
    private static final String TERM_KEY = "term";
    /**
     * These values are stored under TERM_KEY, and their first letters label the three term
     * buttons.
     */
    private static final String DAILY = "daily";
    private static final String WEEKLY = "weekly";
    private static final String MONTHLY = "monthly";
    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Current tab index; it is restored in onCreate and updated on every page selection.
     */
    private int mPosition;

    @InjectView(R.id.pager) ViewPager mViewPager;
    @InjectView(R.id.tool_bar) Toolbar mToolbar;
    @InjectView(R.id.tabs) PagerSlidingTabStrip mSlidingTabStrip;
    @InjectView(R.id.multiple_actions) FloatingActionsMenu mActionsMenu;
    @InjectView(R.id.term_daily) FloatingActionButton mDailyFab;
    @InjectView(R.id.term_weekly) FloatingActionButton mWeeklyFab;
    @InjectView(R.id.term_monthly) FloatingActionButton mMonthlyFab;

    /**
     * Create activity intent
     *
     * @param context Context
     * @return Activity's intent
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, TopActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top);
        // Inject Android View
        ButterKnife.inject(this);
        // Must run after injection, which fills the button fields this reads.
        setFabIcon();

        //read saved setting
        String term = PreferenceUtils.loadString(this, TERM_KEY);
        // A missing or empty stored term falls back to daily.
        if (TextUtils.isEmpty(term)) {
            term = DAILY;
        }
        mPosition = PreferenceUtils.loadInt(this, POSITION_KEY);
        // A negative stored position, such as -1, is clamped to the first tab.
        if (mPosition < 0) {
            mPosition = 0;
        }

        // set up the action bar.
        setSupportActionBar(mToolbar);

        // Create the adapter that will return a fragment for each section
        mSectionsPagerAdapter = new SectionsPagerAdapter(this, getFragmentManager(), term);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        mViewPager.setOnPageChangeListener(this);

        // Tabs
        mSlidingTabStrip.setViewPager(mViewPager);
        // Page changes reach onPageSelected through the tab strip, which keeps the saved position
        // and tracking current.
        mSlidingTabStrip.setOnPageChangeListener(this);
        mViewPager.setCurrentItem(mPosition);
    }

    private void setFabIcon() {
        // substring(0, 1) takes the first letter, for example "weekly" becomes "w", which is drawn
        // on a circle filled with the button's normal color.
        mDailyFab.setIconDrawable(getFabDrawable(DAILY.substring(0, 1), mDailyFab.getColorNormal()));
        mWeeklyFab.setIconDrawable(getFabDrawable(WEEKLY.substring(0, 1), mWeeklyFab.getColorNormal()));
        mMonthlyFab.setIconDrawable(getFabDrawable(MONTHLY.substring(0, 1), mMonthlyFab.getColorNormal()));
    }

    /**
     * Builds a round text icon with bold red text, sized from primary_text_size, on a circle
     * filled with the given color.
     */
    private Drawable getFabDrawable(String text, int color) {
        // text drawable
        TextDrawable.IShapeBuilder builder = TextDrawable.builder()
                .beginConfig()
                .textColor(getResources().getColor(R.color.material_red))
                .fontSize(getResources().getDimensionPixelSize(R.dimen.primary_text_size))
                .bold()
                .endConfig();
        return builder.buildRound(text, color);
    }

    /**
     * Left empty; only page selection matters here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Example: selecting tab 2 stores 2 under "position" and tracks the REPOSITORY_LIST name
        // plus ":" plus tab 2's title, so positionMap needs an entry for every pager position.
        mPosition = position;
        PreferenceUtils.saveInt(this, POSITION_KEY, position);
        TrackingUtil.sendViewAnalytics(getApplication(), TrackingData.ScreenName.REPOSITORY_LIST.getValue() + ":" + LanguagesTab.positionMap.get(position).getTitle());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @OnClick(R.id.term_daily)
    void onClickDaily() {
        // Saved before the relaunch so the new instance's onCreate reads this term.
        PreferenceUtils.saveString(this, TERM_KEY, DAILY);

        // None animation
        startActivity(createIntent(this));
        // Disabling both transitions makes the relaunch look like an in-place refresh of the
        // lists.
        overridePendingTransition(R.anim.none, R.anim.none);
        TrackingUtil.sendEventTracking(getApplication(), TrackingData.TrackingCategory.DAILY.getValue(), TrackingData.TrackingAction.TAP.getValue(), null);
    }

    @OnClick(R.id.term_weekly)
    void onClickWeekly() {
        // Same relaunch flow as onClickDaily, with the weekly term.
        PreferenceUtils.saveString(this, TERM_KEY, WEEKLY);

        // None animation
        startActivity(createIntent(this));
        overridePendingTransition(R.anim.none, R.anim.none);
        TrackingUtil.sendEventTracking(getApplication(), TrackingData.TrackingCategory.WEEKLY.getValue(), TrackingData.TrackingAction.TAP.getValue(), null);
    }

    @OnClick(R.id.term_monthly)
    void onClickMonthly() {
        // Same relaunch flow as onClickDaily, with the monthly term.
        PreferenceUtils.saveString(this, TERM_KEY, MONTHLY);

        // None animation
        startActivity(createIntent(this));
        overridePendingTransition(R.anim.none, R.anim.none);
        TrackingUtil.sendEventTracking(getApplication(), TrackingData.TrackingCategory.MONTHLY.getValue(), TrackingData.TrackingAction.TAP.getValue(), null);
    }

    @OnClick(R.id.favorites)
    void onClickFavorites() {
        // Opens favorites above this screen with the default animation; the saved term is left
        // unchanged.
        startActivity(FavoritesActivity.createIntent(this));
        TrackingUtil.sendEventTracking(getApplication(), TrackingData.TrackingCategory.FAVORITES.getValue(), TrackingData.TrackingAction.TAP.getValue(), null);
    }

    @Subscribe
    public void onScrollUpDownEvent(final ScrollUpDownEvent event) {
        // Up events hide the menu only while it is visible, and down events show it only while it
        // is gone, so repeated events in the same direction do nothing and an INVISIBLE menu is
        // left alone.
        if (event.isUp() && mActionsMenu.getVisibility() == View.VISIBLE) {
            UiAnimations.slideDownOut(this, mActionsMenu);
        } else if (!event.isUp() && mActionsMenu.getVisibility() == View.GONE) {
            UiAnimations.slideUpEnter(this, mActionsMenu);
        }
    }

}
