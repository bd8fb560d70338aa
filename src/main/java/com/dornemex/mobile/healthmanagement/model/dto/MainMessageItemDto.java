/*
 * Plain holder for one entry in a message list: the message itself, its notify type, a read flag,
 * an unread count, a creation time and an id. It has no logic; each getter returns exactly what
 * the matching setter stored.
 */
package com.dornemex.mobile.healthmanagement.model.dto;

import com.dornemex.mobile.healthmanagement.constant.NotifyType;
import com.dornemex.mobile.healthmanagement.model.response.message.Message;

import java.util.Date;

public class MainMessageItemDto{
    /**
     * Defaults to false and unReadCount to 0 until set, while the object fields stay null, so
     * callers must check them before use.
     */
    private boolean isRead;
    private Message messgae;
    private NotifyType notifyType;
    private int unReadCount;
    private Date createDate;
    private String msgId;

    /**
     * Named getIsRead rather than isIsRead, so code that finds properties by getter naming sees a
     * property called isRead.
     */
    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public Message getMessgae() {
        return messgae;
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

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
