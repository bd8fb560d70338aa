/*
 * Bridge handler registered under setWebTheme; its handle method reads neither the payload nor the
 * callback.
 */
package com.dornemex.mobile.healthmanagement.business.web;

import com.dornemex.mobile.bridge.JsApiCallback;
import com.dornemex.mobile.bridge.JsApiHandler;

class ThemeHandler implements JsApiHandler {
    ThemeHandler(CommonWebActivity activity) {
        this.activity = activity;
    }

    final CommonWebActivity activity;

    @Override
    public void handle(String data, JsApiCallback callback) {
    }
}
