/*
 * Carries the two values needed to bind a WeChat account, a third-party id and a third-party type,
 * as plain strings that start null and are stored without validation.
 */
package com.dornemex.mobile.healthmanagement.model.request.accountsetting;

import com.dornemex.mobile.healthmanagement.model.request.BaseReq;

/**
 * describe:绑定微信请求需要用到的
 */
public class BindWxReq extends BaseReq {
    //第三方地址（登录成功后获取）
    private String tpUuid;
    //第三方类型（从微信接口获取）
    private String tpType;

    public String getTpUuid() {
        return tpUuid;
    }

    public void setTpUuid(String tpUuid) {
        this.tpUuid = tpUuid;
    }

    public String getTpType() {
        return tpType;
    }

    public void setTpType(String tpType) {
        this.tpType = tpType;
    }
}
