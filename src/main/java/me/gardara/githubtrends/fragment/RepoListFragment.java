/*
 * Shows one trending-repository feed for a language and a term passed as arguments. Once the view
 * exists it attaches an empty adapter and scroll listeners, then asks the shared feed client for
 * items. The client answers through onSuccess or onFailure, and onSuccess fills the adapter or
 * shows the empty text. Up and down scroll gestures are posted on the event bus as
 * ScrollUpDownEvent.
 */
package me.gardara.githubtrends.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

import java.util.ArrayList;
import java.util.List;

import me.gardara.githubtrends.R;
import me.gardara.githubtrends.adapter.RepoListAdapter;
import me.gardara.githubtrends.dto.RssItem;
import me.gardara.githubtrends.event.BusProvider;
import me.gardara.githubtrends.event.ScrollUpDownEvent;
import me.gardara.githubtrends.model.GitHubTrendsRss;
import me.gardara.githubtrends.util.ALog;

/**
 * A fragment including ListView about GitHub repositories
 */
public class RepoListFragment extends BaseFragment
        implements GitHubTrendsRss.GitHubTrendsRssCallback,
        AbsListView.OnScrollListener,
        ObservableScrollViewCallbacks {

    /**
     * Argument keys written by newInstance and read back in onViewCreated.
     */
    private static final String QUERY_LANGUAGE = "language";
    private static final String TERM = "term";

    @InjectView(R.id.list)
    ObservableListView mListView;

    @InjectView(R.id.empty)
    TextView mEmptyView;

    private RepoListAdapter mAdapter;
    private String mQueryLanguage;
    private String mTerm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_top, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAdapter = new RepoListAdapter(mActivity, R.layout.view_repo_item, new ArrayList<>());
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(this);
        mListView.setScrollViewCallbacks(this);

        // Expects the bundle set by newInstance; without it getArguments yields null.
        Bundle bundle = getArguments();
        mQueryLanguage = bundle.getString(QUERY_LANGUAGE);
        mTerm = bundle.getString(TERM);

        GitHubTrendsRss rss = GitHubTrendsRss.getInstance();
        // No request is made unless both language and term are non-empty, which leaves the list
        // blank.
        if (!TextUtils.isEmpty(mQueryLanguage) && !TextUtils.isEmpty(mTerm)) {
            rss.fetchRss(this, mQueryLanguage, mTerm);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawing makes getView re-read each item's favorite state from the store, so stars
        // toggled on another screen show their current state.
        mAdapter.notifyDataSetChanged();
    }

    public static RepoListFragment newInstance(String lang, String term) {
        ALog.d("RepoListFragment", "newInstance");
        RepoListFragment fragment = new RepoListFragment();
        Bundle args = new Bundle();
        args.putString(QUERY_LANGUAGE, lang);
        args.putString(TERM, term);
        fragment.setArguments(args);
        return fragment;
    }

    /*------------------------
    ListView Callback
    -------------------------*/

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True once the last row is visible, for example a first visible row of 10 plus 5 visible
        // rows equals a total of 15; it only logs.
        if (firstVisibleItem + visibleItemCount == totalItemCount) {
            ALog.d("GitHubTrends", "scroll to end.");
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }

    /*------------------------
    GitHubTrendsRss Callback
    -------------------------*/

    @Override
    public void onSuccess(List<RssItem> items) {
        // Results are appended to any rows already present; a null or empty result shows the empty
        // text instead.
        if (items != null && !items.isEmpty()) {
            mAdapter.addAll(items);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Errors are ignored, so a failed fetch leaves the list empty without the empty text.
     */
    @Override
    public void onFailure(VolleyError error) {
    }

    /*------------------------
    ObservableScrollView Callback
    -------------------------*/

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
    }

    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        // Only UP and DOWN post an event; any other state ends the gesture without one.
        if (scrollState == ScrollState.UP) {
            BusProvider.getInstance().post(new ScrollUpDownEvent(true));
        } else if (scrollState == ScrollState.DOWN) {
            BusProvider.getInstance().post(new ScrollUpDownEvent(false));
        }
    }
}
