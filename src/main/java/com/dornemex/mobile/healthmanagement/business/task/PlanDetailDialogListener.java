/*
 * Dialog result callback for PlanDetailActivity that dismisses the dialog first, then calls the
 * activity's getItem with the fixed code 10002; the result object is ignored.
 */
package com.dornemex.mobile.healthmanagement.business.task;

import android.app.Dialog;

import com.dornemex.mobile.healthmanagement.base.ui.OnDialogResultListener;

class PlanDetailDialogListener implements OnDialogResultListener {
    final PlanDetailActivity activity;

    PlanDetailDialogListener(PlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Dialog dialog, Object o) {
        dialog.dismiss();
        activity.getItem(10002);
    }
}
