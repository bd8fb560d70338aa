/*
 * Handles the SMS-code login reply like the password login: session data goes into
 * HealthMgmtApplication, labels can switch test mode on, and the view binds the push client and
 * then navigates with getItem(0); failures reach showError and onFinally hides loading.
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

class SmsLoginCallback extends BaseObserver<BaseTokenResponse<UserInfo>, LoginView> {

    final LoginPresenter presenter;

    SmsLoginCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseTokenResponse<UserInfo> loginResponseBaseResponse) {


        HealthMgmtApplication.setToken(loginResponseBaseResponse.getAccess_token());
        HealthMgmtApplication.setTicket(loginResponseBaseResponse.getTicket());
        // Without data only token and ticket change; push binding and navigation still follow.
        if (loginResponseBaseResponse.getData() != null) {
            HealthMgmtApplication.setUserInfo(loginResponseBaseResponse.getData());
            HealthMgmtApplication.setBindingEnabled(loginResponseBaseResponse.getData().getIsTPLoginBindUsername());
            HealthMgmtApplication.setHasMember(loginResponseBaseResponse.getData().getIsHadBindUser());

            //用户标签中含孕妇标签时开启测试模式
            if (HealthMgmtApplication.getUserInfo() != null) {
                String labels = HealthMgmtApplication.getUserInfo().getUserLabels();
                if (labels != null) {
                    Gson gson = new Gson();
                    Map<String, CommonAction> commonMap = gson.fromJson(
                            labels,
                            new SmsLoginLabelsTypeToken(this).getType());
                    Set<Map.Entry<String, CommonAction>> set =
                            commonMap != null ? commonMap.entrySet() : Collections.<Map.Entry<String, CommonAction>>emptySet();
                    // Test mode is only ever set to true here; labels without the "PREGNACY" key,
                    // or a null or empty map, leave it unchanged, and the loop keeps running after
                    // a match.
                    for (Map.Entry<String, CommonAction> action : set) {
                        if ("PREGNACY".equals(action.getKey())) {
                            HealthMgmtApplication.setTestMode(true);
                        }
                    }
                }
            }


        }

        // bindPushClient runs before getItem, so the bind request is sent before the view switches
        // activities and finishes the login screens.
        presenter.loginView.bindPushClient();

        presenter.loginView.getItem(0);
    }

    @Override
    protected void onFail(int error, String desc) {
        presenter.loginView.showError(error, desc);
    }

    @Override
    protected void onFinally() {
        super.onFinally();
        presenter.loginView.hideLoading();
    }
}
