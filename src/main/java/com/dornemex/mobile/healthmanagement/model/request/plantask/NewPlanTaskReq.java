/*
 * Request body naming the last plan task both by id and by creation time; it implements
 * Serializable, so instances can go through Java serialization.
 */
package com.dornemex.mobile.healthmanagement.model.request.plantask;

import com.dornemex.mobile.healthmanagement.model.request.BaseReq;

import java.io.Serializable;

public class NewPlanTaskReq extends BaseReq implements Serializable {

    private String lastPlanTaskId;

    /**
     * Boxed Long, so it stays null when unset, unlike a primitive long.
     */
    private Long lastPlanTaskCreateDate;

    public String getLastPlanTaskId() {
        return lastPlanTaskId;
    }

    public void setLastPlanTaskId(String lastPlanTaskId) {
        this.lastPlanTaskId = lastPlanTaskId;
    }

    public Long getLastPlanTaskCreateDate() {
        return lastPlanTaskCreateDate;
    }

    public void setLastPlanTaskCreateDate(Long lastPlanTaskCreateDate) {
        this.lastPlanTaskCreateDate = lastPlanTaskCreateDate;
    }
}
