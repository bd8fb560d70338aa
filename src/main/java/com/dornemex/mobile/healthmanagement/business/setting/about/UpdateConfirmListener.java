/*
 * Handles the buttons of the "new version" dialog. On the positive button it reuses the APK in
 * Downloads if that file exists, has the newest version code and is signed like the running app.
 * Otherwise it starts UpdateService with the download details and stores the Intent on
 * AboutUsActivity. Any button closes the dialog.
 */
package com.dornemex.mobile.healthmanagement.business.setting.about;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dornemex.mobile.healthmanagement.service.UpdateService;
import com.dornemex.mobile.healthmanagement.utils.ApkInfoUtils;
import com.dornemex.mobile.healthmanagement.utils.AppUtils;

import java.io.File;
import java.util.Arrays;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
  final AboutUsActivity activity;
  final File apkFile;
  final int newestVersionCode;
  final String installUrl;
  final String currentVersion;

  UpdateConfirmListener(AboutUsActivity activity, File apkFile, int newestVersionCode, String installUrl, String currentVersion) {
    this.activity = activity;
    this.apkFile = apkFile;
    this.newestVersionCode = newestVersionCode;
    this.installUrl = installUrl;
    this.currentVersion = currentVersion;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // -1 is DialogInterface.BUTTON_POSITIVE; every other button only reaches the cancel below.
    if(which == -1) {
      // Stays 0 when the file is missing or cannot be parsed as an APK. For example, a newest code
      // of 57 against 0 rules out installing and sends the flow to the download branch.
      int downloadedVersionCode = 0;

      try {
        downloadedVersionCode = ApkInfoUtils.getApkInfo(this.activity.activity, this.apkFile.getAbsolutePath()).versionCode;
      } catch (Exception e) {
        e.printStackTrace();
      }

      // Install the already downloaded package if it is the newest version signed like this app, otherwise download it
      if(this.apkFile.exists() && this.newestVersionCode == downloadedVersionCode && hasInstalledAppSignature(this.apkFile)) {
        AppUtils.installApk(this.activity.activity, this.apkFile);
      } else {
        // Stored on the activity so that AboutUsActivity.onDestroy can stop this service.
        this.activity.updateIntent = new Intent(this.activity.activity, UpdateService.class);
        this.activity.updateIntent.putExtra("install_url", this.installUrl);
        // false marks this as a user-chosen update rather than a forced one; the key spelling must
        // match the one UpdateService reads.
        this.activity.updateIntent.putExtra("is_froce_update", false);
        this.activity.updateIntent.putExtra("newest_version_code", this.newestVersionCode);
        this.activity.updateIntent.putExtra("current_version", this.currentVersion);
        this.activity.startService(this.activity.updateIntent);
      }
    }

    dialog.cancel();
  }

  /**
   * True only if the archive parses, has the same package name as this app, carries at least one
   * signature, and its signature array equals the installed one element by element and in order.
   * If this app's own package info cannot be found, the result is false.
   */
  private boolean hasInstalledAppSignature(File file) {
    try {
      PackageManager pm = this.activity.getPackageManager();
      PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
      PackageInfo installed = pm.getPackageInfo(this.activity.getPackageName(), PackageManager.GET_SIGNATURES);
      return archive != null
          && installed.packageName.equals(archive.packageName)
          && archive.signatures != null && archive.signatures.length > 0
          && Arrays.equals(archive.signatures, installed.signatures);
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }
}
