/*
 * Starts the remote version check once the "checking for updates" progress dialog is actually
 * shown. The dialog goes to the callback so that the callback can close it.
 */
package com.dornemex.mobile.healthmanagement.business.setting.about;

import android.content.DialogInterface;

import com.dornemex.mobile.healthmanagement.network.update.UpdateChecker;

class UpdateDialogShowListener implements DialogInterface.OnShowListener {
  final AboutUsActivity activity;

  UpdateDialogShowListener(AboutUsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onShow(DialogInterface dialog) {
    // Runs each time the dialog is shown, and each run sends a new check.
    UpdateChecker.checkUpdate(new VersionCheckCallback(this, dialog));
  }
}
