/*
 * Handles the password-login reply: on success it stores token, ticket and user details in
 * HealthMgmtApplication, sets test mode from the user's label JSON, then asks the view to bind the
 * push client and move on with getItem(0). Failures go to showError with code and message, and
 * onFinally hides the loading indicator after the base class's own cleanup.
 */
package com.dornemex.mobile.healthmanagement.business.login.presenter;

import com.google.gson.Gson;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.login.view.LoginView;
import com.dornemex.mobile.healthmanagement.model.response.BaseTokenResponse;
import com.dornemex.mobile.healthmanagement.model.response.find.CommonAction;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

class PasswordLoginCallback extends BaseObserver<BaseTokenResponse<UserInfo>, LoginView> {
    final LoginPresenter presenter;

    PasswordLoginCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseTokenResponse<UserInfo> response) {
        HealthMgmtApplication.setToken(response.getAccess_token());
        HealthMgmtApplication.setTicket(response.getTicket());
        // When the reply has no data, token and ticket are still saved and navigation still
        // happens, with whatever user info was stored before.
        if (response.getData() != null) {
            HealthMgmtApplication.setUserInfo(response.getData());
            HealthMgmtApplication.setBindingEnabled(response.getData().getIsTPLoginBindUsername());
            HealthMgmtApplication.setHasMember(response.getData().getIsHadBindUser());

            //根据用户标签是否为孕妇设置测试模式
            if (HealthMgmtApplication.getUserInfo() != null) {
                String labels = HealthMgmtApplication.getUserInfo().getUserLabels();
                if (labels != null) {
                    Gson gson = new Gson();
                    Map<String, CommonAction> commonMap = gson.fromJson(
                            labels,
                            new PasswordLoginLabelsTypeToken(this).getType());
                    // Gson returns null for an empty labels string, so an empty set is used
                    // instead; with no entries the loop leaves test mode as it was.
                    Set<Map.Entry<String, CommonAction>> set =
                            commonMap != null ? commonMap.entrySet() : Collections.<Map.Entry<String, CommonAction>>emptySet();
                    // A "PREGNACY" key turns test mode on and any other label turns it off; the
                    // loop stops at that key so a later entry cannot switch it off again.
                    for (Map.Entry<String, CommonAction> action : set) {
                        if ("PREGNACY".equals(action.getKey())) {
                            HealthMgmtApplication.setTestMode(true);
                            break;
                        } else {
                            HealthMgmtApplication.setTestMode(false);
                        }
                    }
                }
            }
        }
        // The session is stored before getItem, which reads the user code from
        // HealthMgmtApplication to build the redirect URL.
        presenter.loginView.bindPushClient();
        presenter.loginView.getItem(0);
    }

    @Override
    protected void onFail(int code, String msg) {
        presenter.loginView.showError(code, msg);
    }

    @Override
    protected void onFinally() {
        super.onFinally();
        presenter.loginView.hideLoading();
    }
}
