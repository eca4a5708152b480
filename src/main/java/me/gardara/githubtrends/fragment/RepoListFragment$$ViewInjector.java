/*
 * Binds the list and empty-text views of a feed screen to its fields: inject finds each required
 * id in the source view, casts it and assigns it, and reset sets both fields back to null.
 */
package me.gardara.githubtrends.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;

import me.gardara.githubtrends.R;

public class RepoListFragment$$ViewInjector<T extends me.gardara.githubtrends.fragment.RepoListFragment > implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A layout missing either id fails at this lookup, before any field is assigned.
    view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.empty, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.empty, "field 'mEmptyView'");
  }

  @Override public void reset(T target) {
    target.mListView = null;
    target.mEmptyView = null;
  }
}
