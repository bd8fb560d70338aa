/*
 * Handles the finish tap of SetFreqDialog. The frequency picker's current text goes to the host's
 * showStatus, and then the dialog's result listener is called with this dialog and a null result.
 */
package com.dornemex.mobile.healthmanagement.business.task.dialog;

import android.app.Dialog;
import android.view.View;

class FreqClickListener implements View.OnClickListener {
    final SetFreqDialog freqDialog;

    final Dialog dialog;

    FreqClickListener(SetFreqDialog freqDialog, Dialog dialog) {
        this.freqDialog = freqDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String days = freqDialog.picker_freq.getContentByCurrValue();
        freqDialog.callback.showStatus(days);
        freqDialog.resultListener.onResult(dialog, null);
    }

}
