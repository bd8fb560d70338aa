/*
 * Holds one detail name; it implements Serializable so it can sit inside a serialized object
 * graph.
 */
package com.dornemex.mobile.healthmanagement.model.response.medicalrecord;

import java.io.Serializable;

/**
 * One item of a treatment; serializable because TreatmentDetail is.
 */
public class DrugDetail implements Serializable {
    private String detailName;

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }
}
