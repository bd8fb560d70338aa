/*
 * Describes one tip cycle entry tied to a plan task template. It holds its own id, the ids of a
 * template and of a tip cycle item, display texts, a tip template string, a tip time and a
 * creation Timestamp. Every accessor stores or returns its field directly with no checks. As with
 * PlanTaskTempl, no serialVersionUID is declared, so changing the fields changes the derived one.
 */
package com.dornemex.mobile.healthmanagement.model.response.plantask;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 计划任务模板提醒周期项
 */
public class PlanTaskTemplTipCycleItem implements Serializable {

    private String planTaskTemplTipCycleItemId;

    private String planTaskTipCycleItemId;
    /**
     * Holds a value with the same name and type as PlanTaskTempl.planTaskTemplId, so an entry can
     * be matched to its template.
     */
    private String planTaskTemplId;

    private String title;

    private String subTitle;


    private String description;

    private String tipTempl;

    /**
     * This is a String, unlike PlanTask's Date tipTime, so whatever reads it must parse it. No
     * format is enforced here.
     */
    private String tipTime;

    /**
     * java.sql.Timestamp
     */
    private Timestamp createDate;

    public String getPlanTaskTemplTipCycleItemId() {
        return planTaskTemplTipCycleItemId;
    }

    public void setPlanTaskTemplTipCycleItemId(String planTaskTemplTipCycleItemId) {
        this.planTaskTemplTipCycleItemId = planTaskTemplTipCycleItemId;
    }

    public String getPlanTaskTipCycleItemId() {
        return planTaskTipCycleItemId;
    }

    public void setPlanTaskTipCycleItemId(String planTaskTipCycleItemId) {
        this.planTaskTipCycleItemId = planTaskTipCycleItemId;
    }

    public String getPlanTaskTemplId() {
        return planTaskTemplId;
    }

    public void setPlanTaskTemplId(String planTaskTemplId) {
        this.planTaskTemplId = planTaskTemplId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTipTime() {
        return tipTime;
    }

    public void setTipTime(String tipTime) {
        this.tipTime = tipTime;
    }

    public Timestamp getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
    }

    public String getTipTempl() {
        return tipTempl;
    }

    public void setTipTempl(String tipTempl) {
        this.tipTempl = tipTempl;
    }
}
