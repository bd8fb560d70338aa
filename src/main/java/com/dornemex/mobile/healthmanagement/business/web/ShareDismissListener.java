/*
 * Result listener for the share dialog. Whatever result arrives, it only dismisses the dialog and
 * sends nothing back to the page.
 */
package com.dornemex.mobile.healthmanagement.business.web;

import android.app.Dialog;

import com.dornemex.mobile.healthmanagement.base.ui.OnDialogResultListener;

class ShareDismissListener implements OnDialogResultListener {
    ShareDismissListener(ShareHandler handler) {
        this.handler = handler;
    }

    final ShareHandler handler;

    @Override
    public void onResult(Dialog dialog, Object extra) {
        dialog.dismiss();
    }
}
