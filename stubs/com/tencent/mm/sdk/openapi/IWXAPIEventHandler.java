// Stand-in for the WeChat open SDK (com.tencent.mm.sdk), which no reachable registry serves:
// what the app's wxapi entry activity passes to IWXAPI.handleIntent to receive WeChat's answers.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
