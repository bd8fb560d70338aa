/*
 * Click handler for a dialog's close button. It routes through BaseDialogFragment.dismissDialog,
 * so the dialog is dismissed and the fragment's dismiss listener is notified.
 */
package com.dornemex.mobile.healthmanagement.base.ui;

import android.app.Dialog;
import android.view.View;

class DialogCloseListener implements View.OnClickListener {

    final BaseDialogFragment fragment;
    final Dialog dialog;

    DialogCloseListener(BaseDialogFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        fragment.dismissDialog(dialog);
    }
}
