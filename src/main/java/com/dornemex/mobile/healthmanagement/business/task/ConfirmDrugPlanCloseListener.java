/*
 * Click handler that shows a toast with empty text on ConfirmDrugPlanActivity and then closes that
 * activity with finish().
 */
package com.dornemex.mobile.healthmanagement.business.task;

import android.view.View;

class ConfirmDrugPlanCloseListener implements View.OnClickListener {
    final ConfirmDrugPlanActivity activity;

    ConfirmDrugPlanCloseListener(ConfirmDrugPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showToast("");
        activity.finish();
    }
}
