/*
 * Starts WeChat payments through the WeChat SDK and reports their outcome to a PayCallback. pay
 * stores the callback in a static field, creates and registers the API on first use, signals
 * onStart and sends the request. The result arrives later through the static handleResponse, which
 * uses the callback stored by the most recent pay call.
 */
package com.dornemex.mobile.wxpay;

import android.app.Activity;

import com.dornemex.mobile.pay.AppConfig;
import com.dornemex.mobile.pay.Logger;
import com.dornemex.mobile.pay.PayCallback;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WxPayManager {

    /**
     * The field is static so that the static handleResponse can reach it; each pay call replaces
     * the previous callback.
     */
    private static PayCallback callback;
    private IWXAPI api;

    private static final String tag = WxPayManager.class.getName();

    public void pay(Activity activity, Object req, PayCallback callback) {

        WxPayManager.callback = callback;
        if (api == null) {
            initApi(activity);
        }
        if (WxPayManager.callback != null) {
            WxPayManager.callback.onStart();
        }
        // Objects other than PayReq are not sent, so no result follows the onStart already
        // signalled.
        if (req instanceof PayReq) {
            api.sendReq((PayReq) req);
        }
    }

    public boolean initApi(Activity activity) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(activity, null);
        }
        // Registration runs on every call, even when the API object already exists.
        return api.registerApp(AppConfig.appId);
    }

    public static void handleResponse(BaseResp resp) {
        Logger.debug(tag, " ====  handleOnResp ,resp:" + resp.toString() + " === ");
        // type 5 is the pay response; any other response or error code counts as a failure
        if (resp.getType() == 5 && resp.errCode == 0) {
            if (callback != null) {
                callback.onSuccess();
            }
        } else if (callback != null) {
            callback.onFailure(String.valueOf(resp.errCode), resp.errStr);
        }
    }

    /**
     * Requests coming in from WeChat are only logged.
     */
    public static void handleRequest(BaseReq req) {
        Logger.debug(tag, " ====== handleonReq =====");
    }

}
