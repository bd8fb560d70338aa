/*
 * Plain click handler that only shows a fixed toast on PlanDetailActivity; it changes no state and
 * starts no navigation.
 */
package com.dornemex.mobile.healthmanagement.business.task;

import android.view.View;

class PlanDetailNotDueClickListener implements View.OnClickListener {
    final PlanDetailActivity activity;

    PlanDetailNotDueClickListener(PlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showToast("未到执行时间，请稍后再来");
    }
}
