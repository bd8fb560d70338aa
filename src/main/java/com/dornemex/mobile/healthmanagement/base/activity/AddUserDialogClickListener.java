/*
 * Button handler for the add-member confirm dialog: positive opens the add-user info dialog with
 * the bundle copied when the confirm dialog was built, negative dismisses it, and other buttons
 * are ignored.
 */
package com.dornemex.mobile.healthmanagement.base.activity;

import android.content.DialogInterface;
import android.os.Bundle;

class AddUserDialogClickListener implements android.content.DialogInterface.OnClickListener {
    final AccountActivity activity;
    final Bundle bundle;

    AddUserDialogClickListener(AccountActivity activity, Bundle bundle) {
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i == DialogInterface.BUTTON_POSITIVE) {
            activity.showAddUserInfoDialog(bundle);
        } else if (i == DialogInterface.BUTTON_NEGATIVE) {
            activity.confirmDialog.dismiss();
        }
    }
}
