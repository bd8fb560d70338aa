/*
 * Single-callback contract for passing an error message string to the screen.
 */
package com.dornemex.mobile.healthmanagement.business.task.view;

public interface ErrorView {
    void showError(String s);
}
