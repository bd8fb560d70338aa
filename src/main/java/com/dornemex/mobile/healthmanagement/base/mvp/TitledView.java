/*
 * Adds a titled message dialog to the base view callbacks.
 */
package com.dornemex.mobile.healthmanagement.base.mvp;

public interface TitledView extends BaseView {
    public void showDialog(String title, String message);
}
