// Stand-in for the Baidu mobile statistics SDK (com.baidu.mobstat.StatService), which no reachable
// registry serves. Analytics are not part of the app's jobs: every call does nothing.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    public static void start(Context context) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
