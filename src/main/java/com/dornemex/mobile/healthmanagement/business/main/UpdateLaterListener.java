/*
 * The later button always dismisses the dialog and, for a forced update, also finishes
 * MainActivity, so a forced update cannot be put off with the activity still open.
 */
package com.dornemex.mobile.healthmanagement.business.main;

import android.content.DialogInterface;

class UpdateLaterListener implements DialogInterface.OnClickListener {

    final MainActivity mainActivity;
    final boolean forceUpdate;

    UpdateLaterListener(MainActivity activity, boolean forceUpdate){
        this.mainActivity = activity;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (forceUpdate) {
            mainActivity.finish();
        }
    }
}
