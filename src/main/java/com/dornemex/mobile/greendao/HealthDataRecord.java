/*
 * Plain data holder with eighteen fields, one per column named in each trailing comment.
 * DaoSession registers this class against planTaskTemplDao, so session-level operations on it go
 * through that DAO. The tip, timeout and thurTime groups each pair a type String with an Integer
 * duration and a unit String.
 */
package com.dornemex.mobile.greendao;

import java.util.Date;

/**
 * A plan task template, table "PLAN_TASK_TEMPL" (see PlanTaskTemplDao).
 */
public class HealthDataRecord {

    /**
     * Every field is an object type, so each can be null, and the no-argument constructor leaves
     * all of them null.
     */
    private String planTaskTemplId; // PLAN_TASK_TEMPL_ID
    private String planTaskTypeId; // PLAN_TASK_TYPE_ID
    private String title; // TITLE
    private String subTitle; // SUB_TITLE
    private String content; // CONTENT
    private String description; // DESCRIPTION
    private String tipType; // TIP_TYPE
    /**
     * Integer rather than int, so an unset duration stays null instead of reading as 0.
     */
    private Integer tiptimeDuration; // TIPTIME_DURATION
    private String tipTimeUnit; // TIP_TIME_UNIT
    private String timeoutTipType; // TIMEOUT_TIP_TYPE
    private Integer timeoutDuration; // TIMEOUT_DURATION
    private String timeoutUnit; // TIMEOUT_UNIT
    private String thurTimeTipType; // THUR_TIME_TIP_TYPE
    private Integer thurTimeDuration; // THUR_TIME_DURATION
    private String thurTimeUnit; // THUR_TIME_UNIT
    private String status; // STATUS
    private String commomTipTempl; // COMMOM_TIP_TEMPL
    /**
     * The stored Date is the caller's own object: the setter keeps the reference and the getter
     * returns it, so changing that Date later changes this record.
     */
    private Date createDate; // CREATE_DATE

    public HealthDataRecord() {
    }

    /**
     * Arguments follow the field order. Many neighbouring parameters are Strings, so a swapped
     * pair still compiles and puts the values in the wrong fields.
     */
    public HealthDataRecord(String planTaskTemplId, String planTaskTypeId, String title, String subTitle, String content, String description, String tipType, Integer tiptimeDuration, String tipTimeUnit, String timeoutTipType, Integer timeoutDuration, String timeoutUnit, String thurTimeTipType, Integer thurTimeDuration, String thurTimeUnit, String status, String commomTipTempl, Date createDate) {
        this.planTaskTemplId = planTaskTemplId;
        this.planTaskTypeId = planTaskTypeId;
        this.title = title;
        this.subTitle = subTitle;
        this.content = content;
        this.description = description;
        this.tipType = tipType;
        this.tiptimeDuration = tiptimeDuration;
        this.tipTimeUnit = tipTimeUnit;
        this.timeoutTipType = timeoutTipType;
        this.timeoutDuration = timeoutDuration;
        this.timeoutUnit = timeoutUnit;
        this.thurTimeTipType = thurTimeTipType;
        this.thurTimeDuration = thurTimeDuration;
        this.thurTimeUnit = thurTimeUnit;
        this.status = status;
        this.commomTipTempl = commomTipTempl;
        this.createDate = createDate;
    }

    public String getPlanTaskTemplId() {
        return planTaskTemplId;
    }

    public void setPlanTaskTemplId(String planTaskTemplId) {
        this.planTaskTemplId = planTaskTemplId;
    }

    public String getPlanTaskTypeId() {
        return planTaskTypeId;
    }

    public void setPlanTaskTypeId(String planTaskTypeId) {
        this.planTaskTypeId = planTaskTypeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTipType() {
        return tipType;
    }

    public void setTipType(String tipType) {
        this.tipType = tipType;
    }

    /**
     * Returns the boxed value, which may be null; unboxing it into an int throws
     * NullPointerException in that case.
     */
    public Integer getTiptimeDuration() {
        return tiptimeDuration;
    }

    public void setTiptimeDuration(Integer tiptimeDuration) {
        this.tiptimeDuration = tiptimeDuration;
    }

    public String getTipTimeUnit() {
        return tipTimeUnit;
    }

    public void setTipTimeUnit(String tipTimeUnit) {
        this.tipTimeUnit = tipTimeUnit;
    }

    public String getTimeoutTipType() {
        return timeoutTipType;
    }

    public void setTimeoutTipType(String timeoutTipType) {
        this.timeoutTipType = timeoutTipType;
    }

    /**
     * Same rule as getTiptimeDuration(): null means no value, distinct from 0.
     */
    public Integer getTimeoutDuration() {
        return timeoutDuration;
    }

    public void setTimeoutDuration(Integer timeoutDuration) {
        this.timeoutDuration = timeoutDuration;
    }

    public String getTimeoutUnit() {
        return timeoutUnit;
    }

    public void setTimeoutUnit(String timeoutUnit) {
        this.timeoutUnit = timeoutUnit;
    }

    public String getThurTimeTipType() {
        return thurTimeTipType;
    }

    public void setThurTimeTipType(String thurTimeTipType) {
        this.thurTimeTipType = thurTimeTipType;
    }

    /**
     * Same rule again: may be null, so check before unboxing.
     */
    public Integer getThurTimeDuration() {
        return thurTimeDuration;
    }

    public void setThurTimeDuration(Integer thurTimeDuration) {
        this.thurTimeDuration = thurTimeDuration;
    }

    public String getThurTimeUnit() {
        return thurTimeUnit;
    }

    public void setThurTimeUnit(String thurTimeUnit) {
        this.thurTimeUnit = thurTimeUnit;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCommomTipTempl() {
        return commomTipTempl;
    }

    public void setCommomTipTempl(String commomTipTempl) {
        this.commomTipTempl = commomTipTempl;
    }

    /**
     * Returns the stored Date itself, not a copy.
     */
    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

}
