/*
 * Handles the choice made in a dialog shown on RegisterNewActivity. Only the positive button acts:
 * it opens the login group screen and passes the typed phone number under LOGIN_EXISTS_USER. Other
 * buttons do nothing here.
 */
package com.dornemex.mobile.healthmanagement.business.register;

import android.content.DialogInterface;
import android.os.Bundle;

import com.dornemex.mobile.healthmanagement.business.login.LoginGroupActivity;
import com.dornemex.mobile.healthmanagement.utils.ActivityStack;

class LoginRedirectDialogListener implements DialogInterface.OnClickListener {
    final RegisterNewActivity activity;

    LoginRedirectDialogListener(RegisterNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        if (i == DialogInterface.BUTTON_POSITIVE) {
            Bundle extras = new Bundle();
            extras.putString("LOGIN_EXISTS_USER", activity.getPhone());
            // The registration screen is pushed onto ActivityStack before the login screen opens,
            // so the stack holds a reference to it.
            ActivityStack.getInstance().pushActivity(activity);
            activity.openActivityWithBundle(LoginGroupActivity.class, extras);
        }
    }
}
