/*
 * Hospital list request that adds an area filter of geo ids and a position to the paging and
 * keyword of BaseListReq. Every field is boxed or a String, so whatever the caller leaves unset
 * stays null.
 */
package com.dornemex.mobile.healthmanagement.model.request.hospital;

import com.dornemex.mobile.healthmanagement.model.request.BaseListReq;

/**
 * Hospital list filter: area geo ids and the position that distances are measured from.
 */
public class HospitalListReq extends BaseListReq {
    private String provinceGeoId;
    private String cityGeoId;
    private String countyGeoId;
    /**
     * Like the geo ids, the coordinates are boxed, so a request without a located position leaves
     * both null rather than sending 0.0.
     */
    private Double latitude;
    private Double longitude;

    public String getProvinceGeoId() {
        return provinceGeoId;
    }

    public void setProvinceGeoId(String provinceGeoId) {
        this.provinceGeoId = provinceGeoId;
    }

    public String getCityGeoId() {
        return cityGeoId;
    }

    public void setCityGeoId(String cityGeoId) {
        this.cityGeoId = cityGeoId;
    }

    public String getCountyGeoId() {
        return countyGeoId;
    }

    public void setCountyGeoId(String countyGeoId) {
        this.countyGeoId = countyGeoId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
