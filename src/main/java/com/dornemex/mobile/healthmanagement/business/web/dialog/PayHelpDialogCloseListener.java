/*
 * Dismisses the given PayHelpDialog when the view it is attached to, the dialog's close button, is
 * clicked.
 */
package com.dornemex.mobile.healthmanagement.business.web.dialog;

import android.view.View;

class PayHelpDialogCloseListener implements View.OnClickListener {
    private final PayHelpDialog dialog;

    PayHelpDialogCloseListener(PayHelpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
