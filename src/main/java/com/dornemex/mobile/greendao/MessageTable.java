/*
 * Data holder for one row: a Long id and six message fields, each commented with its column.
 * DaoSession registers it against messageTableDao.
 */
package com.dornemex.mobile.greendao;

import java.util.Date;

/**
 * A stored push message, table "MESSAGE_TABLE" (see MessageTableDao).
 */
public class MessageTable {

    /**
     * Boxed Long, so a record can carry no id at all, which is distinct from 0.
     */
    private Long id; // _id
    private String username; // USERNAME
    private String msgId; // MSG_ID
    private String msgType; // MSG_TYPE
    private String msgContent; // MSG_CONTENT
    private String msgTag; // MSG_TAG
    /**
     * The Date object is kept and returned as given, with no copy in either direction.
     */
    private Date msgCreateDate; // MSG_CREATE_DATE

    public MessageTable() {
    }

    /**
     * Parameter order matches the field order, id first; the five String parameters are easy to
     * swap without a compile error.
     */
    public MessageTable(Long id, String username, String msgId, String msgType, String msgContent, String msgTag, Date msgCreateDate) {
        this.id = id;
        this.username = username;
        this.msgId = msgId;
        this.msgType = msgType;
        this.msgContent = msgContent;
        this.msgTag = msgTag;
        this.msgCreateDate = msgCreateDate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgTag() {
        return msgTag;
    }

    public void setMsgTag(String msgTag) {
        this.msgTag = msgTag;
    }

    public Date getMsgCreateDate() {
        return msgCreateDate;
    }

    public void setMsgCreateDate(Date msgCreateDate) {
        this.msgCreateDate = msgCreateDate;
    }

}
