/*
 * Data holder for one row: two String ids, a description, a status, a result and a creation Date.
 * DaoSession registers it against planTaskExecLogTableDao.
 */
package com.dornemex.mobile.greendao;

import java.util.Date;

/**
 * One sign of a plan task, table "PLAN_TASK_EXEC_LOG_TABLE" (see PlanTaskExecLogTableDao).
 */
public class PlanTaskExecLogTable {

    /**
     * Both ids are Strings with no default, so the caller must set them; nothing in this class
     * generates them.
     */
    private String planTaskLogId; // PLAN_TASK_LOG_ID
    private String planTaskId; // PLAN_TASK_ID
    private String description; // DESCRIPTION
    private String execStatus; // EXEC_STATUS
    private String execResult; // EXEC_RESULT
    /**
     * Stored and returned as the same Date object.
     */
    private Date createDate; // CREATE_DATE

    public PlanTaskExecLogTable() {
    }

    /**
     * Arguments follow field order, and the five leading String parameters can be swapped without
     * a compile error.
     */
    public PlanTaskExecLogTable(String planTaskLogId, String planTaskId, String description, String execStatus, String execResult, Date createDate) {
        this.planTaskLogId = planTaskLogId;
        this.planTaskId = planTaskId;
        this.description = description;
        this.execStatus = execStatus;
        this.execResult = execResult;
        this.createDate = createDate;
    }

    public String getPlanTaskLogId() {
        return planTaskLogId;
    }

    public void setPlanTaskLogId(String planTaskLogId) {
        this.planTaskLogId = planTaskLogId;
    }

    public String getPlanTaskId() {
        return planTaskId;
    }

    public void setPlanTaskId(String planTaskId) {
        this.planTaskId = planTaskId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExecStatus() {
        return execStatus;
    }

    public void setExecStatus(String execStatus) {
        this.execStatus = execStatus;
    }

    public String getExecResult() {
        return execResult;
    }

    public void setExecResult(String execResult) {
        this.execResult = execResult;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

}
