/*
 * Data holder of nine Strings and a Date for rows of PLAN_TASK_TEMPL_TIP_CYCLE_ITEM.
 * PlanTaskTemplTipCycleItemDao reads and writes the fields by position in the order they are
 * declared here, so name is the first column and the primary key, and createDate is the last. The
 * trailing comments give each field's column.
 */
package com.dornemex.mobile.greendao;

import java.util.Date;

/**
 * A tip cycle item of a plan task template, table "PLAN_TASK_TEMPL_TIP_CYCLE_ITEM" (see PlanTaskTemplTipCycleItemDao).
 */
public class NoteRecord {

    /**
     * The DAO uses name as the entity key: getKey() and updateKeyAfterInsert() both return it. It
     * must be non-null and unique before an insert, since its column is a NOT NULL primary key.
     */
    private String name; // PLAN_TASK_TEMPL_TIP_CYCLE_ITEM_ID
    private String planTaskTemplId; // PLAN_TASK_TEMPL_ID
    private String imageUrl; // PLAN_TASK_TIP_CYCLE_ITEM_ID
    private String type; // TITLE
    private String version; // TIP_TEMPL
    private String author; // CYCLE_TYPE
    private String source; // CYCLE_VALUE
    private String tag; // CYCLE_VALUE_NAME
    private String summary; // TIP_TIME
    /**
     * The DAO saves this as epoch milliseconds and rebuilds a new Date from them on read.
     */
    private Date createDate; // CREATE_DATE

    public NoteRecord() {
    }

    /**
     * The DAO's readEntity passes columns 0 to 9 to these parameters in exactly this order, so
     * reordering them moves data between columns.
     */
    public NoteRecord(String name, String planTaskTemplId, String imageUrl, String type, String version, String author, String source, String tag, String summary, Date createDate) {
        this.name = name;
        this.planTaskTemplId = planTaskTemplId;
        this.imageUrl = imageUrl;
        this.type = type;
        this.version = version;
        this.author = author;
        this.source = source;
        this.tag = tag;
        this.summary = summary;
        this.createDate = createDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlanTaskTemplId() {
        return planTaskTemplId;
    }

    public void setPlanTaskTemplId(String planTaskTemplId) {
        this.planTaskTemplId = planTaskTemplId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

}
