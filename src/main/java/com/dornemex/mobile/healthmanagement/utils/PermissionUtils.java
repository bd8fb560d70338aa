/*
 * Wraps a context and checks runtime permissions against it through ContextCompat, stopping at the
 * first permission that is not granted.
 */
package com.dornemex.mobile.healthmanagement.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 权限检查: PermissionUtils.with(context).checkPermissions(permissions)
 */
public final class PermissionUtils {

    private final Context context;

    private PermissionUtils(Context context) {
        this.context = context;
    }

    /**
     * Each call creates a new stateless wrapper, which holds the context only for as long as the
     * wrapper itself is kept.
     */
    public static PermissionUtils with(Context context) {
        return new PermissionUtils(context);
    }

    /**
     * True only when every permission is granted.
     */
    public boolean checkPermissions(String[] permissions) {
        // An empty array returns true; a null array throws.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
