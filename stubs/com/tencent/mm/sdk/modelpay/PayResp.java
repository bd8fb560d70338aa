// Stand-in for the WeChat open SDK (com.tencent.mm.sdk), which no reachable registry serves:
// the answer to a pay request (type 5), handed to the app's IWXAPIEventHandler.onResp.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {

    public String prepayId;

    @Override
    public int getType() {
        return 5;
    }
}
