/*
 * Opens the health plan screen for a result with request code 2001 when the page asks, flagging
 * that the launch came from the web.
 */
package com.dornemex.mobile.healthmanagement.business.web;

import android.os.Bundle;

import com.dornemex.mobile.healthmanagement.business.task.HealthPlanActivity;
import com.dornemex.mobile.bridge.JsApiCallback;
import com.dornemex.mobile.bridge.JsApiHandler;

class HealthPlanBridge implements JsApiHandler {
    final CommonWebActivity activity;

    HealthPlanBridge(CommonWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String param, JsApiCallback callback) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("BUNDLE_KEY_FROM_WEB", true);
        activity.openActivityForResult(HealthPlanActivity.class, 2001, bundle);
        // Instead of answering now, the callback is kept on the activity's shared bridge, which
        // other handlers also set.
        activity.jsBridge.setCallback(callback);
    }
}
