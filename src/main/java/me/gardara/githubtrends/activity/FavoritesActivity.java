/*
 * Shows the favorites screen. It inflates its layout and binds the toolbar. It gives the toolbar a
 * title and a back arrow, then puts a new FavoritesFragment into the container view.
 */
package me.gardara.githubtrends.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import me.gardara.githubtrends.R;
import me.gardara.githubtrends.fragment.FavoritesFragment;

public class FavoritesActivity extends BaseActivity {

    @InjectView(R.id.tool_bar) Toolbar mToolbar;

    /**
     * Create activity intent
     *
     * @param context Context
     * @return Activity's intent
     */
    public static Intent createIntent(Context context) {
        // No flags are set, so the screen opens on top of the caller and back returns to it.
        return new Intent(context, FavoritesActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the view injection that follows, because injection
        // looks up the toolbar inside it.
        setContentView(R.layout.activity_favorites);
        // Inject Android View
        ButterKnife.inject(this);

        // setting up Toolbar
        mToolbar.setTitle(getString(R.string.favorites));
        mToolbar.setNavigationIcon(R.drawable.ic_back_white);
        // The back arrow acts like the system back key, finishing this screen and returning to the
        // one beneath.
        mToolbar.setNavigationOnClickListener((view) -> onBackPressed());

        // setting up Fragments
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.container, FavoritesFragment.newInstance())
                .commit();
    }

}
