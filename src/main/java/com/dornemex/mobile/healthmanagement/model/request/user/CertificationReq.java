/*
 * Real-name certification body pairing a bound user id with the image address of an ID card; both
 * strings start null and are stored unchecked.
 */
package com.dornemex.mobile.healthmanagement.model.request.user;

import com.dornemex.mobile.healthmanagement.model.request.BaseReq;

/**
 * describe:实名认证request参数
 */
public class CertificationReq extends BaseReq {
    /**
     * Identifies the bound user being certified.
     */
    private String bindingUserId;
    //身份证路径表
    private String idCardImgUrl;

    public String getBindingUserId() {
        return bindingUserId;
    }

    public void setBindingUserId(String bindingUserId) {
        this.bindingUserId = bindingUserId;
    }

    public String getIdCardImgUrl() {
        return idCardImgUrl;
    }

    public void setIdCardImgUrl(String idCardImgUrl) {
        this.idCardImgUrl = idCardImgUrl;
    }
}
