/*
 * Callbacks a presenter uses to update the main task screen: loading state, message text, a count,
 * and a refresh.
 */
package com.dornemex.mobile.healthmanagement.business.main.view;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseView;

public interface MainTaskView extends BaseView {
    void setLoading(boolean state);

    void showMessage3(String message);

    void showCount(int count);

    void refresh();
}
