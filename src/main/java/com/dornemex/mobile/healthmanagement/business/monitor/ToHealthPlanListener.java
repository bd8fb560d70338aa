/*
 * Click listener for HealthMonitorActivity that switches to HealthPlanActivity through
 * replaceWithActivity; the detail screen's footer listener uses openActivity instead.
 */
package com.dornemex.mobile.healthmanagement.business.monitor;

import android.view.View;

import com.dornemex.mobile.healthmanagement.business.task.HealthPlanActivity;

class ToHealthPlanListener implements View.OnClickListener {
    final HealthMonitorActivity activity;

    ToHealthPlanListener(HealthMonitorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.replaceWithActivity(HealthPlanActivity.class);
    }
}
