/*
 * Holds a single plan task id as the params object of MessageTypeValue.
 */
package com.dornemex.mobile.healthmanagement.model.response.message;

public class TypeValue {

    private String PlanTaskId;

    public String getPlanTaskId() {
        return PlanTaskId;
    }

    public void setPlanTaskId(String planTaskId) {
        PlanTaskId = planTaskId;
    }

}
