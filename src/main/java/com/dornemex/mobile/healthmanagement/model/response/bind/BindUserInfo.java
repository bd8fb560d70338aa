/*
 * Holds one bound member and orders members by the default flag alone. It is Serializable, which
 * requires every field to stay serializable; all of them are strings or a boolean.
 */
package com.dornemex.mobile.healthmanagement.model.response.bind;

import java.io.Serializable;

/**
 * A family member bound to the account; gender is "F" or "M". Sorted with the default member
 * first.
 */
public class BindUserInfo implements Serializable, Comparable<BindUserInfo> {
    private String bindingUserId;
    private String name;
    private String phone;
    private String idcard;
    private String gender;
    private boolean isDefaultBindUser;

    public String getBindingUserId() {
        return bindingUserId;
    }

    public void setBindingUserId(String bindingUserId) {
        this.bindingUserId = bindingUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public boolean isDefaultBindUser() {
        return isDefaultBindUser;
    }

    public void setDefaultBindUser(boolean defaultBindUser) {
        isDefaultBindUser = defaultBindUser;
    }

    @Override
    public int compareTo(BindUserInfo another) {
        // The arguments are swapped so true sorts before false: a default member compared with a
        // non-default one gives Boolean.compare(false, true) = -1, placing it first. Members with
        // equal flags compare as 0, so a stable sort keeps their order.
        return Boolean.compare(another.isDefaultBindUser, isDefaultBindUser);
    }
}
