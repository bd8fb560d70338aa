/*
 * Receives the result of UpdateChecker and decides between the update prompt and an "already
 * latest" toast. It closes the progress dialog afterwards in both cases.
 */
package com.dornemex.mobile.healthmanagement.business.setting.about;

import android.content.DialogInterface;
import android.os.Bundle;

import com.dornemex.mobile.healthmanagement.network.update.UpdateCallback;
import com.dornemex.mobile.healthmanagement.utils.AppUtils;
import com.dornemex.mobile.healthmanagement.utils.ToastUtils;

class VersionCheckCallback implements UpdateCallback {
  final UpdateDialogShowListener showListener;
  final DialogInterface dialog;

  VersionCheckCallback(UpdateDialogShowListener showListener, DialogInterface dialog) {
    this.showListener = showListener;
    this.dialog = dialog;
  }

  @Override
  public void onUpdateInfo(Bundle bundle) {
    boolean hasNewVersion = false;
    if(bundle != null) {
      // A null bundle counts as "no new version". For example, a newest code of 58 against an
      // installed 57 shows the prompt, while 57 against 57 shows the toast.
      hasNewVersion = bundle.getInt("newest_version_code") > AppUtils.getVersionCode(this.showListener.activity.activity);
    }

    if(hasNewVersion) {
      this.showListener.activity.showUpdateDialog(bundle);
    } else {
      (new ToastUtils(this.showListener.activity.activity)).showNewShortToast("当前已是最新版本");
    }

    // Runs on both branches, so the progress dialog never stays open after a result arrives.
    this.dialog.cancel();
  }
}
