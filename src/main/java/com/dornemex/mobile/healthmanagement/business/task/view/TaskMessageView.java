/*
 * Single-callback contract for passing a message string to the screen.
 */
package com.dornemex.mobile.healthmanagement.business.task.view;

public interface TaskMessageView {
    void showMessage4(String s);
}
