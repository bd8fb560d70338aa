/*
 * Receives update broadcasts registered by MainActivity. Forced-update broadcasts move the
 * progress dialog, closing it and finishing the activity at 100. Broadcasts of both kinds go to
 * handleUpdateIntent, which ends the process after a finished forced update.
 */
package com.dornemex.mobile.healthmanagement.business.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dornemex.mobile.healthmanagement.model.response.appupdate.Download;

class UpdateProgressReceiver extends BroadcastReceiver {

    final MainActivity mainActivity;

    UpdateProgressReceiver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.dornemex.mobile.healthmanagement.FROCE_UPDATE_SERVICE")) {
            Download download = intent.getParcelableExtra("download");
            // Relies on showUpdateProgress having created progressDialog, which
            // UpdateConfirmListener does for forced updates before it starts the service.
            mainActivity.progressDialog.setProgress(download.getProgress());
            if (mainActivity.progressDialog.getProgress() == 100) {
                mainActivity.progressDialog.dismiss();
                mainActivity.finish();
            }
            mainActivity.handleUpdateIntent(intent);
        }
        if (intent.getAction().equals("com.dornemex.mobile.healthmanagement.NORMAL_UPDATE_SERVICE")) {
            mainActivity.handleUpdateIntent(intent);
        }
    }
}
