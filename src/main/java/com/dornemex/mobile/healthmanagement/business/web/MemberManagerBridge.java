/*
 * Opens the member management screen for a result with request code 2001, the same code the health
 * plan handler uses, and marks the launch as coming from the web.
 */
package com.dornemex.mobile.healthmanagement.business.web;

import android.os.Bundle;

import com.dornemex.mobile.healthmanagement.business.account.manager.MemberManagerActivity;
import com.dornemex.mobile.bridge.JsApiCallback;
import com.dornemex.mobile.bridge.JsApiHandler;

class MemberManagerBridge implements JsApiHandler {
    final CommonWebActivity activity;

    MemberManagerBridge(CommonWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String param, JsApiCallback callback) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("BUNDLE_KEY_FROM_WEB", true);
        activity.openActivityForResult(MemberManagerActivity.class, 2001, bundle);
        // The callback is parked on the shared bridge rather than answered here.
        activity.jsBridge.setCallback(callback);
    }
}
