/*
 * Debounced click handler, built on ButterKnife's DebouncingOnClickListener, that sends the web
 * screen's close click to the activity's close().
 */
package com.dornemex.mobile.healthmanagement.base.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebCloseClickListener extends DebouncingOnClickListener {
    WebCloseClickListener(BaseWebActivity$$ViewBinder binder, BaseWebActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    final BaseWebActivity$$ViewBinder binder;
    final BaseWebActivity activity;

    @Override
    public void doClick(View view) {
        activity.close();
    }
}
