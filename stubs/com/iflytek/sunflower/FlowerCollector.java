// Stand-in for the iFlytek analytics SDK (com.iflytek.sunflower.FlowerCollector), which no
// reachable registry serves. Analytics are not part of the app's jobs: every call does nothing.
package com.iflytek.sunflower;

import android.content.Context;

public class FlowerCollector {

    public static void onEvent(Context context, String eventId) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }
}
