/*
 * Presenter that sends logout, WeChat bind and WeChat unbind requests through the data manager.
 * Each request gets its own callback class, which reports to baseView with a fixed request code: 0
 * for logout, 1 for bind and 2 for unbind. Every request calls showLoading first, and the matching
 * callback's onFinally hides it.
 */
package com.dornemex.mobile.healthmanagement.business.setting.presenter;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.base.mvp.BasePresenter;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseView;
import com.dornemex.mobile.healthmanagement.model.request.accountsetting.BindWxReq;
import com.dornemex.mobile.healthmanagement.model.response.BaseResponse;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;

public class WeixinBindPresenter extends BasePresenter<BaseView> {
     /**
      * Captured once in the constructor from getView(). The package-private callback classes read
      * it directly.
      */
     BaseView baseView;

    public WeixinBindPresenter(BaseView view, Context context) {
        super(view, context);
        baseView=getView();
    }

    public void logout() {
        // When no user is logged in, no loading indicator is shown and no request is sent.
        if (HealthMgmtApplication.isLoggedIn()) {
            baseView.showLoading();
            // An exception thrown while enqueuing is only logged, so the loading indicator shown
            // just above is not hidden by this path.
            try {
                enqueueLogout(new LogoutCallback(this));
            } catch (Exception e) {
                LogUtils.error("LOGOUT", e.getMessage());
            }

        }
    }

    public void bindWeixin(String openId, String type){
        baseView.showLoading();
        BindWxReq bindWxReq = new BindWxReq();
        bindWxReq.setTpType(type);
        bindWxReq.setTpUuid(openId);
        // type and openId go into the request's TpType and TpUuid fields, and the request object
        // is turned into parameters by toParams.
        request(getDataManager().toBindTpUser(toParams(bindWxReq)),new BindWxCallback(this));
    }

    public void unbindWeixin(String openId, String type){
        baseView.showLoading();
        BindWxReq bindWxReq = new BindWxReq();
        bindWxReq.setTpType(type);
        bindWxReq.setTpUuid(openId);
        request(getDataManager().cancelBindTpUser(toParams(bindWxReq)),new UnbindWxCallback(this));
    }

    /**
     * Sends the logout call with the given observer; logout is its only caller.
     */
    private void enqueueLogout(BaseObserver<BaseResponse, BaseView> callback) {
        request(getDataManager().logout(), callback);
    }
}
