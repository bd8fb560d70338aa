// Stand-in for the WeChat open SDK (com.tencent.mm.sdk), which no reachable registry serves:
// a WeChat pay request (type 5), with the fields the app fills and signs.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;

    @Override
    public int getType() {
        return 5;
    }
}
