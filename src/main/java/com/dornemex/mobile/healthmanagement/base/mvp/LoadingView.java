/*
 * Messages of several severities, plus showing and hiding a loading indicator.
 */
package com.dornemex.mobile.healthmanagement.base.mvp;

public interface LoadingView {

    void showToast(String message);

    void showMessage(String message);

    void showWarning(String message);

    void showLoading();

    void hideLoading();
}
