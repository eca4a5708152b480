/*
 * mActivity is set in onAttach; ButterKnife binds subclass fields in onViewCreated and resets them
 * in onDestroyView.
 */
package me.gardara.githubtrends.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Keeps the host activity for subclasses and injects their views once the view exists.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this reset the injected fields no longer point at the old view, so subclasses must
        // not use them until the next onViewCreated.
        ButterKnife.reset(this);
    }
}
