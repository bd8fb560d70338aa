/*
 * Dialog result callback holding an AlterDrugActivity; on any result it just dismisses the dialog,
 * and the activity field is not used by onResult.
 */
package com.dornemex.mobile.healthmanagement.business.task;

import android.app.Dialog;

import com.dornemex.mobile.healthmanagement.base.ui.OnDialogResultListener;

class AlterDrugCloseDialogListener implements OnDialogResultListener {
    final AlterDrugActivity activity;

    AlterDrugCloseDialogListener(AlterDrugActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Dialog dialog, Object o) {
        dialog.dismiss();
    }
}
