/*
 * Request body for fetching a bound user's details, carrying only that user's id as a string that
 * starts null.
 */
package com.dornemex.mobile.healthmanagement.model.request.user;

import com.dornemex.mobile.healthmanagement.model.request.BaseReq;

/**
 * describe:获取绑定人详情的请求body
 */
public class BindUserDetailReq extends BaseReq {
    //绑定人id
    private String bindingUserId;

    public String getBindingUserId() {
        return bindingUserId;
    }

    public void setBindingUserId(String bindingUserId) {
        this.bindingUserId = bindingUserId;
    }
}
