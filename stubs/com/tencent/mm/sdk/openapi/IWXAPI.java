// Stand-in for the WeChat open SDK (com.tencent.mm.sdk), which no reachable registry serves:
// the API object WXAPIFactory hands out (see WXAPIFactory for what the stand-in does).
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Only the calls the app uses are declared; the real interface has more, such as unregisterApp and
 * getWXAppSupportAPI.
 */
public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean openWXApp();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
