/*
 * Carries the username for which a verification code is to be sent; the value is stored as given.
 */
package com.dornemex.mobile.healthmanagement.model.request.wxbind;

import com.dornemex.mobile.healthmanagement.model.request.BaseReq;

public class WXSendCodeReq extends BaseReq {
    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
