/*
 * Pairs a bound member's id with a sub-tenant id for a card-binding request; both are strings
 * stored as given and null until set.
 */
package com.dornemex.mobile.healthmanagement.model.request.user;

import com.dornemex.mobile.healthmanagement.model.request.BaseReq;

public class BindCardReq extends BaseReq {
    private String bindingUserId;
    private String subTenantId;

    public String getBindingUserId() {
        return bindingUserId;
    }

    public void setBindingUserId(String bindingUserId) {
        this.bindingUserId = bindingUserId;
    }

    public String getSubTenantId() {
        return subTenantId;
    }

    public void setSubTenantId(String subTenantId) {
        this.subTenantId = subTenantId;
    }
}
