/*
 * Carries the fields of one plan-task sign request as plain properties on top of BaseReq; every
 * value is stored as given, and nothing here validates or converts it.
 */
package com.dornemex.mobile.healthmanagement.model.request.plantask;

import com.dornemex.mobile.healthmanagement.model.request.BaseReq;

/**
 * One signed plan task; execTime is in milliseconds.
 */
public class SignPlanTaskReq extends BaseReq {
    private String planTaskId;
    private String planType;
    /**
     * A primitive long, so an unset time reads as 0 rather than null; a value such as
     * 1500000000000 is a count of milliseconds, not seconds.
     */
    private long execTime;
    private String status;
    private String execResult;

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

    public long getExecTime() {
        return execTime;
    }

    public void setExecTime(long execTime) {
        this.execTime = execTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExecResult() {
        return execResult;
    }

    public void setExecResult(String execResult) {
        this.execResult = execResult;
    }
}
