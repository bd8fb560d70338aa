/*
 * Drives the password-change screen in two steps. First sendPasswordVcode asks the server for a
 * verification code, with a bare BaseReq and a VcodeCallback. Then changePassword sends that code
 * with the new password and hands the reply to a PasswordCallback.
 */
package com.dornemex.mobile.healthmanagement.business.account.setting.presenter;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.base.mvp.BasePresenter;
import com.dornemex.mobile.healthmanagement.business.account.setting.view.PasswordView;
import com.dornemex.mobile.healthmanagement.model.request.BaseReq;
import com.dornemex.mobile.healthmanagement.model.request.alertpassword.EditPasswordReq;

public class PasswordPresenter extends BasePresenter<PasswordView> {
    PasswordView view = getView();

    public PasswordPresenter(PasswordView view, Context context) {
        super(view, context);
    }

    /**
     * No loading indicator is shown here, and VcodeCallback never hides one.
     */
    public void sendPasswordVcode() {
        BaseReq baseReq = new BaseReq();
        request(getDataManager().sendEditPasswordCode(toParams(baseReq)), new VcodeCallback(this));
    }

    /**
     * The vcode should come from the sendPasswordVcode step; the server reply goes to
     * PasswordCallback, which hides the loading indicator.
     */
    public void changePassword(String vcode, String password) {
        view.showLoading();
        EditPasswordReq editPasswordReq = new EditPasswordReq();
        editPasswordReq.setNewPassword(password);
        editPasswordReq.setVcode(vcode);
        request(getDataManager().editPassword(toParams(editPasswordReq)), new PasswordCallback(this));
    }
}
