/*
 * Adds a second show and hide loading pair to BaseView, which SendCodeCallback calls around its
 * message.
 */
package com.dornemex.mobile.healthmanagement.business.forget.view;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseView;

/**
 * 忘记密码界面接口
 */
public interface ForgetPasswordView extends BaseView {
    void showLoading2();

    void hideLoading2();
}
