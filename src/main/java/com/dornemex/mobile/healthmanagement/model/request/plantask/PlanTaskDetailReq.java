/*
 * Request body that holds one plan task id, null until setPlanTaskId is called; nothing is
 * validated.
 */
package com.dornemex.mobile.healthmanagement.model.request.plantask;

import com.dornemex.mobile.healthmanagement.model.request.BaseReq;

public class PlanTaskDetailReq extends BaseReq {
    private String planTaskId;

    public String getPlanTaskId() {
        return planTaskId;
    }

    public void setPlanTaskId(String planTaskId) {
        this.planTaskId = planTaskId;
    }
}
