/*
 * Footer click listener that opens HealthPlanActivity through MonitorDetailActivity's openActivity
 * helper; onResume sets a fresh one each time.
 */
package com.dornemex.mobile.healthmanagement.business.monitor;

import android.view.View;

import com.dornemex.mobile.healthmanagement.business.task.HealthPlanActivity;

class ToHealthPlanClickListener implements View.OnClickListener {
    final MonitorDetailActivity activity;

    ToHealthPlanClickListener(MonitorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openActivity(HealthPlanActivity.class);
    }
}
