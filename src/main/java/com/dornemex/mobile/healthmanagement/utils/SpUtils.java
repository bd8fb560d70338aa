/*
 * Writes one key/value pair to the app's default SharedPreferences. It picks the typed put from
 * the value's runtime class, then hands the editor to SettingUtils.commitEditor.
 */
package com.dornemex.mobile.healthmanagement.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Stores a value in the default preferences under its own type; other types are stored as
 * their string form.
 */
public final class SpUtils {

    private SpUtils() {
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Double, any other object and null land here. A null is stored as the text "null" and
            // 1.5d as "1.5", so reading them back needs getString.
            editor.putString(key, String.valueOf(value));
        }
        SettingUtils.commitEditor(editor);
    }
}
