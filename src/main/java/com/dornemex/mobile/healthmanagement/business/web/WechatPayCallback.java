/*
 * Reports the payment result to the page through the shared bridge: success goes out as the ok
 * message, and every failure, whatever its code, goes out as the cancel message.
 */
package com.dornemex.mobile.healthmanagement.business.web;

import com.dornemex.mobile.pay.PayCallback;

class WechatPayCallback extends PayCallback {
    final WechatPayBridge bridge;

    WechatPayCallback(WechatPayBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onSuccess() {
        bridge.activity.jsBridge.deliver("{err_msg:get_brand_wcpay_request:ok}");
    }

    @Override
    public void onFailure(String errorCode, String msg) {
        bridge.activity.jsBridge.deliver("{err_msg:get_brand_wcpay_request:cancel}");
    }
}
