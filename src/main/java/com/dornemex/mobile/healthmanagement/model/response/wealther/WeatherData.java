/*
 * Holds one weather answer: city, low and high temperature, a weather text, a PM2.5 description
 * and a list of outdoor indexes. The temperatures are ints, so a missing value reads as 0, which
 * looks the same as a real reading of 0.
 */
package com.dornemex.mobile.healthmanagement.model.response.wealther;

import java.util.List;

public class WeatherData {
    private String currentCity;
    private int lowTemperature;
    private int heightTemperature;
    private String weather;
    private String pm25Des;
    /**
     * Null until set, so readers must check before iterating; each entry pairs a type with its
     * text.
     */
    private List<OutdoorIndex> outdoorIndexs;

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public int getLowTemperature() {
        return lowTemperature;
    }

    public void setLowTemperature(int lowTemperature) {
        this.lowTemperature = lowTemperature;
    }

    public int getHeightTemperature() {
        return heightTemperature;
    }

    public void setHeightTemperature(int heightTemperature) {
        this.heightTemperature = heightTemperature;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getPm25Des() {
        return pm25Des;
    }

    public void setPm25Des(String pm25Des) {
        this.pm25Des = pm25Des;
    }

    public List<OutdoorIndex> getOutdoorIndexs() {
        return outdoorIndexs;
    }

    public void setOutdoorIndexs(List<OutdoorIndex> outdoorIndexs) {
        this.outdoorIndexs = outdoorIndexs;
    }
}
