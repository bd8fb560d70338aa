/*
 * Debounced click handler built with PlanDetailActivity's view binder; it ignores both the binder
 * and the clicked view and simply calls the activity's toPlanDExtail method.
 */
package com.dornemex.mobile.healthmanagement.business.task;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlanDetailDetailClickListener extends DebouncingOnClickListener {
    final PlanDetailActivity$$ViewBinder binder;
    final PlanDetailActivity activity;

    PlanDetailDetailClickListener(PlanDetailActivity$$ViewBinder binder, PlanDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.toPlanDExtail();
    }
}
