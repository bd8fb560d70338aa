/*
 * Holds a pushed message's Message, uid, NotifyType, id and msgAll flag behind plain accessors. It
 * has the same fields as MessageDetail but gives msgAll a different type.
 */
package com.dornemex.mobile.healthmanagement.model.response.message;

import com.dornemex.mobile.healthmanagement.constant.NotifyType;

public class PushMessage {
    private Message messgae;
    private String uid;
    private NotifyType notifyType;
    private String msgId;
    /**
     * This is a primitive, so unlike MessageDetail's Boolean it is false when never set and cannot
     * hold null. Passing a null Boolean into setMsgAll throws on unboxing.
     */
    private boolean msgAll;

    public Message getMessgae() {
        return messgae;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setMessgae(Message messgae) {
        this.messgae = messgae;
    }

    public NotifyType getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(NotifyType notifyType) {
        this.notifyType = notifyType;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public boolean isMsgAll() {
        return msgAll;
    }

    public void setMsgAll(boolean msgAll) {
        this.msgAll = msgAll;
    }
}
