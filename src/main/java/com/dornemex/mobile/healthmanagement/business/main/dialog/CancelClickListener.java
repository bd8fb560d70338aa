/*
 * Cancel button handler for TaskInfoDialog: it reports the dialog with a null result, unlike a row
 * tap, which sends the chosen TaskInfo.
 */
package com.dornemex.mobile.healthmanagement.business.main.dialog;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final private TaskInfoDialog owner;
    final private Dialog dialog;

    CancelClickListener(TaskInfoDialog owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (owner.resultListener != null) {
            owner.resultListener.onResult(dialog, null);
        }
    }
}
