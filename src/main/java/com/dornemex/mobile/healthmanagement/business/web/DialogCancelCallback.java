/*
 * Closes the hosting web activity whenever the dialog this listener is registered on is dismissed,
 * whichever dialog that is.
 */
package com.dornemex.mobile.healthmanagement.business.web;

import android.app.Dialog;

import com.dornemex.mobile.healthmanagement.base.ui.OnDialogDismissListener;

class DialogCancelCallback implements OnDialogDismissListener {
    final CommonWebActivity activity;

    DialogCancelCallback(CommonWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogDismiss(Dialog dialog) {
        activity.finish();
    }
}
