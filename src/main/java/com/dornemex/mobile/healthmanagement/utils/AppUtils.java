/*
 * Gathers app-level helpers: reading the installed version through PackageManager, a fixed
 * client-type key, handing an apk file to the system installer and checking for a running process
 * by name. getVersionCode and getVersionName share getPackageInfo and fall back to 0 or an empty
 * string when it fails.
 */
package com.dornemex.mobile.healthmanagement.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.util.List;

/**
 * 应用信息与安装
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * The installed version code, or 0 when the package cannot be read.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks only for the basic package fields; the app's own package name is
            // expected to resolve, yet the checked exception must still be caught.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.error(e.getMessage());
            return null;
        }
    }

    /**
     * 客户端类型 sent with requests that ask for it.
     */
    public static String getKey(Context context) {
        return "ANDROID";
    }

    /**
     * Hands the apk to the system installer.
     */
    public static void installApk(Context context, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Whether a process of the given package is running.
     */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Matches by process name, so a package running under a differently named process
                // is not found; a null list counts as not running.
                if (packageName.equals(process.processName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
