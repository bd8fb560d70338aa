/*
 * Single-callback contract for passing a status string to the screen.
 */
package com.dornemex.mobile.healthmanagement.business.task.view;

public interface TaskStatusView {
    void showStatus(String s);
}
