/*
 * A PlanTask whose associateData is a MedicalRecordDetail. It adds only its own serialization
 * version id.
 */
package com.dornemex.mobile.healthmanagement.model.response.plantask;

import com.dornemex.mobile.healthmanagement.model.response.medicalrecord.MedicalRecordDetail;

public class DrugPlanTask extends PlanTask<MedicalRecordDetail> {

    private static final long serialVersionUID = -1943591920493735566L;
}
