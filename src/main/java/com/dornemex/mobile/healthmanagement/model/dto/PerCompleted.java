/*
 * Pairs a day's plan percent with whether the day had any plan task at all, so a zero percent with
 * no tasks can be told apart from zero progress.
 */
package com.dornemex.mobile.healthmanagement.model.dto;

/**
 * Completion of one day's plan tasks.
 */
public class PerCompleted {
    private double percent;
    private boolean isHadPlanTask;

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public boolean isHadPlanTask() {
        return isHadPlanTask;
    }

    public void setHadPlanTask(boolean hadPlanTask) {
        isHadPlanTask = hadPlanTask;
    }
}
