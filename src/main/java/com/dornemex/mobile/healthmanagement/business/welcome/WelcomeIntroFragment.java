/*
 * Shows one layout chosen by resource id. newInstance stores the id in the arguments bundle,
 * onCreate reads it back into layoutResId, and onCreateView inflates it without attaching it to
 * the container.
 */
package com.dornemex.mobile.healthmanagement.business.welcome;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 欢迎界面内容页
 */
public class WelcomeIntroFragment extends Fragment {

    private int layoutResId;

    /**
     * The framework recreates fragments through this empty constructor, so the layout id travels
     * in the arguments rather than in a constructor parameter.
     */
    public WelcomeIntroFragment() {

    }

    public static WelcomeIntroFragment newInstance(int layoutResId) {
        WelcomeIntroFragment fragment = new WelcomeIntroFragment();
        Bundle args = new Bundle();
        args.putInt("layoutResId", layoutResId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the argument, layoutResId stays 0.
        if (getArguments() != null && getArguments().containsKey("layoutResId")) {
            layoutResId = getArguments().getInt("layoutResId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(layoutResId, container, false);
    }
}
