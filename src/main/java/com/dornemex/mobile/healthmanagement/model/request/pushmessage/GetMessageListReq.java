/*
 * Holds the paging arguments of a message-list request; the caller fills lastMessageId, msgType,
 * page and pageSize before sending, and no field is checked here.
 */
package com.dornemex.mobile.healthmanagement.model.request.pushmessage;

import com.dornemex.mobile.healthmanagement.model.request.BaseReq;

/**
 * One page of messages of a type (a NotifyType name).
 */
public class GetMessageListReq extends BaseReq {
    private String lastMessageId;
    private String msgType;
    /**
     * page and pageSize are primitive ints, so any of them left unset goes out as 0 rather than
     * being absent.
     */
    private int page;
    private int pageSize;

    public String getLastMessageId() {
        return lastMessageId;
    }

    public void setLastMessageId(String lastMessageId) {
        this.lastMessageId = lastMessageId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
