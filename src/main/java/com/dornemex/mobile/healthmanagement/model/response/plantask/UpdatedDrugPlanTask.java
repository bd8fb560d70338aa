/*
 * A PlanTask whose associateData is a PrescriptionDrug, with its own serialization version id.
 */
package com.dornemex.mobile.healthmanagement.model.response.plantask;

import com.dornemex.mobile.healthmanagement.model.response.medicalrecord.PrescriptionDrug;

/**
 * 服药计划任务
 */
public class UpdatedDrugPlanTask extends PlanTask<PrescriptionDrug> {

    private static final long serialVersionUID = 7201963602518142720L;
}
