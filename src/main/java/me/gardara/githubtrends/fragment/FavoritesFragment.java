/*
 * Shows the stored favorites in the same row adapter used by the feed lists. After the view is
 * created it builds an empty adapter, attaches it and fills it once from the shared store; an
 * empty store reveals the empty-state text instead.
 */
package me.gardara.githubtrends.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.gardara.githubtrends.R;
import me.gardara.githubtrends.adapter.RepoListAdapter;
import me.gardara.githubtrends.dto.RssItem;
import me.gardara.githubtrends.model.realm.RssModel;

public class FavoritesFragment extends BaseFragment {

    private static RssModel sRssModel = new RssModel();

    @InjectView(R.id.list)
    ObservableListView mListView;

    @InjectView(R.id.empty)
    TextView mEmptyView;

    private RepoListAdapter mAdapter;

    public static FavoritesFragment newInstance() {
        FavoritesFragment fragment = new FavoritesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_top, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAdapter = new RepoListAdapter(mActivity, R.layout.view_repo_item, new ArrayList<>());
        mListView.setAdapter(mAdapter);

        bindFavorites();
    }

    private void bindFavorites() {
        // Titles are cleaned before display: "#3 - owner/repo - Weekly" loses its rank prefix "#3
        // - " and its " - Weekly" suffix, leaving "owner/repo"; a title with neither part stays as
        // it is.
        List<RssItem> items = sRssModel.listRssItems();
        if (items != null && !items.isEmpty()) {
            for (RssItem item : items) {
                Pattern pattern = Pattern.compile("#\\d+\\s-\\s");
                Matcher matcher = pattern.matcher(item.getTitle());
                item.setTitle(Pattern.compile("\\s-\\s(Daily|Weekly|Monthly)").matcher(matcher.replaceAll("")).replaceAll(""));
                mAdapter.add(item);
            }
        } else {
            // Only this branch touches the empty view, and bindFavorites runs once per view
            // creation, so the text keeps its layout visibility whenever items exist.
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }


}
