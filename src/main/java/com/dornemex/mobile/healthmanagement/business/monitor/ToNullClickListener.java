/*
 * Debounced click listener on the score mask layout, which the binder also stores in a field; each
 * accepted click goes to the activity's toNull handler.
 */
package com.dornemex.mobile.healthmanagement.business.monitor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToNullClickListener extends DebouncingOnClickListener {
    final MonitorDetailActivity$$ViewBinder binder;
    final MonitorDetailActivity activity;

    ToNullClickListener(MonitorDetailActivity$$ViewBinder resource, MonitorDetailActivity target) {
        this.binder = resource;
        this.activity = target;
    }

    @Override
    public void doClick(View v) {
        activity.toNull();
    }
}
