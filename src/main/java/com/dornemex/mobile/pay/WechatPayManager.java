/*
 * Routes a payment request by channel through one lazily created singleton, guarded by
 * synchronized. Only WECHATPAY reaches WxPayManager. Any other channel fails at once through the
 * callback with code "-1", and with a null callback that failure is dropped silently.
 */
package com.dornemex.mobile.pay;

import android.app.Activity;

import com.dornemex.mobile.wxpay.WxPayManager;
import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * 支付入口：按支付渠道交给对应的支付管理类，目前只接入微信支付。
 */
public class WechatPayManager {

    private static WechatPayManager instance;

    private WxPayManager wxPayManager;

    private WechatPayManager() {
        wxPayManager = new WxPayManager();
    }

    public static synchronized WechatPayManager getInstance() {
        if (instance == null) {
            instance = new WechatPayManager();
        }
        return instance;
    }

    /**
     * 发起支付，结果经 callback 返回（微信支付的结果由 WXPayEntryActivity 交给 WxPayManager.handleResponse）
     */
    public void pay(PayChannel channel, Activity activity, PayReq req, PayCallback callback) {
        if (channel == PayChannel.WECHATPAY) {
            wxPayManager.pay(activity, req, callback);
        } else if (callback != null) {
            callback.onFailure("-1", "不支持的支付渠道：" + channel);
        }
    }
}
