/*
 * Carries one drug line of a prescription as a serializable bean. It holds identifiers linking it
 * to a visit, doctor, tenant and prescription, plus the drug itself, how it is dosed and priced,
 * and a source code. Every accessor reads or writes a single field with no checks or conversion,
 * so values come back exactly as set.
 */
package com.dornemex.mobile.healthmanagement.model.response.medicalrecord;

import java.io.Serializable;

public class PrescriptionDrug implements Serializable{

    /**
     * Fixed stream id. Keeping it unchanged lets serialized copies from earlier builds of this
     * class still be read after fields are added. Changing it makes them fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 5310435838524814411L;
    private String clinicSeq;
    private String doctorId;
    private String tenantId;
    private String precriptionId;
    private String preScriptionDrugId;
    private String diagnosis;
    private String drugType;
    private String drugName;
    private String drugSpecification;
    private String productId;
    private String recipeDosage;
    private String usage;
    /**
     * These three are primitive ints, so a missing value reads as 0 and cannot be told apart from
     * a real zero, unlike unitPrice.
     */
    private int isSkinTest;
    private int useDay;
    private int timesOfDay;

    /**
     * Boxed Double, so an absent price stays null. A caller that unboxes it, for instance by
     * multiplying, throws NullPointerException on null.
     */
    private Double unitPrice;

    /**
     * Amount and its unit are kept as separate strings, with no numeric parsing here.
     */
    private String drugAmount;

    private String drugAmountUnit;

    private String doctorAdvice;

    /**
     * Date kept as text; no format is checked or parsed here.
     */
    private String createdDate;

    private String mark;

    /**
     * Starts at -1 rather than Java's default 0, so an object whose source was never set reads -1.
     */
    private int dataSource = -1;

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getPreScriptionDrugId() {
        return preScriptionDrugId;
    }

    public void setPreScriptionDrugId(String preScriptionDrugId) {
        this.preScriptionDrugId = preScriptionDrugId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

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

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getPrecriptionId() {
        return precriptionId;
    }

    public void setPrecriptionId(String precriptionId) {
        this.precriptionId = precriptionId;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getDrugType() {
        return drugType;
    }

    public void setDrugType(String drugType) {
        this.drugType = drugType;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getDrugSpecification() {
        return drugSpecification;
    }

    public void setDrugSpecification(String drugSpecification) {
        this.drugSpecification = drugSpecification;
    }

    public String getRecipeDosage() {
        return recipeDosage;
    }

    public void setRecipeDosage(String recipeDosage) {
        this.recipeDosage = recipeDosage;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    /**
     * Returns the raw int flag; this class gives no meaning to particular values.
     */
    public int getIsSkinTest() {
        return isSkinTest;
    }

    public void setIsSkinTest(int isSkinTest) {
        this.isSkinTest = isSkinTest;
    }

    public int getUseDay() {
        return useDay;
    }

    public void setUseDay(int useDay) {
        this.useDay = useDay;
    }

    public int getTimesOfDay() {
        return timesOfDay;
    }

    public void setTimesOfDay(int timesOfDay) {
        this.timesOfDay = timesOfDay;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getDrugAmount() {
        return drugAmount;
    }

    public void setDrugAmount(String drugAmount) {
        this.drugAmount = drugAmount;
    }

    public String getDrugAmountUnit() {
        return drugAmountUnit;
    }

    public void setDrugAmountUnit(String drugAmountUnit) {
        this.drugAmountUnit = drugAmountUnit;
    }

    public String getDoctorAdvice() {
        return doctorAdvice;
    }

    public void setDoctorAdvice(String doctorAdvice) {
        this.doctorAdvice = doctorAdvice;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Reads -1 until setDataSource is called.
     */
    public int getDataSource() {
        return dataSource;
    }

    public void setDataSource(int dataSource) {
        this.dataSource = dataSource;
    }

}
