/*
 * Describes a plan task template as a serializable bean. It holds ids, text fields, string-coded
 * cycle, tip and status types, and three duration settings, each split into an Integer amount and
 * a separate String unit. All accessors store and return fields directly without checks or copies,
 * so unset fields read as null. The planTaskTemplId field has the same name as the one
 * PlanTaskTemplTipCycleItem carries, and PlanTaskTemplConfigList groups lists of both. No
 * serialVersionUID is declared, so the runtime derives one from the class structure, and adding,
 * removing or retyping fields changes it.
 */
package com.dornemex.mobile.healthmanagement.model.response.plantask;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 计划任务模板
 */
public class PlanTaskTempl implements Serializable {

    private String planTaskTemplId;
    private String planTaskTypeId;
    private String title;
    private String content;
    private String subTitle;
    private String description;
    private String tipCycleType;
    /**
     * Spelled commomTipTempl as it stands. Its accessors use the same spelling, so anything that
     * maps by property name must match it exactly.
     */
    private String commomTipTempl;
    private String tipType;
    private String timeoutTipType;
    /**
     * Read this together with timeoutUnit, since the amount alone has no fixed unit. As a boxed
     * Integer it can be null, so unboxing it without a check throws NullPointerException.
     */
    private Integer timeoutDuration;
    private String timeoutUnit;
    /**
     * Paired with tipTimeUnit. The lowercase t in tiptime is part of the property name, so the
     * accessors are getTiptimeDuration and setTiptimeDuration.
     */
    private Integer tiptimeDuration;
    private String tipTimeUnit;
    /**
     * Paired with thurTimeUnit in the same amount-plus-unit form as the other two durations.
     */
    private Integer thurTimeDuration;
    private String thurTimeUnit;
    private String cycleType;
    private String status;
    /**
     * java.sql.Timestamp
     */
    private Timestamp createDate;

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

    public String getTipCycleType() {
        return tipCycleType;
    }

    public void setTipCycleType(String tipCycleType) {
        this.tipCycleType = tipCycleType;
    }

    public String getTipType() {
        return tipType;
    }

    public void setTipType(String tipType) {
        this.tipType = tipType;
    }

    public String getTimeoutTipType() {
        return timeoutTipType;
    }

    public void setTimeoutTipType(String timeoutTipType) {
        this.timeoutTipType = timeoutTipType;
    }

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

    public String getCycleType() {
        return cycleType;
    }

    public void setCycleType(String cycleType) {
        this.cycleType = cycleType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored Timestamp itself, so a caller that mutates it changes this template's
     * createDate.
     */
    public Timestamp getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
    }

    public String getCommomTipTempl() {
        return commomTipTempl;
    }

    public void setCommomTipTempl(String commomTipTempl) {
        this.commomTipTempl = commomTipTempl;
    }
}
