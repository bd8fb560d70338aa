/*
 * Handles the outcome of an add-member request for MemberPresenter. On success it marks the app as
 * having a member and reloads the list; on failure it shows the message; in every case it hides
 * the loading indicator.
 */
package com.dornemex.mobile.healthmanagement.business.account.manager.presenter;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.account.manager.view.BindUserInfoCallback;
import com.dornemex.mobile.healthmanagement.model.response.BaseResponse;

class AddMemberCallback extends BaseObserver<BaseResponse, BindUserInfoCallback> {
    final MemberPresenter presenter;

    AddMemberCallback(MemberPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResponse response) {
        // getItem(0) is called on the view before the reload, and its return value is not kept.
        presenter.membersView.getItem(0);
        HealthMgmtApplication.setHasMember(true);
        presenter.loadMembers();
    }

    @Override
    protected void onFail(int code, String msg) {
        // Failures go to the view with code 0 and the server's message.
        presenter.membersView.showError(0, msg);
    }

    @Override
    protected void onFinally() {
        super.onFinally();
        presenter.membersView.hideLoading();
    }
}
