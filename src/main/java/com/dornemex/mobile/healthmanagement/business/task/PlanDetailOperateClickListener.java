/*
 * Debounced click handler created with PlanDetailActivity's view binder; each accepted click calls
 * the activity's operatePlanTask, and neither the binder nor the view is read.
 */
package com.dornemex.mobile.healthmanagement.business.task;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlanDetailOperateClickListener extends DebouncingOnClickListener {
    final PlanDetailActivity$$ViewBinder binder;
    final PlanDetailActivity activity;

    PlanDetailOperateClickListener(PlanDetailActivity$$ViewBinder binder, PlanDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.operatePlanTask();
    }
}
