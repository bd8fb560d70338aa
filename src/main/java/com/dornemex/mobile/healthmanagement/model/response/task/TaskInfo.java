/*
 * Pairs a task title with its description; both are plain strings, null until set, with no checks
 * or formatting here.
 */
package com.dornemex.mobile.healthmanagement.model.response.task;

public class TaskInfo {
    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
