/*
 * Handles showMenuItems by passing the raw JSON string, unparsed, to the activity's setMenuJson
 * and keeping the callback on jsBridge.
 */
package com.dornemex.mobile.healthmanagement.business.web;

import com.dornemex.mobile.bridge.JsApiCallback;
import com.dornemex.mobile.bridge.JsApiHandler;

/**
 * 处理 web 协议 showMenuItems。
 */
class ShowMenuHandler implements JsApiHandler{
    ShowMenuHandler(CommonWebActivity activity){
        this.activity = activity;
    }

    final CommonWebActivity activity;
    @Override
    public void handle(String data, JsApiCallback callback) {
        activity.setMenuJson(data);
        activity.jsBridge.setCallback(callback);
    }
}
