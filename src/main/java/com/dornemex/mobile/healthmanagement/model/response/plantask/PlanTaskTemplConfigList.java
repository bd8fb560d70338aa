/*
 * Groups four lists that come back together as one configuration: templates, template tip cycle
 * items, tip cycle items, and plan task types held as RelatedRecord objects.
 */
package com.dornemex.mobile.healthmanagement.model.response.plantask;

import com.dornemex.mobile.greendao.RelatedRecord;

import java.util.List;

public class PlanTaskTemplConfigList {

    /**
     * Each getter returns the stored list itself, so changes a caller makes to it show up here.
     * The lists stay null until set.
     */
    private List<PlanTaskTempl> planTaskTempls;

    /**
     * Entries can be matched to planTaskTempls through their planTaskTemplId field.
     */
    private List<PlanTaskTemplTipCycleItem> planTaskTemplTipCycleItems;

    private List<PlanTaskTipCycleItem> planTaskTipCycleItems;

    private List<RelatedRecord> planTaskTypes;

    public List<PlanTaskTempl> getPlanTaskTempls() {
        return planTaskTempls;
    }

    public void setPlanTaskTempls(List<PlanTaskTempl> planTaskTempls) {
        this.planTaskTempls = planTaskTempls;
    }

    public List<PlanTaskTemplTipCycleItem> getPlanTaskTemplTipCycleItems() {
        return planTaskTemplTipCycleItems;
    }

    public void setPlanTaskTemplTipCycleItems(List<PlanTaskTemplTipCycleItem> planTaskTemplTipCycleItems) {
        this.planTaskTemplTipCycleItems = planTaskTemplTipCycleItems;
    }

    public List<PlanTaskTipCycleItem> getPlanTaskTipCycleItems() {
        return planTaskTipCycleItems;
    }

    public void setPlanTaskTipCycleItems(List<PlanTaskTipCycleItem> planTaskTipCycleItems) {
        this.planTaskTipCycleItems = planTaskTipCycleItems;
    }

    public List<RelatedRecord> getPlanTaskTypes() {
        return planTaskTypes;
    }

    public void setPlanTaskTypes(List<RelatedRecord> planTaskTypes) {
        this.planTaskTypes = planTaskTypes;
    }
}
