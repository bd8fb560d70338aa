/*
 * Drives the registration screen's server calls: each method builds a request, passes it to
 * BasePresenter's request and hands the reply to a callback class in this package. The code step
 * chains checkPhoneAndSendCode through PhoneCheckCallback into sendVerifyCode. register and
 * verifyIdentity show a loading state that their callbacks close in onFinally.
 */
package com.dornemex.mobile.healthmanagement.business.register.presenter;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.base.mvp.BasePresenter;
import com.dornemex.mobile.healthmanagement.business.register.view.RegisterView;
import com.dornemex.mobile.healthmanagement.model.request.register.RegisterReq;

/**
 * 注册
 */

public class RegisterPresenter extends BasePresenter<RegisterView> {

    public RegisterPresenter(RegisterView view, Context context) {
        super(view, context);
    }

    /**
     * 校验手机号是否可用并发送验证码
     */
    public void checkPhoneAndSendCode(String phone, String password) {
        // The chosen password is checked first; the code is sent only after the check succeeds,
        // from PhoneCheckCallback.
        request(getDataManager().validatePassword(password), new PhoneCheckCallback(this, phone));
    }

    /**
     * 验证码
     */
    public void sendVerifyCode(String phone) {
        // Called directly or from PhoneCheckCallback; no loading is shown here, and
        // SendCodeCallback calls hideProgress on success.
        request(getDataManager().sendRegistrationCode(phone), new SendCodeCallback(this));
    }

    /**
     * 注册
     */
    public void register(String phone, String vcode, String name, String password) {
        getView().showLoading();
        RegisterReq req = new RegisterReq();
        req.setPhone(phone);
        req.setVcode(vcode);
        // The phone number also serves as the account nickname.
        req.setNickname(phone);
        req.setPassword(password);
        request(getDataManager().registerUser(toParams(req)), new RegisterCallback(this));
    }

    /**
     * 验证身份（绑定用户信息）
     */
    public void verifyIdentity(String name, String idCard) {
        getView().showLoading();
        RegisterReq req = new RegisterReq();
        req.setName(name);
        req.setIdcard(idCard);
        request(getDataManager().bindIdCardForRegister(toParams(req)), new BindUserCallback(this));
    }
}
