/*
 * Callbacks a presenter uses to show errors, steps, tips, actions and numbered results, and to
 * close the screen.
 */
package com.dornemex.mobile.healthmanagement.base.mvp;

import android.view.View;

public interface BaseView extends LoadingView {

    void showError(int action, String message);

    void showStep(int step);

    void getItem(int position);

    public void showTip(String text);

    public void showAction(String actionText, View.OnClickListener clickListener);

    public void finishView();
}
