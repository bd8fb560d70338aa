/*
 * Reacts to the buttons of an exit dialog on the web activity: positive switches to member
 * management carrying the activity's intent extras, and negative just closes the activity.
 */
package com.dornemex.mobile.healthmanagement.business.web;

import android.content.DialogInterface;

import com.dornemex.mobile.healthmanagement.business.account.manager.MemberManagerActivity;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final CommonWebActivity activity;

    ExitDialogClickListener(CommonWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other button, such as neutral, leaves the activity open.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.replaceWithActivityAndBundle(MemberManagerActivity.class, activity.intentExtras);
            activity.finish();
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            activity.finish();
        }
    }
}
