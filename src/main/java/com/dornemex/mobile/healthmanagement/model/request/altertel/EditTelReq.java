/*
 * Phone number change body pairing the verification code with the new number; both are plain
 * strings that start null, and no format or length is enforced here.
 */
package com.dornemex.mobile.healthmanagement.model.request.altertel;

import com.dornemex.mobile.healthmanagement.model.request.BaseReq;

/**
 * describe:修改手机号的body
 */
public class EditTelReq extends BaseReq{

    //手机验证码
    private String vcode;
    //新的手机号码
    private String newPhone;


    public String getNewPhone() {
        return newPhone;
    }

    public void setNewPhone(String newPhone) {
        this.newPhone = newPhone;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }
}
