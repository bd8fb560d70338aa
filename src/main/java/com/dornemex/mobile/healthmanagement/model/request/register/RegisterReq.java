/*
 * Gathers the fields of a registration request as plain string properties; every field starts null
 * and stays so until set, so a caller fills only the fields its step needs, leaving the rest null.
 */
package com.dornemex.mobile.healthmanagement.model.request.register;

import com.dornemex.mobile.healthmanagement.model.request.BaseReq;

/**
 * Registration form; name and idcard are sent by the step that completes the user.
 */
public class RegisterReq extends BaseReq {
    private String phone;
    private String vcode;
    private String nickname;
    /**
     * The password is kept as the plain string the caller set; no hashing or masking happens in
     * this class.
     */
    private String password;
    private String name;
    private String idcard;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }
}
