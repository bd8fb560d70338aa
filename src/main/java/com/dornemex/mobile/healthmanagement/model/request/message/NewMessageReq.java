/*
 * Request body carrying a single message id string, null until set.
 */
package com.dornemex.mobile.healthmanagement.model.request.message;

import com.dornemex.mobile.healthmanagement.model.request.BaseReq;

public class NewMessageReq extends BaseReq {
    /**
     * No format is checked; any string is kept as given.
     */
    private String lastMessageId;

    public String getLastMessageId() {
        return lastMessageId;
    }

    public void setLastMessageId(String lastMessageId) {
        this.lastMessageId = lastMessageId;
    }
}
