/*
 * Handles the finish tap of SetUsageDialog. The usage picker's current text goes to the host's
 * showNotice, and then the dialog's result listener is called with this dialog and a null result.
 */
package com.dornemex.mobile.healthmanagement.business.task.dialog;

import android.app.Dialog;
import android.view.View;

class UsageClickListener implements View.OnClickListener {
    final SetUsageDialog usageDialog;

    final Dialog dialog;

    UsageClickListener(SetUsageDialog usageDialog, Dialog dialog) {
        this.usageDialog = usageDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String days = usageDialog.piker_usage.getContentByCurrValue();
        usageDialog.callback.showNotice(days);
        usageDialog.resultListener.onResult(dialog, null);
    }

}
