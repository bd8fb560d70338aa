/*
 * Plain holder for one day's plan-task statistics: a score, a short and a full weekday label, the
 * date, and whether any plan task existed that day.
 */
package com.dornemex.mobile.healthmanagement.model.dto;

import java.util.Date;

public class PlanTaskStatistics{
    /**
     * Boxed Double, so an unset score stays null instead of 0.0; unboxing it without a check
     * throws NullPointerException.
     */
    private Double score;
    private String shortWeekCN;
    private String weekCN;
    private Date date;
    private boolean isHadPlanTask;

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public String getShortWeekCN() {
        return shortWeekCN;
    }

    public void setShortWeekCN(String shortWeekCN) {
        this.shortWeekCN = shortWeekCN;
    }

    public String getWeekCN() {
        return weekCN;
    }

    public void setWeekCN(String weekCN) {
        this.weekCN = weekCN;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * Getter and setter drop the "is" prefix of the field, so the property reads as hadPlanTask.
     */
    public boolean isHadPlanTask() {
        return isHadPlanTask;
    }

    public void setHadPlanTask(boolean hadPlanTask) {
        isHadPlanTask = hadPlanTask;
    }
}
