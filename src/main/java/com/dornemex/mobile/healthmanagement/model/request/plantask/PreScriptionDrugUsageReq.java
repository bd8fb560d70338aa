/*
 * Describes how one prescribed drug is taken: the days of use, the times per day, the usage and
 * dosage text, a mark, and the drug id. It is Serializable and pins its serialization version
 * number.
 */
package com.dornemex.mobile.healthmanagement.model.request.plantask;

import java.io.Serializable;

public class PreScriptionDrugUsageReq implements Serializable{
    /**
     * Fixed version id; changing it makes Java deserialization reject streams written with the old
     * value.
     */
    private static final long serialVersionUID = -7856070548453118853L;
    private String mark;
    /**
     * These primitive counts default to 0 and accept any int, negative values included.
     */
    private int useDay;
    private int timesOfDay;
    private String usage;
    private String recipeDosage;
    private String preScriptionDrugId;

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public int getUseDay() {
        return useDay;
    }

    public void setUseDay(int useDay) {
        this.useDay = useDay;
    }

    public int getTimesOfDay() {
        return timesOfDay;
    }

    public void setTimesOfDay(int timesOfDay) {
        this.timesOfDay = timesOfDay;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getRecipeDosage() {
        return recipeDosage;
    }

    public void setRecipeDosage(String recipeDosage) {
        this.recipeDosage = recipeDosage;
    }

    public String getPreScriptionDrugId() {
        return preScriptionDrugId;
    }

    public void setPreScriptionDrugId(String preScriptionDrugId) {
        this.preScriptionDrugId = preScriptionDrugId;
    }
}
