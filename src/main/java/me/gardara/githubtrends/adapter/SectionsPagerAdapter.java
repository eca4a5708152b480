package me.gardara.githubtrends.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.support.v13.app.FragmentStatePagerAdapter;

import me.gardara.githubtrends.constant.LanguagesTab;
import me.gardara.githubtrends.fragment.RepoListFragment;

/**
 * A {@link FragmentStatePagerAdapter} that returns a fragment corresponding to one of the primary
 * sections of the activity.
 */
public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

    private Context mContext;
    private String mTerm;

    /**
     * The term is shared by every page; only the language differs per tab.
     */
    public SectionsPagerAdapter(Context context, FragmentManager fm, String term) {
        super(fm);
        mContext = context;
        mTerm = term;
    }

    /**
     * Called when a page is created; a position maps to its language through the enum ordinal.
     */
    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        return RepoListFragment.newInstance(LanguagesTab.positionMap.get(position).getQuery(), mTerm);
    }

    @Override
    public int getCount() {
        // Equals the number of languages, so every position from 0 to PAGE_SIZE-1 has a map entry.
        return LanguagesTab.PAGE_SIZE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return LanguagesTab.positionMap.get(position).getTitle();
    }

}
