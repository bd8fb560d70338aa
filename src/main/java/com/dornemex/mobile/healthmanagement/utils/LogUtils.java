/*
 * Forwards messages to android.util.Log at the info, debug, warn or error level. The aliases
 * within a level behave identically: log, i, info and logInfo write info entries; d and debug
 * write debug entries; e, error and logError write error entries.
 */
package com.dornemex.mobile.healthmanagement.utils;

import android.util.Log;

/**
 * 日志工具: thin wrappers over android.util.Log; the one-argument forms log under the default tag.
 */
public final class LogUtils {

    /**
     * Tag used by every overload that takes no tag argument.
     */
    private static final String TAG = "HealthManagement";

    private LogUtils() {
    }

    public static void log(String msg) {
        // String.valueOf turns a null message into the text "null", so a null is never handed to
        // Log.
        Log.i(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /**
     * warn exists only in the form with an explicit tag.
     */
    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
