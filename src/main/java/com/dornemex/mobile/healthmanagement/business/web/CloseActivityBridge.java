/*
 * Handles a JavaScript bridge call by closing the hosting web activity; the parameter is ignored
 * and this handler never invokes the callback.
 */
package com.dornemex.mobile.healthmanagement.business.web;

import com.dornemex.mobile.bridge.JsApiCallback;
import com.dornemex.mobile.bridge.JsApiHandler;

class CloseActivityBridge implements JsApiHandler {
    final CommonWebActivity activity;

    CloseActivityBridge(CommonWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String param, JsApiCallback callback) {
        activity.finish();
    }
}
