/*
 * Click listener that FocusActivity$$ViewBinder attaches to the back button; each accepted click
 * calls the activity's finishActivity.
 */
package com.dornemex.mobile.healthmanagement.business.focus;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FinishClickListener extends DebouncingOnClickListener {
    final FocusActivity$$ViewBinder binder;
    final FocusActivity activity;

    FinishClickListener(FocusActivity$$ViewBinder binder, FocusActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Called by the debouncing base class in place of onClick.
     */
    @Override
    public void doClick(View p0) {
        activity.finishActivity();
    }
}
