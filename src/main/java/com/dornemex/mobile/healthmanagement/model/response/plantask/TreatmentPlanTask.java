package com.dornemex.mobile.healthmanagement.model.response.plantask;

import com.dornemex.mobile.healthmanagement.model.response.medicalrecord.TreatmentDetail;

/**
 * 就诊计划任务
 */
public class TreatmentPlanTask extends PlanTask<TreatmentDetail> {
}
