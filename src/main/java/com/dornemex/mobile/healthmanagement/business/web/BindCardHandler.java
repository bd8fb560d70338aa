/*
 * Bridge handler for the page's bindCard call. It parses the JSON payload into a map, copies four
 * user fields into a BindUserInfo, and opens AddCardActivity under request code 2001. The callback
 * is parked on the activity's jsBridge, so the card screen's result reaches the page later through
 * onActivityResult.
 */
package com.dornemex.mobile.healthmanagement.business.web;

import android.os.Bundle;

import com.dornemex.mobile.healthmanagement.business.hospital.AddCardActivity;
import com.dornemex.mobile.healthmanagement.model.response.bind.BindUserInfo;
import com.dornemex.mobile.healthmanagement.utils.JsonUtils;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;
import com.dornemex.mobile.bridge.JsApiCallback;
import com.dornemex.mobile.bridge.JsApiHandler;

import java.util.HashMap;

/**
 * 跳转到绑卡界面。
 */
class BindCardHandler implements JsApiHandler {
    BindCardHandler(CommonWebActivity activity) {
        this.activity = activity;
    }

    final CommonWebActivity activity;

    @Override
    public void handle(String data, JsApiCallback callback) {
        // The payload must be a JSON object. Absent keys become null fields, while non-string
        // values fail the String casts below.
        HashMap<?, ?> dataMap = (HashMap<?, ?>) JsonUtils.fromJson(data, HashMap.class);
        LogUtils.d("JS_SDK", data);
        BindUserInfo info = new BindUserInfo();
        info.setBindingUserId((String) dataMap.get("bindingUserId"));
        info.setName((String) dataMap.get("name"));
        info.setPhone((String) dataMap.get("phone"));
        info.setIdcard((String) dataMap.get("idcard"));
        Bundle bs = new Bundle();
        bs.putSerializable("BUNDLE_KEY_USER_INFO", info);
        // The binding user id is sent twice, inside the serialized info and as a plain string,
        // with the same extras that ShowCardClickListener uses.
        bs.putString("BUNDLE_KEY_VALUE", info.getBindingUserId());
        bs.putBoolean("BUNDLE_KEY_FROM_WEB", true);
        bs.putString("BUNDLE_KEY_FUN", "cardManager");
        activity.openActivityForResult(AddCardActivity.class, 2001,
                bs);
        // Stored after launching; for request 2001, onActivityResult passes the returned
        // BUNDLE_KEY_FROM_WEB_DATA string to this callback.
        activity.jsBridge.setCallback(callback);
    }
}
