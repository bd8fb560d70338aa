/*
 * Pairs a score with a long date value; unlike most request bodies here, it does not extend
 * BaseReq.
 */
package com.dornemex.mobile.healthmanagement.model.request.plantask;

public class PlanTaskStaticReq {
    /**
     * Boxed Double, so it is null when unset.
     */
    private Double currentSore;
    /**
     * Primitive long, so it defaults to 0 when unset.
     */
    private long date;

    public Double getCurrentSore() {
        return currentSore;
    }

    public void setCurrentSore(Double currentSore) {
        this.currentSore = currentSore;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
