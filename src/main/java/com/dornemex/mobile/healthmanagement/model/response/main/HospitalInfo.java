/*
 * Holds a hospital's name, picture and link as three strings, filled once through the only
 * constructor and changeable afterwards through setters.
 */
package com.dornemex.mobile.healthmanagement.model.response.main;

public class HospitalInfo {
    private String hospitalName;
    private String hospitalPic;
    private String hospitalHref;


    /**
     * With no no-argument constructor, each instance must be built with all three values, though
     * any of them may be null since none is checked.
     */
    public HospitalInfo(String hospitalName, String hospitalPic, String hospitalHref) {
        this.hospitalName = hospitalName;
        this.hospitalPic = hospitalPic;
        this.hospitalHref = hospitalHref;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getHospitalPic() {
        return hospitalPic;
    }

    public void setHospitalPic(String hospitalPic) {
        this.hospitalPic = hospitalPic;
    }

    public String getHospitalHref() {
        return hospitalHref;
    }

    public void setHospitalHref(String hospitalHref) {
        this.hospitalHref = hospitalHref;
    }
}
