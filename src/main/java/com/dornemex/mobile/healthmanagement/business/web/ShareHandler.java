/*
 * Handles the page's share call. It reads title, desc, imgUrl and link from the JSON payload,
 * passes them to a ShareDialog as arguments, shows the dialog, and keeps the callback on jsBridge.
 * ShareContent only carries the values between parsing and the argument bundle.
 */
package com.dornemex.mobile.healthmanagement.business.web;

import android.os.Bundle;

import com.dornemex.mobile.healthmanagement.utils.JsonUtils;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;
import com.dornemex.mobile.healthmanagement.widget.share.ShareContent;
import com.dornemex.mobile.healthmanagement.widget.share.ShareDialog;
import com.dornemex.mobile.bridge.JsApiCallback;
import com.dornemex.mobile.bridge.JsApiHandler;

import java.util.HashMap;

/**
 * 根据 Web 传入的标题、描述、图片和链接弹出分享对话框。
 */
class ShareHandler implements JsApiHandler {
    ShareHandler(CommonWebActivity activity) {
        this.activity = activity;
    }

    final CommonWebActivity activity;

    @Override
    public void handle(String data, JsApiCallback callback) {
        // The payload must be a JSON object; missing keys become null arguments, while non-string
        // values fail the casts.
        HashMap<?, ?> dataMap = (HashMap<?, ?>) JsonUtils.fromJson(data, HashMap.class);
        LogUtils.d("JS_SDK", data);
        ShareContent content = new ShareContent();
        content.setTitle((String) dataMap.get("title"));
        content.setDesc((String) dataMap.get("desc"));
        content.setImgUrl((String) dataMap.get("imgUrl"));
        content.setLink((String) dataMap.get("link"));
        ShareDialog dialog = new ShareDialog();
        Bundle args = new Bundle();
        // The argument keys differ from the payload keys: link is stored as url and imgUrl as
        // imgurl.
        args.putString("str", "1");
        args.putString("title", content.getTitle());
        args.putString("url", content.getLink());
        args.putString("imgurl", content.getImgUrl());
        args.putString("desc", content.getDesc());
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "SHARE");
        // Attached after show; on any result the listener only dismisses the dialog.
        dialog.setResultListener(new ShareDismissListener(this));
        activity.jsBridge.setCallback(callback);
    }
}
