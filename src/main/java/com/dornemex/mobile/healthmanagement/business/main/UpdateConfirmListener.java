/*
 * Acts on the update dialog's confirm button. If the APK at MainActivity.apkFile exists with the
 * offered version code and the installed app's signing certificates, it is installed at once.
 * Otherwise the activity registers for progress broadcasts and starts UpdateService with the
 * intent that showUpdateDialog built. Forced updates first show the blocking progress dialog, or
 * finish the activity after handing the file to the installer.
 */
package com.dornemex.mobile.healthmanagement.business.main;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.dornemex.mobile.healthmanagement.utils.ApkInfoUtils;
import com.dornemex.mobile.healthmanagement.utils.AppUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

class UpdateConfirmListener implements  DialogInterface.OnClickListener{

    final MainActivity mainActivity;
    final int versionCode;
    final boolean forceUpdate;

    UpdateConfirmListener(MainActivity activity, int versionCode, boolean forceUpdate){
        this.mainActivity = activity;
        this.versionCode = versionCode;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // code stays 0 if the APK is missing or unreadable, so the version check then fails unless
        // the offered code is also 0.
        int code = 0;
        try {
            code = ApkInfoUtils.getApkInfo(mainActivity.activity, mainActivity.apkFile.getAbsolutePath()).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mainActivity.apkFile.exists() && code == versionCode && hasSameSigner(mainActivity.apkFile)) {
            AppUtils.installApk(mainActivity.activity, mainActivity.apkFile);
            if (forceUpdate) {
                mainActivity.finish();
            }
        } else {
            // 更新
            if (forceUpdate) {
                mainActivity.showUpdateProgress();
            }
            // The receiver is registered before the service starts, so early progress broadcasts
            // are not missed.
            mainActivity.registerUpdateReceiver();
            mainActivity.startService(mainActivity.updateIntent);
        }
        dialog.dismiss();
    }

    /**
     * Accepts the APK only if it parses, declares this app's package name and carries exactly the
     * same set of signing certificates as the installed package; order and duplicates do not
     * matter because both sides become sets.
     */
    private boolean hasSameSigner(File apk) {
        PackageManager pm = mainActivity.getPackageManager();
        String packageName = mainActivity.getPackageName();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !packageName.equals(archive.packageName)) {
            return false;
        }
        try {
            Signature[] installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            if (installed == null || installed.length == 0) {
                return false;
            }
            // Signature equality compares the raw certificate bytes.
            return new HashSet<>(Arrays.asList(installed)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
