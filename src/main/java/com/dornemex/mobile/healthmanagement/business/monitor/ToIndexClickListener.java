/*
 * Debounced click listener that the binder attaches to the mask's index image; each accepted click
 * goes to toIndex, which finishes the detail activity.
 */
package com.dornemex.mobile.healthmanagement.business.monitor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToIndexClickListener extends DebouncingOnClickListener {
    final MonitorDetailActivity$$ViewBinder binder;
    final MonitorDetailActivity activity;

    ToIndexClickListener(MonitorDetailActivity$$ViewBinder resource, MonitorDetailActivity target) {
        this.binder = resource;
        this.activity = target;
    }

    @Override
    public void doClick(View v) {
        activity.toIndex();
    }
}
