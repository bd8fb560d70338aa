/*
 * Holds the phone and age to change for a bound member; age is a primitive int, so an unset age
 * goes out as 0.
 */
package com.dornemex.mobile.healthmanagement.model.request.user;

import com.dornemex.mobile.healthmanagement.model.request.BaseReq;

public class EditBindUserInfoReq extends BaseReq {
    private String phone;
    private int age;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
