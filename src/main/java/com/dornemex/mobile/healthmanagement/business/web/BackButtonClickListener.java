/*
 * Debounced click listener attached to the web toolbar's back button. Each accepted click calls
 * CommonWebActivity.back, which dismisses a visible hospital dialog, steps back in web history, or
 * finishes with a result. DebouncingOnClickListener drops rapid repeat taps before doClick runs.
 */
package com.dornemex.mobile.healthmanagement.business.web;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackButtonClickListener
        extends DebouncingOnClickListener {

    final CommonWebActivity$$ViewBinder binder;
    final CommonWebActivity activity;

    BackButtonClickListener(CommonWebActivity$$ViewBinder binder,
                            CommonWebActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
