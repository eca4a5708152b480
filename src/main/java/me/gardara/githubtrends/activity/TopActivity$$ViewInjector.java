/*
 * Binds TopActivity's seven view fields to their layout ids and wires four click listeners to its
 * handlers. The three term buttons get both a field and a click handler. The favorites button gets
 * only a click handler. reset nulls the seven fields and leaves the listeners on the views.
 */
package me.gardara.githubtrends.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.astuetz.PagerSlidingTabStrip;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import me.gardara.githubtrends.R;

public class TopActivity$$ViewInjector<T extends TopActivity> implements ButterKnife.Injector<T> {
  /**
   * target is final so the anonymous click listeners below can capture it and call its handlers
   * later.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'mSlidingTabStrip'");
    target.mSlidingTabStrip = finder.castView(view, R.id.tabs, "field 'mSlidingTabStrip'");
    view = finder.findRequiredView(source, R.id.multiple_actions, "field 'mActionsMenu'");
    target.mActionsMenu = finder.castView(view, R.id.multiple_actions, "field 'mActionsMenu'");
    // The description names both the field and the method, so a missing view error reports every
    // binding that depends on it.
    view = finder.findRequiredView(source, R.id.term_daily, "field 'mDailyFab' and method 'onClickDaily'");
    target.mDailyFab = finder.castView(view, R.id.term_daily, "field 'mDailyFab'");
    // Clicks pass through a debouncing listener, so taps in quick succession produce one handler
    // call rather than several restarts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickDaily();
      }
    });
    view = finder.findRequiredView(source, R.id.term_weekly, "field 'mWeeklyFab' and method 'onClickWeekly'");
    target.mWeeklyFab = finder.castView(view, R.id.term_weekly, "field 'mWeeklyFab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickWeekly();
      }
    });
    view = finder.findRequiredView(source, R.id.term_monthly, "field 'mMonthlyFab' and method 'onClickMonthly'");
    target.mMonthlyFab = finder.castView(view, R.id.term_monthly, "field 'mMonthlyFab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickMonthly();
      }
    });
    // Only a click handler is bound here and no field is assigned, so reset has nothing to clear
    // for this view.
    view = finder.findRequiredView(source, R.id.favorites, "method 'onClickFavorites'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickFavorites();
      }
    });
  }

  /**
   * Called through ButterKnife.reset from BaseActivity.onDestroy; the activity must not use these
   * fields after that.
   */
  @Override public void reset(T target) {
    target.mViewPager = null;
    target.mToolbar = null;
    target.mSlidingTabStrip = null;
    target.mActionsMenu = null;
    target.mDailyFab = null;
    target.mWeeklyFab = null;
    target.mMonthlyFab = null;
  }
}
