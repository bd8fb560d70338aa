/*
 * Names a city and a day offset for a weather request; day is a primitive int, so leaving it unset
 * gives an offset of 0.
 */
package com.dornemex.mobile.healthmanagement.model.request.wealther;

import com.dornemex.mobile.healthmanagement.model.request.BaseReq;

/**
 * Weather of a city (name without "市") for a day offset.
 */
public class WealtherRequest extends BaseReq {
    private int day;
    private String city;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
