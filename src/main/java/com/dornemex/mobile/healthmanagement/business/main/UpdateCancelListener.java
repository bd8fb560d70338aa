/*
 * On cancelling the update dialog, the activity is finished for a forced update, and the dialog is
 * dismissed in every case.
 */
package com.dornemex.mobile.healthmanagement.business.main;

import android.content.DialogInterface;

/**
 * 对话框取消监听
 */
class UpdateCancelListener implements DialogInterface.OnCancelListener {

    final MainActivity mainActivity;
    final boolean forceUpdate;

    UpdateCancelListener(MainActivity mainActivity, boolean forceUpdate){
        this.mainActivity = mainActivity;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (forceUpdate) {
            mainActivity.finish();
        }
        dialog.dismiss();
    }
}
