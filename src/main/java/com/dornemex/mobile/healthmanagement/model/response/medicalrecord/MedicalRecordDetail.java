/*
 * Holds the identifiers and text of a medical record entry: visit sequence, doctor, product,
 * diagnosis and drug name, all strings stored as received.
 */
package com.dornemex.mobile.healthmanagement.model.response.medicalrecord;

import java.io.Serializable;

/**
 * Visit and drug that a DRUG plan task refers to; serializable because PlanTask is.
 */
public class MedicalRecordDetail implements Serializable {
    /**
     * Serializable needs every field to be serializable too; all five are Strings, so a new field
     * of another type must also implement Serializable or be marked transient.
     */
    private String clinicSeq;
    private String doctorId;
    private String productId;
    private String diagnosis;
    private String drugName;

    public String getClinicSeq() {
        return clinicSeq;
    }

    public void setClinicSeq(String clinicSeq) {
        this.clinicSeq = clinicSeq;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }
}
