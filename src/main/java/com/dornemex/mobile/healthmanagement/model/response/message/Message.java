/*
 * Holds one pushed message: id, title, mark, date and time as text, a notify type as a key and
 * value pair, an associated id with extra data, and a list of content parts. Nothing is parsed
 * here; the date strings, the associated data and the notify type are all kept as received, and
 * the body is the ordered list of MsgContentItem parts.
 */
package com.dornemex.mobile.healthmanagement.model.response.message;

import java.util.List;

/**
 * Content of a pushed message; msgDate and msgTime are "yyyy-MM-dd HH:mm:ss" text.
 */
public class Message {
    private String msgId;
    private String title;
    private String mark;
    /**
     * The date and time stay strings, so comparing them needs parsing first or relies on the
     * fixed-width pattern, whose fields run from largest to smallest so that plain string order
     * matches time order.
     */
    private String msgDate;
    private String msgTime;
    private String notifyTypeKey;
    private String notifyTypeValue;
    private String associateId;
    private String associateData;
    /**
     * Null until set, so readers must check before iterating.
     */
    private List<MsgContentItem> msgTestDataList;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getMsgDate() {
        return msgDate;
    }

    public void setMsgDate(String msgDate) {
        this.msgDate = msgDate;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public String getNotifyTypeKey() {
        return notifyTypeKey;
    }

    public void setNotifyTypeKey(String notifyTypeKey) {
        this.notifyTypeKey = notifyTypeKey;
    }

    public String getNotifyTypeValue() {
        return notifyTypeValue;
    }

    public void setNotifyTypeValue(String notifyTypeValue) {
        this.notifyTypeValue = notifyTypeValue;
    }

    public String getAssociateId() {
        return associateId;
    }

    public void setAssociateId(String associateId) {
        this.associateId = associateId;
    }

    public String getAssociateData() {
        return associateData;
    }

    public void setAssociateData(String associateData) {
        this.associateData = associateData;
    }

    public List<MsgContentItem> getMsgTestDataList() {
        return msgTestDataList;
    }

    public void setMsgTestDataList(List<MsgContentItem> msgTestDataList) {
        this.msgTestDataList = msgTestDataList;
    }
}
