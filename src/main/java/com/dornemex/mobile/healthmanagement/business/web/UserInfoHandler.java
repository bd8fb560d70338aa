/*
 * Handles getUserInfo by answering the page's callback immediately with the current UserInfo
 * serialized to JSON; the payload is not read.
 */
package com.dornemex.mobile.healthmanagement.business.web;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;
import com.dornemex.mobile.healthmanagement.utils.JsonUtils;
import com.dornemex.mobile.bridge.JsApiCallback;
import com.dornemex.mobile.bridge.JsApiHandler;

/**
 * 向 Web 返回当前用户信息。
 */
class UserInfoHandler implements JsApiHandler {
    UserInfoHandler(CommonWebActivity activity) {
        this.activity = activity;
    }

    final CommonWebActivity activity;

    @Override
    public void handle(String data, JsApiCallback callback) {
        try {
            UserInfo info = HealthMgmtApplication.getUserInfo();
            // When getUserInfo returns null, the callback is never called, so the page receives no
            // reply.
            if (info != null) {
                callback.onResponse(JsonUtils.toJson(info));
            }
        } catch (Exception e) {
            // Serialization or callback failures are printed and otherwise ignored.
            e.printStackTrace();
        }
    }
}
