/*
 * Handles the re-login dialog from AccountActivity.showDialog: positive logs out and opens login,
 * negative goes through logoutAndOpenMain, which logs out, refreshes task notifications and opens
 * the main screen; other buttons do nothing.
 */
package com.dornemex.mobile.healthmanagement.base.activity;

import android.content.DialogInterface;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.business.login.LoginGroupActivity;

class ReLoginDialogClickListener implements android.content.DialogInterface.OnClickListener {
    final AccountActivity activity;

    ReLoginDialogClickListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i == DialogInterface.BUTTON_POSITIVE) {
            HealthMgmtApplication.logout();
            activity.openActivity(LoginGroupActivity.class);
        } else if (i == DialogInterface.BUTTON_NEGATIVE) {
            activity.logoutAndOpenMain();
        }
    }
}
