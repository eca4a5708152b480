/*
 * Binds the four views of one repository row to the matching ViewHolder fields: inject looks up
 * each id in the given source view, casts it to the field's type and stores it, while reset sets
 * every field back to null. ButterKnife.inject, called from the ViewHolder constructor, runs
 * inject once for each inflated row.
 */
package me.gardara.githubtrends.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import me.gardara.githubtrends.R;

public class RepoListAdapter$ViewHolder$$ViewInjector<T extends me.gardara.githubtrends.adapter.RepoListAdapter.ViewHolder > implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required, so a row layout lacking any of these ids fails here; the quoted field
   * name only labels that error.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_view, "field 'textImageView'");
    target.textImageView = finder.castView(view, R.id.image_view, "field 'textImageView'");
    view = finder.findRequiredView(source, R.id.repo_title, "field 'title'");
    target.title = finder.castView(view, R.id.repo_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.repo_description, "field 'description'");
    target.description = finder.castView(view, R.id.repo_description, "field 'description'");
    view = finder.findRequiredView(source, R.id.star, "field 'mStar'");
    target.mStar = finder.castView(view, R.id.star, "field 'mStar'");
  }

  @Override public void reset(T target) {
    target.textImageView = null;
    target.title = null;
    target.description = null;
    target.mStar = null;
  }
}
