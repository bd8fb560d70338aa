/*
 * Plain holder for one PLAN_TASK_TYPE row: PlanTaskTypeDao builds it through the two-argument
 * constructor in column order, and the no-argument constructor and setters serve other fillers.
 */
package com.dornemex.mobile.greendao;

/**
 * A plan task type, table "PLAN_TASK_TYPE" (see PlanTaskTypeDao). Gson also fills it from the server's
 * "planTaskTypes" list, so the field names are the JSON names.
 */
public class RelatedRecord {

    private String planTaskTypeId; // PLAN_TASK_TYPE_ID
    private String title; // TITLE

    public RelatedRecord() {
    }

    public RelatedRecord(String planTaskTypeId, String title) {
        this.planTaskTypeId = planTaskTypeId;
        this.title = title;
    }

    public String getPlanTaskTypeId() {
        return planTaskTypeId;
    }

    public void setPlanTaskTypeId(String planTaskTypeId) {
        this.planTaskTypeId = planTaskTypeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
