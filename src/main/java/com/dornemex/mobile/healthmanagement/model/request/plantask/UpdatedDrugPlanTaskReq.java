/*
 * Update body for a drug plan task: the task id plus a list of per-drug usage entries, each a
 * PreScriptionDrugUsageReq. It is Serializable with a fixed version id, and its element type is
 * Serializable too.
 */
package com.dornemex.mobile.healthmanagement.model.request.plantask;

import com.dornemex.mobile.healthmanagement.model.request.BaseReq;

import java.io.Serializable;
import java.util.List;

public class UpdatedDrugPlanTaskReq extends BaseReq implements Serializable {

    private static final long serialVersionUID = 9127080017911092792L;
    private String planTaskId;
    /**
     * Starts null; the setter keeps the caller's list, not a copy.
     */
    private List<PreScriptionDrugUsageReq> prescriptionDrugUsages;

    public String getPlanTaskId() {
        return planTaskId;
    }

    public void setPlanTaskId(String planTaskId) {
        this.planTaskId = planTaskId;
    }

    public List<PreScriptionDrugUsageReq> getPrescriptionDrugUsages() {
        return prescriptionDrugUsages;
    }

    public void setPrescriptionDrugUsages(List<PreScriptionDrugUsageReq> prescriptionDrugUsages) {
        this.prescriptionDrugUsages = prescriptionDrugUsages;
    }
}
