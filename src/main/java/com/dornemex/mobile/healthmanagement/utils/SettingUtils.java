/*
 * Wraps the default SharedPreferences for booleans, strings and Gson-serialised objects. Every
 * write goes through commitEditor, which prefers Editor.apply, looked up by reflection once when
 * the class loads, and falls back to the blocking commit when apply is absent or its call fails.
 * Reads pass defaults straight through, except that getObjectPreference parses its default as
 * JSON.
 */
package com.dornemex.mobile.healthmanagement.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Lint flags edit() calls whose commit it cannot see; here every edit is finished inside
 * commitEditor.
 */
@SuppressLint("CommitPrefEdits")
public final class SettingUtils {
    /**
     * Resolved once; null means apply is unavailable and every write uses commit.
     */
    private static final Method editorApplyMethod = findApplyMethod();

    public static void removePreference(Context context, String key) {
        Editor sharedPrefsEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        sharedPrefsEditor.remove(key);
        commitEditor(sharedPrefsEditor);
    }

    // save a boolean
    public static void savePreference(Context context, String key, boolean value) {
        Editor sharedPrefsEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        sharedPrefsEditor.putBoolean(key, value);
        commitEditor(sharedPrefsEditor);
    }

    // save a String
    public static void savePreference(Context context, String key, String value) {
        Editor sharedPrefsEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        sharedPrefsEditor.putString(key, value);
        commitEditor(sharedPrefsEditor);
    }

    // save a Object
    public static <T> void saveObject(Context context, String key, T value) {
        Gson gson = new Gson();
        String gsonString = gson.toJson(value);
        Editor sharedPrefsEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        sharedPrefsEditor.putString(key, gsonString);
        commitEditor(sharedPrefsEditor);
    }

    public static boolean getBooleanPreference(Context context, String key, boolean defValue) {
        SharedPreferences sharePrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return sharePrefs.getBoolean(key, defValue);
    }

    public static String getStringPreference(Context context, String key, String defValue) {
        SharedPreferences sharePrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return sharePrefs.getString(key, defValue);
    }

    // get a Object
    public static <T> T getObjectPreference(Context context, String key, Class<T> clazz, String defValue) {
        SharedPreferences sharePrefs = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        String gsonString = sharePrefs.getString(key, defValue);
        return gson.fromJson(gsonString, clazz);
    }

    /**
     * getMethod throws NoSuchMethodException when apply does not exist, which is logged and turned
     * into null.
     */
    private static Method findApplyMethod() {
        try {
            Method applyMethod = Editor.class.getMethod("apply");
            return applyMethod;
        } catch (NoSuchMethodException unused) {
            LogUtils.i("SettingUtils", "Failed to retrieve Editor.apply(); probably doesn't exist on this phone's OS.  Using Editor.commit() instead.");
        }
        return null;
    }

    /**
     * apply updates memory at once and writes to disk in the background, while commit writes
     * synchronously; commit's boolean result is ignored here.
     */
    public static void commitEditor(Editor editor) {
        if (editorApplyMethod != null) {
            try {
                editorApplyMethod.invoke(editor);
                // Returning here keeps a successful apply from being followed by a second,
                // synchronous commit.
                return;
            } catch (InvocationTargetException e) {
                LogUtils.i("SettingUtils", "Failed while using Editor.apply().  Using Editor.commit() instead.");
            } catch (IllegalAccessException e) {
                LogUtils.i("SettingUtils", "Failed while using Editor.apply().  Using Editor.commit() instead.");
            }
        }
        editor.commit();
    }
}
