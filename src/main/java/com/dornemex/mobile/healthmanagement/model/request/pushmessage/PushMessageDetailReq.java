/*
 * Names one pushed message by its id for a detail request; the id is stored as given, null
 * included.
 */
package com.dornemex.mobile.healthmanagement.model.request.pushmessage;

import com.dornemex.mobile.healthmanagement.model.request.BaseReq;

public class PushMessageDetailReq extends BaseReq {
    private String messageId;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
