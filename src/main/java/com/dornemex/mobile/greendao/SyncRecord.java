/*
 * Plain serializable holder for one plan task row: twenty-one nullable fields with getters and
 * setters that store and return values exactly as given. Boolean and Date are wrapper and object
 * types, so any of them can be null, and the all-arguments constructor takes the values in field
 * order. No getter or setter validates, copies or converts anything.
 */
package com.dornemex.mobile.greendao;

import java.io.Serializable;
import java.util.Date;

/**
 * A plan task row of table "PLAN_TASK_TABLE" (see PlanTaskTableDao). Each field's comment names its column.
 * Serializable because it travels in an Intent extra.
 */
public class SyncRecord implements Serializable {

    /**
     * A declared serialVersionUID stops Java serialization from computing one from the class
     * shape. A copy written before a field was added can still be read back, and the added field
     * comes back null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each trailing comment names the column this field is paired with; the field names do not
     * follow the column names, so go by these comments when mapping values.
     */
    private String name; // PLAN_TASK_ID
    private String code; // USERNAME
    private String title; // PARENT_PLAN_TASK_ID
    private String address; // PLAN_TASK_TYPE_ID
    private String remark; // TITLE
    private String content; // SUB_TITLE
    private String status; // DESCRIPTION
    private String type; // CYCLE_TYPE
    private String category; // STATUS
    /**
     * The Date fields are stored and returned by reference, so changing a Date obtained from a
     * getter also changes this record.
     */
    private Date createTime; // EXEC_TIME
    private String creator; // EXEC_RESULT
    private Date startTime; // TIP_TIME
    private Date endTime; // TIMEOUT_TIME
    private Date reviseTime; // THUR_TIME
    private Date expireTime; // CREATE_DATE
    private String note; // ASSOCIATE_DATA
    /**
     * These four flags are Boolean wrappers and start as null. Unboxing one directly, as in if
     * (record.getEnabled()), throws a NullPointerException while it is unset.
     */
    private Boolean enabled; // STATUS_SYNC
    private Boolean deleted; // HAD_TIP
    private Boolean visible; // HAD_TIME_OUT_TIP
    private Boolean locked; // IS_ALL_DAY_TASK
    private String extra; // RENDRE_TYPE

    /**
     * Leaves every field null, for code that fills the record through the setters.
     */
    public SyncRecord() {
    }

    /**
     * Arguments are positional and mostly Strings, so a swapped pair still compiles. Callers must
     * pass them in exactly the field order above, for example the fourth String becomes address.
     */
    public SyncRecord(String name, String code, String title, String address, String remark, String content, String status, String type, String category, Date createTime, String creator, Date startTime, Date endTime, Date reviseTime, Date expireTime, String note, Boolean enabled, Boolean deleted, Boolean visible, Boolean locked, String extra) {
        this.name = name;
        this.code = code;
        this.title = title;
        this.address = address;
        this.remark = remark;
        this.content = content;
        this.status = status;
        this.type = type;
        this.category = category;
        this.createTime = createTime;
        this.creator = creator;
        this.startTime = startTime;
        this.endTime = endTime;
        this.reviseTime = reviseTime;
        this.expireTime = expireTime;
        this.note = note;
        this.enabled = enabled;
        this.deleted = deleted;
        this.visible = visible;
        this.locked = locked;
        this.extra = extra;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Date getReviseTime() {
        return reviseTime;
    }

    public void setReviseTime(Date reviseTime) {
        this.reviseTime = reviseTime;
    }

    public Date getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Date expireTime) {
        this.expireTime = expireTime;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public Boolean getLocked() {
        return locked;
    }

    public void setLocked(Boolean locked) {
        this.locked = locked;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

}
