/*
 * Reads package metadata from an apk file on disk without installing it.
 */
package com.dornemex.mobile.healthmanagement.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 读取apk文件信息
 */
public final class ApkInfoUtils {

    private ApkInfoUtils() {
    }

    /**
     * The package info of an apk file; null when the file is no readable apk.
     */
    public static PackageInfo getApkInfo(Context context, String apkPath) {
        // GET_ACTIVITIES also fills the activity list of the returned info.
        return context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
    }
}
