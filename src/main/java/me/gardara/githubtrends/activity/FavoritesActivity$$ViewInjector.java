/*
 * Looks up the toolbar by id in the injection source, stores it in FavoritesActivity's mToolbar,
 * and sets the field back to null on reset.
 */
package me.gardara.githubtrends.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import me.gardara.githubtrends.R;

public class FavoritesActivity$$ViewInjector<T extends FavoritesActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout; the string names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tool_bar, "field 'mToolbar'");
  }

  @Override public void reset(T target) {
    target.mToolbar = null;
  }
}
