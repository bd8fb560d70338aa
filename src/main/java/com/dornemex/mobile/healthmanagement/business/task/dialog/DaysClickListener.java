/*
 * Handles the finish tap of SetDaysDialog. It reads the text of the day picker's current value,
 * passes it to the host's showMessage4, then calls the dialog's result listener with this dialog
 * and a null result.
 */
package com.dornemex.mobile.healthmanagement.business.task.dialog;

import android.app.Dialog;
import android.view.View;

class DaysClickListener implements View.OnClickListener {
    final SetDaysDialog daysDialog;

    final Dialog dialog;

    DaysClickListener(SetDaysDialog daysDialog, Dialog dialog) {
        this.daysDialog = daysDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String days = daysDialog.picker_days.getContentByCurrValue();
        daysDialog.callback.showMessage4(days);
        daysDialog.resultListener.onResult(dialog, null);
    }

}
