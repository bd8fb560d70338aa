/*
 * Pairs an outdoor index type with its description text; the type is an OutdoorIndexTypes value,
 * so it holds only one of that type's constants, or null.
 */
package com.dornemex.mobile.healthmanagement.model.response.wealther;

public class OutdoorIndex {
    private OutdoorIndexTypes outdoorIndexType;
    private String description;

    public OutdoorIndexTypes getOutdoorIndexType() {
        return outdoorIndexType;
    }

    public void setOutdoorIndexType(OutdoorIndexTypes outdoorIndexType) {
        this.outdoorIndexType = outdoorIndexType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
