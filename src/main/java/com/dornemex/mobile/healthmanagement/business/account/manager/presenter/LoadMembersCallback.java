/*
 * Turns the member-list response into view state for MemberPresenter. It sorts the members,
 * records in the presenter and in HealthMgmtApplication whether any exist, picks the bind-start or
 * bind-finish state and a count message against a limit of five, and fills the adapter. A null
 * data list changes nothing except hiding the loading indicator.
 */
package com.dornemex.mobile.healthmanagement.business.account.manager.presenter;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.account.manager.view.BindUserInfoCallback;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.model.response.bind.BindUserInfo;

import java.util.Collections;
import java.util.List;

class LoadMembersCallback extends BaseObserver<BaseDataResponse<List<BindUserInfo>>, BindUserInfoCallback> {
    final MemberPresenter presenter;

    LoadMembersCallback(MemberPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseDataResponse<List<BindUserInfo>> response) {
        List<BindUserInfo> members = response.getData();
        if (members != null) {
            // Sorting uses BindUserInfo's natural order and reorders the list in place before it
            // reaches the adapter.
            Collections.sort(members);
            if (members.size() <= 0) {
                presenter.hasMembers = false;
                presenter.membersView.onBindStart();
                presenter.membersView.onReset();
                HealthMgmtApplication.setHasMember(false);
            } else {
                // Five is the limit. With 5 members, onBindStart runs and the message reads
                // 已添加满5人. With 3 members, onBindFinish runs and the message shows 3 added and 5 -
                // 3 = 2 still allowed.
                if (members.size() >= 5) {
                    presenter.membersView.onBindStart();
                    presenter.membersView.showMessage2("已添加满" + members.size() + "人");
                } else {
                    if (members.size() > 0) {
                        presenter.membersView.onBindFinish();
                        presenter.membersView.showMessage2("你已经添加" + members.size() + "人，还能添加" + (5 - members.size()) + "人");
                    }
                }
                presenter.hasMembers = true;
                HealthMgmtApplication.setHasMember(true);
                // The first non-empty load builds the adapter through showMembers; later loads
                // replace the items in the existing adapter.
                if (presenter.memberAdapter == null) {
                    presenter.showMembers(members);
                } else {
                    presenter.memberAdapter.clear();
                    presenter.memberAdapter.addItems(members);
                }
            }
        }
    }

    @Override
    protected void onFail(int code, String msg) {
        // Failures are reported to the view with code 1 and the server's message.
        presenter.membersView.showError(1, msg);
    }

    @Override
    protected void onFinally() {
        super.onFinally();
        presenter.membersView.hideLoading();
    }
}
