/*
 * Handles the finish tap of SetDosageDialog. It joins the texts of the hour, minute and unit
 * pickers into one string, passes that to the host's showError, then calls the dialog's result
 * listener.
 */
package com.dornemex.mobile.healthmanagement.business.task.dialog;

import android.app.Dialog;
import android.view.View;

class DosageClickListener implements View.OnClickListener {
    final SetDosageDialog dosageDialog;

    final Dialog dialog;

    DosageClickListener(SetDosageDialog dosageDialog, Dialog dialog) {
        this.dosageDialog = dosageDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String hour = dosageDialog.picker_hour.getContentByCurrValue();
        String minute = dosageDialog.picker_minute.getContentByCurrValue();
        String unit = dosageDialog.picker_unit.getContentByCurrValue();
        // No separator is added, so any dot between the two numbers has to come from the minute
        // picker's own text.
        String time = hour + minute + unit;
        dosageDialog.callback.showError(time);
        dosageDialog.resultListener.onResult(dialog, null);
    }

}
