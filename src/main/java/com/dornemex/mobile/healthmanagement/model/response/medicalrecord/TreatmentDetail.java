/*
 * Holds one clinic visit as a serializable bean: visit sequence, doctor, diagnosis, date, tenant
 * and product, plus a list of DrugDetail entries carried as given. Accessors pass fields straight
 * through with no checks.
 */
package com.dornemex.mobile.healthmanagement.model.response.medicalrecord;

import java.io.Serializable;
import java.util.List;

public class TreatmentDetail implements Serializable{
    /**
     * Explicit stream id, so serialized copies stay readable across field additions as long as it
     * is kept.
     */
    private static final long serialVersionUID = -8750318699419701854L;

    private String clinicSeq;
    private String doctorId;
    private String diagnosis;
    private String medicalDate;
    private String tenantId;
    private String productId;
    /**
     * Stored by reference and returned as is, so changes a caller makes to the list show through
     * this object. Serializing needs the list implementation and its elements to be serializable.
     */
    private List<DrugDetail> drugDetails;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getClinicSeq() {
        return clinicSeq;
    }

    public void setClinicSeq(String clinicSeq) {
        this.clinicSeq = clinicSeq;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getMedicalDate() {
        return medicalDate;
    }

    public void setMedicalDate(String medicalDate) {
        this.medicalDate = medicalDate;
    }

    public List<DrugDetail> getDrugDetails() {
        return drugDetails;
    }

    public void setDrugDetails(List<DrugDetail> drugDetails) {
        this.drugDetails = drugDetails;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
