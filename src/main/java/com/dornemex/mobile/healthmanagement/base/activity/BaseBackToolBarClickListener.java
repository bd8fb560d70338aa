/*
 * Debounced click handler, built on ButterKnife's DebouncingOnClickListener, that sends the back
 * toolbar's click to the activity's back().
 */
package com.dornemex.mobile.healthmanagement.base.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BaseBackToolBarClickListener extends DebouncingOnClickListener {
    BaseBackToolBarClickListener(BaseBackToolBarActivity$$ViewBinder binder, BaseBackToolBarActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    final BaseBackToolBarActivity$$ViewBinder binder;
    final BaseBackToolBarActivity activity;

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
