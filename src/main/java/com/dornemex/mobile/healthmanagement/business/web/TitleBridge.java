/*
 * Sets the toolbar title from the title field of the JSON the page sends, then answers "success".
 */
package com.dornemex.mobile.healthmanagement.business.web;

import com.dornemex.mobile.healthmanagement.utils.JsonUtils;
import com.dornemex.mobile.bridge.JsApiCallback;
import com.dornemex.mobile.bridge.JsApiHandler;

import java.util.HashMap;

class TitleBridge implements JsApiHandler {
    final CommonWebActivity activity;

    TitleBridge(CommonWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String param, JsApiCallback callback) {
        HashMap<?, ?> jsParams = (HashMap<?, ?>) JsonUtils.fromJson(param, HashMap.class);
        // A missing title key makes get return null, so toString throws before the callback runs.
        activity.mToolbarTitleTxt.setText(jsParams.get("title").toString());
        callback.onResponse("success");
    }
}
