/*
 * Handles a page request to pay by QR code: it reads the order id from the JSON parameter and asks
 * the activity for that order's image file. When the path is not an existing file, it passes the
 * file to the image saver and triggers a media scan. It then shows a fixed message and opens the
 * WeChat app.
 */
package com.dornemex.mobile.healthmanagement.business.web;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.utils.FileUtils;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;
import com.dornemex.mobile.healthmanagement.utils.MediaUtils;
import com.dornemex.mobile.bridge.JsApiCallback;
import com.dornemex.mobile.bridge.JsApiHandler;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

class OpenWxBridge implements JsApiHandler {
    final CommonWebActivity activity;

    OpenWxBridge(CommonWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String param, JsApiCallback callback) {
        LogUtils.log("openWx params:" + param);
        try {
            JSONObject json = new JSONObject(param);
            if (json != null) {
                String orderId = json.getString("orderId");
                File file = activity.parseParams(orderId);
                if (!FileUtils.isFile(file.getPath())) {
                    MediaUtils.saveImage(activity, file);
                    CommonWebActivity.scanMediaFile(file.getPath(), activity);
                }
                activity.showMessage("支付二维码已保存至相册，请使用微信扫一扫支付");
                HealthMgmtApplication.getWxApi().openWXApp();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The page always gets "success", even when the JSON fails to parse or lacks orderId,
        // because parse errors are only printed.
        callback.onResponse("success");
    }
}
