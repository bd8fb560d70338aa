/*
 * Describes one plan task as a serializable bean: ids, titles, several Date timestamps,
 * string-coded type, cycle and status fields, and an associateData value whose type each subclass
 * fixes through T. The headerTitle and isHeader fields mark whether an instance serves as a header
 * entry, alongside the two item-type constants. Every accessor reads or writes its field directly
 * with no validation or copying, so unset fields stay null, or false for isHeader. Subclasses such
 * as DrugPlanTask and UpdatedDrugPlanTask only choose T and, in some cases, their own
 * serialVersionUID.
 */
package com.dornemex.mobile.healthmanagement.model.response.plantask;

import java.io.Serializable;
import java.util.Date;

/**
 * 计划任务基类
 */
public class PlanTask<T> implements Serializable {

    /**
     * Changing this value makes previously serialized PlanTask streams fail to deserialize with an
     * InvalidClassException. Some subclasses declare their own ids.
     */
    private static final long serialVersionUID = 8399547127608695941L;

    /**
     * 头部
     */
    public static final int ITEM_TYPE_HEADER = 0;

    /**
     * 内容
     */
    public static final int ITEM_TYPE_LIST = 1;

    /**
     * 头部Title
     */
    private String headerTitle;

    /**
     * 是否是头部
     */
    private boolean isHeader;

    private String username;

    private String planTaskId;

    private String planType;

    private String parentPlanTaskId;

    private String title;

    private String subTitle;

    private String description;

    /**
     * Like the other Date fields, this one is stored and returned by reference. Changing a Date
     * that a caller passed in or received also changes this task.
     */
    private Date thurTime;

    private Date execTime;

    private Date tipTime;

    private Date timeoutTime;

    private String cycleType;

    private String status;

    private Date createDate;

    /**
     * Serializing a task succeeds only if the object held here is itself Serializable, or null.
     * Otherwise writeObject throws NotSerializableException.
     */
    private T associateData;

    private String execResult;

    /**
     * This is a boxed Boolean, so getIsAllDayTask can return null, and unboxing it in a condition
     * without a null check throws NullPointerException.
     */
    private Boolean isAllDayTask;

    private String renderType;

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    /**
     * The accessor names make the bean property "header", not "isHeader", for any code that maps
     * by getter and setter names.
     */
    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPlanTaskId() {
        return planTaskId;
    }

    public void setPlanTaskId(String planTaskId) {
        this.planTaskId = planTaskId;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getParentPlanTaskId() {
        return parentPlanTaskId;
    }

    public void setParentPlanTaskId(String parentPlanTaskId) {
        this.parentPlanTaskId = parentPlanTaskId;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getThurTime() {
        return thurTime;
    }

    public void setThurTime(Date thurTime) {
        this.thurTime = thurTime;
    }

    public Date getExecTime() {
        return execTime;
    }

    public void setExecTime(Date execTime) {
        this.execTime = execTime;
    }

    public Date getTipTime() {
        return tipTime;
    }

    public void setTipTime(Date tipTime) {
        this.tipTime = tipTime;
    }

    public Date getTimeoutTime() {
        return timeoutTime;
    }

    public void setTimeoutTime(Date timeoutTime) {
        this.timeoutTime = timeoutTime;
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

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public T getAssociateData() {
        return associateData;
    }

    public void setAssociateData(T associateData) {
        this.associateData = associateData;
    }

    public String getExecResult() {
        return execResult;
    }

    public void setExecResult(String execResult) {
        this.execResult = execResult;
    }

    public Boolean getIsAllDayTask() {
        return isAllDayTask;
    }

    public void setIsAllDayTask(Boolean isAllDayTask) {
        this.isAllDayTask = isAllDayTask;
    }

    public String getRenderType() {
        return renderType;
    }

    public void setRenderType(String renderType) {
        this.renderType = renderType;
    }
}
