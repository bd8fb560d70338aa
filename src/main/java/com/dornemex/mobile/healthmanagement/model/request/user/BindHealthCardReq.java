/*
 * Carries a health card number with the holder's name, id card number, phone and tenant id, plus
 * the bound member it belongs to; all six are strings stored as given.
 */
package com.dornemex.mobile.healthmanagement.model.request.user;

import com.dornemex.mobile.healthmanagement.model.request.BaseReq;

public class BindHealthCardReq extends BaseReq {
    private String bindingUserId;
    private String healthCardNo;
    private String name;
    /**
     * Spelled idCard and phoneNo here, while RegisterReq and AddUserReq use idcard and phone, so
     * code that maps these fields by name must follow each class's own spelling.
     */
    private String idCard;
    private String phoneNo;
    private String tenantId;

    public String getBindingUserId() {
        return bindingUserId;
    }

    public void setBindingUserId(String bindingUserId) {
        this.bindingUserId = bindingUserId;
    }

    public String getHealthCardNo() {
        return healthCardNo;
    }

    public void setHealthCardNo(String healthCardNo) {
        this.healthCardNo = healthCardNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
