/*
 * Bundles two lists, the signed task items and the calendar statistics entries, into one body.
 * Both lists start null, and the setters keep the caller's list objects rather than copies, so
 * later changes to those lists show here.
 */
package com.dornemex.mobile.healthmanagement.model.request.plantask;

import java.util.List;

public class SignPlanTaskResultReq {
    private List<SignPlanTaskReq> signPlanTaskItems;//签约内容
    private List<PlanTaskStaticReq> planTaskStatics;//日历内容

    public List<SignPlanTaskReq> getSignPlanTaskItems() {
        return signPlanTaskItems;
    }

    public void setSignPlanTaskItems(List<SignPlanTaskReq> signPlanTaskItems) {
        this.signPlanTaskItems = signPlanTaskItems;
    }

    public List<PlanTaskStaticReq> getPlanTaskStatics() {
        return planTaskStatics;
    }

    public void setPlanTaskStatics(List<PlanTaskStaticReq> planTaskStatics) {
        this.planTaskStatics = planTaskStatics;
    }
}
