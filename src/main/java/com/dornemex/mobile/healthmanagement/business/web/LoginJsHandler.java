/*
 * Handles the page's toLogin call by launching LoginActivity under request code 2001 and storing
 * the callback on jsBridge. It then finishes this web activity.
 */
package com.dornemex.mobile.healthmanagement.business.web;

import android.os.Bundle;

import com.dornemex.mobile.healthmanagement.business.login.LoginActivity;
import com.dornemex.mobile.bridge.JsApiCallback;
import com.dornemex.mobile.bridge.JsApiHandler;

/**
 * 跳转到登录界面并关闭当前页面。
 */
class LoginJsHandler implements JsApiHandler {
    LoginJsHandler(CommonWebActivity activity) {
        this.activity = activity;
    }

    final CommonWebActivity activity;

    @Override
    public void handle(String data, JsApiCallback callback) {
        Bundle bundle = new Bundle();
        // Tells the login screen that it was opened from a web page.
        bundle.putBoolean("BUNDLE_KEY_FROM_WEB", true);
        activity.openActivityForResult(LoginActivity.class,
                2001, bundle);
        activity.jsBridge.setCallback(callback);
        activity.finish();
    }
}
