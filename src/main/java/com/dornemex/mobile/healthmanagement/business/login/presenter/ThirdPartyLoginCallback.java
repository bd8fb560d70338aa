/*
 * Handles the third-party login reply: it saves token, ticket and user details to
 * HealthMgmtApplication, can switch test mode on from the user's labels, then has the view bind
 * the push client and navigate with getItem(2); failures go to showError and onFinally hides
 * loading.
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

class ThirdPartyLoginCallback extends BaseObserver<BaseTokenResponse<UserInfo>, LoginView>{
    final LoginPresenter presenter;

    ThirdPartyLoginCallback(LoginPresenter presenter){
        this.presenter=presenter;
    }

    @Override
    protected void onSuccess(BaseTokenResponse<UserInfo> loginResponseBaseResponse) {


        HealthMgmtApplication.setToken(loginResponseBaseResponse.getAccess_token());
        HealthMgmtApplication.setTicket(loginResponseBaseResponse.getTicket());
        if (loginResponseBaseResponse.getData() != null) {
            HealthMgmtApplication.setUserInfo(loginResponseBaseResponse.getData());
            HealthMgmtApplication.setHasMember(loginResponseBaseResponse.getData().getIsHadBindUser());
            HealthMgmtApplication.setBindingEnabled(loginResponseBaseResponse.getData().getIsTPLoginBindUsername());
            //用户标签中含孕妇标签时开启测试模式
            if (HealthMgmtApplication.getUserInfo() != null) {
                String labels = HealthMgmtApplication.getUserInfo().getUserLabels();
                // A null map from Gson, for example for an empty labels string, becomes an empty
                // set, leaving test mode unchanged.
                if (labels != null) {
                    Gson gson = new Gson();
                    Map<String, CommonAction> commonMap = gson.fromJson(
                            labels,
                            new ThirdPartyLabelsTypeToken(this).getType());
                    Set<Map.Entry<String, CommonAction>> set =
                            commonMap != null ? commonMap.entrySet() : Collections.<Map.Entry<String, CommonAction>>emptySet();
                    // Only switches test mode on; nothing here switches it off when no "PREGNACY"
                    // key appears.
                    for (Map.Entry<String, CommonAction> action : set) {
                        if ("PREGNACY".equals(action.getKey())) {
                            HealthMgmtApplication.setTestMode(true);
                        }
                    }
                }
            }
        }

        presenter.loginView.bindPushClient();
        // When the view is PasswordLoginFragment, position 2 is not read by its getItem, so this
        // login continues exactly like the password login there.
        presenter.loginView.getItem(2);
    }

    @Override
    protected void onFail(int code, String msg) {

        presenter.loginView.showError(code,msg);
    }


    @Override
    protected void onFinally() {
        super.onFinally();
        presenter.loginView.hideLoading();
    }
}
