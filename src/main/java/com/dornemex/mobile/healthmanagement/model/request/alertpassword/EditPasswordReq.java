/*
 * Password change body holding the phone verification code and the new password as plain strings;
 * both start null, and the setters store values unchecked, with no length or format rules.
 */
package com.dornemex.mobile.healthmanagement.model.request.alertpassword;

import com.dornemex.mobile.healthmanagement.model.request.BaseReq;

/**
 * describe:修改密码的body
 */
public class EditPasswordReq extends BaseReq{

    //手机验证码
    private String vcode;
    //新密码
    private String newPassword;

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }
}
