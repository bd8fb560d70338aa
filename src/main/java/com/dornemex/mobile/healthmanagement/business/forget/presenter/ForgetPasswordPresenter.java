/*
 * Sends the reset code and resets the password for the forgotten-password screen. Each call is
 * handed to request with a callback, and the callbacks report through the view field.
 */
package com.dornemex.mobile.healthmanagement.business.forget.presenter;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.base.mvp.BasePresenter;
import com.dornemex.mobile.healthmanagement.business.forget.view.ForgetPasswordView;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordView> {
    /**
     * Field initializers run after the super constructor returns, so this holds what getView()
     * gives once BasePresenter is set up. Both callbacks read this field rather than calling
     * getView().
     */
    ForgetPasswordView view = getView();

    public ForgetPasswordPresenter(ForgetPasswordView view, Context context) {
        super(view, context);
    }

    /**
     * 发送忘记密码验证码
     */
    public void sendVerifyCode(String phone) {
        request(getDataManager().sendResetPasswordCode(phone), new SendCodeCallback(this));
    }

    /**
     * 忘记密码重置密码
     */
    public void resetPassword(String phone, String verifyCode, String newPassword) {
        // Paired with hideLoading in ResetPasswordCallback.onFinally.
        view.showLoading();
        request(getDataManager().resetPassword(phone, verifyCode, newPassword), new ResetPasswordCallback(this));
    }
}
