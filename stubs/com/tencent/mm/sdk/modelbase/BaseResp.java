// Stand-in for the WeChat open SDK (com.tencent.mm.sdk), which no reachable registry serves:
// WeChat's answer to a request; errCode 0 = done, -1 = failed, -2 = cancelled by the user.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    /**
     * The real BaseResp also carries the transaction and openId fields, which are absent here.
     */
    public int errCode;
    public String errStr;

    public abstract int getType();

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{type=" + getType() + ", errCode=" + errCode + ", errStr=" + errStr + "}";
    }
}
