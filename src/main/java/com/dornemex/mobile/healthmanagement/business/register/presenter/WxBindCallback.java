/*
 * Finishes a WeChat account binding requested by WxBindPresenter.bindWxAccount. A reply with data
 * replaces the cached user, token and ticket in HealthMgmtApplication, turns on test mode when the
 * user's labels hold a "PREGNACY" key, copies the bound-member status and advances the view with
 * getItem(0). A reply without data shows "绑定失败！". Errors show the server's code and message, and
 * onFinally ends the loading that bindWxAccount started.
 */
package com.dornemex.mobile.healthmanagement.business.register.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.register.view.WxBindView;
import com.dornemex.mobile.healthmanagement.model.response.BaseTokenResponse;
import com.dornemex.mobile.healthmanagement.model.response.find.CommonAction;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;

import java.util.Map;

class WxBindCallback extends BaseObserver<BaseTokenResponse<UserInfo>, WxBindView> {
    final WxBindPresenter presenter;

    WxBindCallback(WxBindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseTokenResponse<UserInfo> response) {
        // Returning here skips every cache write, so a reply without data leaves the earlier user,
        // token and ticket in place.
        if (response.getData() == null) {
            presenter.getView().showError(0, "绑定失败！");
            return;
        }
        HealthMgmtApplication.setUserInfo(response.getData());
        HealthMgmtApplication.setToken(response.getAccess_token());
        HealthMgmtApplication.setTicket(response.getTicket());
        HealthMgmtApplication.setBindingEnabled(response.getData().getIsTPLoginBindUsername());

        //判断用户是否有孕产妇标签
        if (HealthMgmtApplication.getUserInfo() != null) {
            String upl = HealthMgmtApplication.getUserInfo().getUserLabels();
            // The label string is parsed as a JSON object mapping label names to CommonAction;
            // Gson returns null for a null string, which the following check covers.
            Map<String, CommonAction> uplMap = new Gson().fromJson(upl, new TypeToken<Map<String, CommonAction>>() {
            }.getType());
            if (uplMap != null) {
                for (Map.Entry<String, CommonAction> entry : uplMap.entrySet()) {
                    if ("PREGNACY".equals(entry.getKey())) {
                        HealthMgmtApplication.setTestMode(true);
                    }
                }
            }
        }

        // 绑定成功，修改状态
        UserInfo responseUserInfo = response.getData();
        if (responseUserInfo != null) {
            // The status flags go onto the user stored just above, hasMember follows the
            // bound-user flag, and the red pregnancy tip is marked on each bind that reaches this
            // point.
            UserInfo userInfo = HealthMgmtApplication.getUserInfo();
            userInfo.setIsUserInfoPerfect(responseUserInfo.getIsUserInfoPerfect());
            userInfo.setIsHadBindUser(responseUserInfo.getIsHadBindUser());
            HealthMgmtApplication.setHasMember(responseUserInfo.getIsHadBindUser());
            HealthMgmtApplication.markRedPregnancyTip();
        }
        presenter.getView().getItem(0);
    }

    @Override
    protected void onFail(int code, String msg) {
        presenter.view.showError(code, msg);
    }

    @Override
    protected void onFinally() {
        super.onFinally();
        presenter.view.hideLoading();
    }
}
