/*
 * Receives the WeChat SDK's callbacks for this package. Each incoming intent, on creation and
 * again whenever the running activity is reused, goes to an IWXAPI built with AppConfig.appId,
 * which calls onReq or onResp. Both hand the object to WxPayManager, and a response also closes
 * the screen.
 */
package com.dornemex.mobile.healthmanagement.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dornemex.mobile.pay.AppConfig;
import com.dornemex.mobile.wxpay.WxPayManager;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付结果页：微信 SDK 把支付结果发到 {包名}.wxapi.WXPayEntryActivity，这里交给 WxPayManager 后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppConfig.appId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery rather than the one that
        // first created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        WxPayManager.handleRequest(req);
    }

    @Override
    public void onResp(BaseResp resp) {
        WxPayManager.handleResponse(resp);
        // The screen closes only after WxPayManager has taken the response.
        finish();
    }
}
