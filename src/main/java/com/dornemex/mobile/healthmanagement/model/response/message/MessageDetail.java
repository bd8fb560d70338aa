/*
 * Carries one message's fields: a Message, its id, a NotifyType, a uid and the msgAll flag. Each
 * field has a plain getter and setter with no checks.
 */
package com.dornemex.mobile.healthmanagement.model.response.message;

import com.dornemex.mobile.healthmanagement.constant.NotifyType;

public class MessageDetail {
    /**
     * The getMessage/setMessage pair and the getMessgae/setMessgae pair both read and write this
     * one field, so a value set through either pair is seen through both.
     */
    private Message messgae;
    private String msgId;
    private NotifyType notifyType;
    private String uid;
    /**
     * This is a boxed Boolean, so it is null until set.
     */
    private Boolean msgAll;

    public Message getMessage() {
        return messgae;
    }

    public void setMessage(Message messgae) {
        this.messgae = messgae;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public NotifyType getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(NotifyType notifyType) {
        this.notifyType = notifyType;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Message getMessgae() {
        return messgae;
    }

    public void setMessgae(Message messgae) {
        this.messgae = messgae;
    }

    public Boolean getMsgAll() {
        return msgAll;
    }

    public void setMsgAll(Boolean msgAll) {
        this.msgAll = msgAll;
    }
}
