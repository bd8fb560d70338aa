/*
 * Pairs a hospital name with the health card number bound there; both are strings, null until set,
 * and neither is checked for format.
 */
package com.dornemex.mobile.healthmanagement.model.response.card;

public class UserBindCard {
    private String hospitalName;
    private String healthcardNo;

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getHealthcardNo() {
        return healthcardNo;
    }

    public void setHealthcardNo(String healthcardNo) {
        this.healthcardNo = healthcardNo;
    }
}
