/*
 * Result listener for the share dialog: whatever result arrives, it just dismisses the dialog.
 */
package com.dornemex.mobile.healthmanagement.business.web;

import android.app.Dialog;

import com.dornemex.mobile.healthmanagement.base.ui.OnDialogResultListener;

class ShareDialogCallback implements OnDialogResultListener {
    final WebMenuClickHandler handler;

    ShareDialogCallback(WebMenuClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(Dialog dialog, Object result) {
        dialog.dismiss();
    }
}
