/*
 * Holds the profile of one doctor: name, level, evaluation score, hospital, department, speciality
 * and an avatar address. Every field is a plain property set as received.
 */
package com.dornemex.mobile.healthmanagement.model.response.doctor;

public class DoctorInfo {
    private String doctorName;
    private String level;
    /**
     * evaluateScore is a double, so a score such as 4.5 keeps its fraction; rounding and
     * formatting are left to whoever reads it, and an unset score reads as 0.0.
     */
    private double evaluateScore;
    private String hospitalName;
    private String deptName;
    private String speciality;
    private String avatar;

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public double getEvaluateScore() {
        return evaluateScore;
    }

    public void setEvaluateScore(double evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getSpeciality() {
        return speciality;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
