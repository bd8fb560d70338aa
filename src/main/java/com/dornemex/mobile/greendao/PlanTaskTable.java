/*
 * Data holder with a String id, a username, a primitive double score, three Dates and two Boolean
 * flags, each commented with its column. DaoSession registers this class against
 * planTaskStaticDao, so session-level operations on it go through that DAO.
 */
package com.dornemex.mobile.greendao;

import java.util.Date;

/**
 * One user's plan task statistics for one day, table "PLAN_TASK_STATIC" (see PlanTaskStaticDao).
 */
public class PlanTaskTable {

    private String planTaskStaticId; // PLAN_TASK_STATIC_ID
    private String username; // USERNAME
    /**
     * Primitive double, so unlike every other field it is never null; the no-argument constructor
     * leaves it at 0.0.
     */
    private double currentScore; // CURRENT_SCORE
    private Date staticDate; // STATIC_DATE
    private Date createDate; // CREATE_DATE
    private Date lastModifiedDate; // LAST_MODIFIED_DATE
    /**
     * Boolean objects, so each flag has three states: true, false, and null when it was never set.
     */
    private Boolean statusSync; // STATUS_SYNC
    private Boolean dataSyncFromServer; // DATA_SYNC_FROM_SERVER

    public PlanTaskTable() {
    }

    /**
     * Field order is kept in the arguments; currentScore is a double, so no null can be passed for
     * it.
     */
    public PlanTaskTable(String planTaskStaticId, String username, double currentScore, Date staticDate, Date createDate, Date lastModifiedDate, Boolean statusSync, Boolean dataSyncFromServer) {
        this.planTaskStaticId = planTaskStaticId;
        this.username = username;
        this.currentScore = currentScore;
        this.staticDate = staticDate;
        this.createDate = createDate;
        this.lastModifiedDate = lastModifiedDate;
        this.statusSync = statusSync;
        this.dataSyncFromServer = dataSyncFromServer;
    }

    public String getPlanTaskStaticId() {
        return planTaskStaticId;
    }

    public void setPlanTaskStaticId(String planTaskStaticId) {
        this.planTaskStaticId = planTaskStaticId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Returns 0.0 for a record whose score was never set, which cannot be told apart from a real
     * score of zero.
     */
    public double getCurrentScore() {
        return currentScore;
    }

    public void setCurrentScore(double currentScore) {
        this.currentScore = currentScore;
    }

    public Date getStaticDate() {
        return staticDate;
    }

    public void setStaticDate(Date staticDate) {
        this.staticDate = staticDate;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public Boolean getStatusSync() {
        return statusSync;
    }

    public void setStatusSync(Boolean statusSync) {
        this.statusSync = statusSync;
    }

    public Boolean getDataSyncFromServer() {
        return dataSyncFromServer;
    }

    public void setDataSyncFromServer(Boolean dataSyncFromServer) {
        this.dataSyncFromServer = dataSyncFromServer;
    }

}
