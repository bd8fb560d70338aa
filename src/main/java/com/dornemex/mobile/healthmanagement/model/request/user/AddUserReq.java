/*
 * Describes a family member to add as plain properties; every value is stored as given, so checks
 * such as the gender letter are left to the caller.
 */
package com.dornemex.mobile.healthmanagement.model.request.user;

import com.dornemex.mobile.healthmanagement.model.request.BaseReq;

/**
 * A family member to add; gender is "F" or "M".
 */
public class AddUserReq extends BaseReq {
    private String name;
    private String idcard;
    private String phone;
    /**
     * Stored unchecked, so a value other than the two letters is kept as it is.
     */
    private String gender;
    /**
     * age is a boxed Integer, unlike the int age of EditBindUserInfoReq, so an unset age stays
     * null instead of becoming 0.
     */
    private Integer age;
    private String address;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
