/*
 * Starts a WeChat payment from order data the page sends. The callback is stored on the shared
 * bridge first, then a PayReq is filled from the JSON fields and handed to the pay manager along
 * with a callback that later reports the outcome to the page.
 */
package com.dornemex.mobile.healthmanagement.business.web;

import com.dornemex.mobile.healthmanagement.utils.LogUtils;
import com.dornemex.mobile.bridge.JsApiCallback;
import com.dornemex.mobile.bridge.JsApiHandler;
import com.dornemex.mobile.pay.PayChannel;
import com.dornemex.mobile.pay.WechatPayManager;
import com.tencent.mm.sdk.modelpay.PayReq;

import org.json.JSONException;
import org.json.JSONObject;

class WechatPayBridge implements JsApiHandler {
    final CommonWebActivity activity;

    WechatPayBridge(CommonWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String param, JsApiCallback callback) {
        activity.jsBridge.setCallback(callback);
        LogUtils.log(param);
        try {
            JSONObject json = new JSONObject(param);
            // When the JSON has a retcode key nothing is sent, and the stored callback is left
            // without a response.
            if (json != null && !json.has("retcode")) {
                PayReq req = new PayReq();
                req.appId = json.getString("appid");
                req.partnerId = json.getString("partnerid");// 商家id
                req.prepayId = json.getString("prepayid");
                req.packageValue = json.getString("package");
                req.nonceStr = json.getString("noncestr");
                req.timeStamp = json.getString("timestamp");
                // All seven fields are required; a missing one throws JSONException, which is only
                // printed, and no payment starts.
                req.sign = json.getString("sign");
                LogUtils.log("服务端签名------------->" + req.sign);

                // The request goes out with the server's signature; the merchant key stays on the server.
                WechatPayManager.getInstance().pay(PayChannel.WECHATPAY, activity, req, new WechatPayCallback(this));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
