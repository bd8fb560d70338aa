/*
 * Handles the server's reply to an avatar upload started by AvatarPresenter, reaching the screen
 * through the presenter's view field. On success with a non-empty returned string, it shows the
 * new avatar, saves it into the cached user info and shows a toast. On failure it reports the
 * message, and in all cases it finally hides the loading indicator.
 */
package com.dornemex.mobile.healthmanagement.business.account.setting.presenter;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.account.setting.view.AvatarView;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;

class AvatarCallback extends BaseObserver<BaseDataResponse<String>, AvatarView> {
    final AvatarPresenter presenter;

    AvatarCallback(AvatarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseDataResponse<String> data) {
        // Runs on every success, before the data check, so it happens even when no avatar string
        // comes back.
        presenter.view.getItem(1);
        if (StringUtils.isNotEmpty(data.getData())) {
            presenter.view.onAvatarChanged(data.getData());
            // The cached UserInfo is read, changed and written back so later screens see the new
            // avatar.
            UserInfo userInfo = HealthMgmtApplication.getUserInfo();
            userInfo.setAvatar(data.getData());
            HealthMgmtApplication.setUserInfo(userInfo);
            presenter.view.showToast("头像更换成功");
        }
    }

    @Override
    protected void onFail(int i, String s) {
        presenter.view.showError(1, s);
    }

    @Override
    protected void onFinally() {
        super.onFinally();
        // Pairs with the showLoading call made in uploadAvatar.
        presenter.view.hideLoading();
    }
}
