/*
 * A tap saves "FEEL_BAD" for the stored task through the owning FeelingDialog, then reports the
 * dialog to its result listener with a null result.
 */
package com.dornemex.mobile.healthmanagement.business.main.dialog;

import android.app.Dialog;
import android.view.View;

class BadFeelingClickListener implements View.OnClickListener {
    final private FeelingDialog owner;
    final private String taskId;
    final private Dialog dialog;

    BadFeelingClickListener(FeelingDialog owner, String taskId, android.app.Dialog dialog) {
        this.owner = owner;
        this.taskId = taskId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // An exception from saving is only printed, so the dialog is still reported even when
        // saving fails.
        try {
            owner.saveFeeling(taskId, "FEEL_BAD");
        } catch (Exception e) {
            e.printStackTrace();
        }

        owner.resultListener.onResult(dialog, null);
    }
}
