/*
 * Request carrying only the new nickname, on top of the BaseReq fields.
 */
package com.dornemex.mobile.healthmanagement.model.request.alternickname;

import com.dornemex.mobile.healthmanagement.model.request.BaseReq;

public class EditNickNameReq extends BaseReq {
    private String newNickname;

    public String getNewNickname() {
        return newNickname;
    }

    public void setNewNickname(String newNickname) {
        this.newNickname = newNickname;
    }
}
