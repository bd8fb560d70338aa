/*
 * Describes one node of a region tree, tagged with one of three levels. The node points up through
 * a parent id and down through its own list of child nodes. It is a plain bean whose accessors
 * only read and write fields.
 */
package com.dornemex.mobile.healthmanagement.model.response.geo;

import java.io.Serializable;
import java.util.List;

public class BaseGeo implements Serializable {
    /**
     * geoName : 省市区名称
     * geoPingYin : 省市区名称拼音
     */

    private String geoId;
    /**
     * Id of the node above. Together with childGeos, this lets the tree be walked either way, but
     * the two are set independently and nothing here keeps them consistent.
     */
    private String pareantGeoId;
    private String geoName;
    private String geoPingYin;
    private List<BaseGeo> childGeos;
    private GeoType geoTypeId;

    public enum GeoType {
        PROVINCE,
        CITY,
        COUNTRY
    }

    public String getGeoId() {
        return geoId;
    }

    public void setGeoId(String geoId) {
        this.geoId = geoId;
    }

    public String getPareantGeoId() {
        return pareantGeoId;
    }

    public void setPareantGeoId(String pareantGeoId) {
        this.pareantGeoId = pareantGeoId;
    }

    public String getGeoName() {
        return geoName;
    }

    public void setGeoName(String geoName) {
        this.geoName = geoName;
    }

    public String getGeoPingYin() {
        return geoPingYin;
    }

    public void setGeoPingYin(String geoPingYin) {
        this.geoPingYin = geoPingYin;
    }

    public List<BaseGeo> getChildGeos() {
        return childGeos;
    }

    public void setChildGeos(List<BaseGeo> childGeos) {
        this.childGeos = childGeos;
    }

    public GeoType getGeoTypeId() {
        return geoTypeId;
    }

    public void setGeoTypeId(GeoType geoTypeId) {
        this.geoTypeId = geoTypeId;
    }
}
