/*
 * Mutable record of one execution log entry for a plan task, linked to its task through
 * planTaskId. Its accessors store and return values exactly as given, with no validation and no
 * defaults, so every field is null until set.
 */
package com.dornemex.mobile.healthmanagement.model.response.task;

import java.sql.Timestamp;

public class PlanTaskExecLog {
    private String planTaskLogId;
    private String planTaskId;
    /**
     * A free-form string; this class places no limit on which status values are allowed.
     */
    private String execStatus;
    private String description;
    /**
     * The setter keeps the caller's Timestamp reference rather than a copy, so later changes to
     * that object show up here.
     */
    private Timestamp createDate;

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

    public String getExecStatus() {
        return execStatus;
    }

    public void setExecStatus(String execStatus) {
        this.execStatus = execStatus;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Timestamp getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
    }

}
