/*
 * Single-callback contract for passing a notice string to the screen.
 */
package com.dornemex.mobile.healthmanagement.business.task.view;

public interface TaskNoticeView {
    void showNotice(String s);
}
