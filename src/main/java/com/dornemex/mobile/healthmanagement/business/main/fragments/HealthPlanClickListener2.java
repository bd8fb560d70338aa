/*
 * Debounced click handler built by the second index fragment's view binder. Each accepted click
 * calls the fragment's toHealthPlan navigation, and the ButterKnife base class drops rapid repeat
 * taps.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 健康计划跳转
 */
class HealthPlanClickListener2 extends DebouncingOnClickListener {
    final IndexFragment2$$ViewBinder binder;
    final IndexFragment2 fragment;
    HealthPlanClickListener2(IndexFragment2$$ViewBinder viewbinder, IndexFragment2 indexfragment2) {
        super();
        binder = viewbinder;
        fragment = indexfragment2;
    }

    @Override
    public void doClick(View view) {
        fragment.toHealthPlan();
    }
}
