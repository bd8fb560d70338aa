// Stand-in for the UMeng analytics SDK (com.umeng.analytics.MobclickAgent), which no reachable
// registry serves. Analytics are not part of the app's jobs: every call does nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
