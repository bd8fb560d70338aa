/*
 * Handles the identity-binding reply requested by RegisterPresenter.verifyIdentity. A usable reply
 * updates the cached user's status flags and moves the view on with getItem(0), while a failed
 * call shows the server message.
 */
package com.dornemex.mobile.healthmanagement.business.register.presenter;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.register.view.RegisterView;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;
import com.dornemex.mobile.healthmanagement.model.response.register.CompleteUserResponse;

class BindUserCallback extends BaseObserver<CompleteUserResponse, RegisterView> {
    final RegisterPresenter presenter;

    BindUserCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CompleteUserResponse response) {
        // A null response and a null data field both count as a failed binding, reported with code
        // 0.
        if (response == null || response.getData() == null) {
            presenter.getView().showError(0,"绑定失败！");
        } else {
            // 绑定成功，修改状态
            UserInfo responseUserInfo = response.getData();
            if (responseUserInfo != null) {
                // Only the info-complete and bound-user flags are merged into the user held by
                // HealthMgmtApplication, so its other fields keep their earlier values; the user
                // is then stored again, and hasMember mirrors the bound-user flag.
                UserInfo userInfo = HealthMgmtApplication.getUserInfo();
                userInfo.setIsUserInfoPerfect(responseUserInfo.getIsUserInfoPerfect());
                userInfo.setIsHadBindUser(responseUserInfo.getIsHadBindUser());
                HealthMgmtApplication.setUserInfo(userInfo);
                HealthMgmtApplication.setHasMember(responseUserInfo.getIsHadBindUser());
            }
            presenter.getView().getItem(0);
        }
    }

    @Override
    protected void onFail(int code, String msg) {
        presenter.getView().showError(0, msg);
    }

    @Override
    protected void onFinally() {
        super.onFinally();
        // Closes the loading opened in verifyIdentity, on success or failure alike.
        presenter.getView().hideLoading();
    }
}
