/*
 * Holds either one day's monitor entry (date, score, time and weekday text) or a header row with
 * its title, told apart by isHeader. Being Serializable, it can travel in a Bundle only while Date
 * and every other field stay serializable.
 */
package com.dornemex.mobile.healthmanagement.model.response.task;

import java.io.Serializable;
import java.util.Date;

/**
 * One day of the weekly monitor (or a header row), handed to the detail screen in a Bundle.
 */
public class MonitorState implements Serializable {
    private Date date;
    private double score;
    private String time;
    private String week;
    private String headerTitle;
    /**
     * A primitive boolean, so an instance reads as a day row until setHeader(true) is called.
     */
    private boolean isHeader;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }
}
