/*
 * Plain holder of a place's names, geo ids and coordinates, read and written through getters and
 * setters with no checks or derived values.
 */
package com.dornemex.mobile.healthmanagement.model.dto;

/**
 * A located or picked place: names and geo ids of province, city and district (the district
 * is kept under country), the text shown for it, and its coordinates.
 */
public class GeoLocation {
    private String provinceName;
    /**
     * The geo ids are strings, the same type HospitalListReq uses for its provinceGeoId, cityGeoId
     * and countyGeoId.
     */
    private String provinceGeoId;
    private String cityName;
    private String cityGeoId;
    private String countryName;
    private String countryGeoId;
    /**
     * Held apart from the name parts; nothing here builds it from them, so it has to be set
     * separately.
     */
    private String locationShowName;
    /**
     * The coordinates are boxed Double, so a place without a fix can keep null rather than 0.0,
     * which would be a real position.
     */
    private Double latitude;
    private Double longitude;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceGeoId() {
        return provinceGeoId;
    }

    public void setProvinceGeoId(String provinceGeoId) {
        this.provinceGeoId = provinceGeoId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityGeoId() {
        return cityGeoId;
    }

    public void setCityGeoId(String cityGeoId) {
        this.cityGeoId = cityGeoId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryGeoId() {
        return countryGeoId;
    }

    public void setCountryGeoId(String countryGeoId) {
        this.countryGeoId = countryGeoId;
    }

    public String getLocationShowName() {
        return locationShowName;
    }

    public void setLocationShowName(String locationShowName) {
        this.locationShowName = locationShowName;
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
