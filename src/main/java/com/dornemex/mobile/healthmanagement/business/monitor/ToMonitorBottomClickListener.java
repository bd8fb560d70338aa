/*
 * Debounced click listener that the binder attaches to the bottom mask area; each accepted click
 * goes to the activity's toMonitorBottpm handler, and rapid repeat taps are dropped.
 */
package com.dornemex.mobile.healthmanagement.business.monitor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToMonitorBottomClickListener extends DebouncingOnClickListener {
    final MonitorDetailActivity$$ViewBinder binder;
    final MonitorDetailActivity activity;

    ToMonitorBottomClickListener(MonitorDetailActivity$$ViewBinder resource, MonitorDetailActivity target) {
        this.binder = resource;
        this.activity = target;
    }

    @Override
    public void doClick(View v) {
        activity.toMonitorBottpm();
    }
}
