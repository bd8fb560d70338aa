/*
 * Handles the reply to the ID bind. On success the application-wide cached user is updated, on
 * failure the view gets error code 0, and in either case the loading state ends.
 */
package com.dornemex.mobile.healthmanagement.business.account.bind.presenter;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.account.bind.view.AccountBindView;
import com.dornemex.mobile.healthmanagement.model.response.BaseResponse;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;

/**
 * On success the cached user takes the bound name and counts as complete, with the holder as a
 * member.
 */
class BindIdCardCallback extends BaseObserver<BaseResponse, AccountBindView> {
    final AccountBindPresenter presenter;
    final String name;

    BindIdCardCallback(AccountBindPresenter presenter, String name) {
        this.presenter = presenter;
        this.name = name;
    }

    @Override
    protected void onSuccess(BaseResponse response) {
        UserInfo userInfo = HealthMgmtApplication.getUserInfo();
        // With no cached user the flags are skipped, yet the view is still told the bind finished.
        if (userInfo != null) {
            userInfo.setName(name);
            userInfo.setIsUserInfoPerfect(true);
            userInfo.setIsHadBindUser(true);
            // The changed object is handed back to setUserInfo only after all three setters have
            // run.
            HealthMgmtApplication.setUserInfo(userInfo);
            HealthMgmtApplication.setHasMember(true);
        }
        presenter.view.getItem(0);
    }

    @Override
    protected void onFail(int code, String msg) {
        presenter.view.showError(0, msg);
    }

    @Override
    protected void onFinally() {
        // The base cleanup runs before the loading state is hidden.
        super.onFinally();
        presenter.view.hideLoading();
    }
}
