/*
 * Holds the detail of one bound member: identity, age, location, phone, the number of health cards
 * and the certification status as text. Every field is set as received; nothing here checks that
 * the status is one of its four values.
 */
package com.dornemex.mobile.healthmanagement.model.response.bind;

/**
 * certificationStatus is WAIT_SUBMIT, WAIT_CHECK, VALID_FAIL or VALID_SUCCESS.
 */
public class BindUserInfoDetail {
    private String name;
    private String idcard;
    private String gender;
    /**
     * age and healthcardCount are primitive ints, so an unset value reads as 0, which cannot be
     * told apart from a real zero.
     */
    private int age;
    private String location;
    private String phone;
    private int healthcardCount;
    private String certificationStatus;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getHealthcardCount() {
        return healthcardCount;
    }

    public void setHealthcardCount(int healthcardCount) {
        this.healthcardCount = healthcardCount;
    }

    public String getCertificationStatus() {
        return certificationStatus;
    }

    public void setCertificationStatus(String certificationStatus) {
        this.certificationStatus = certificationStatus;
    }
}
