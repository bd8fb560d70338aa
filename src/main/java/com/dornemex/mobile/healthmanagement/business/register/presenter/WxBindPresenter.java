/*
 * Sends the WeChat-binding server calls for WxBindView: sendWxCode asks for a verification code
 * for a phone number, and bindWxAccount links a third-party ID to that account using the code.
 * Replies go to SendWxCodeCallback and WxBindCallback, which reach the view through the view
 * field.
 */
package com.dornemex.mobile.healthmanagement.business.register.presenter;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.base.mvp.BasePresenter;
import com.dornemex.mobile.healthmanagement.business.register.view.WxBindView;
import com.dornemex.mobile.healthmanagement.model.request.wxbind.WXSendCodeReq;

/**
 * 微信登录绑定
 */

public class WxBindPresenter extends BasePresenter<WxBindView> {

    /**
     * Assigned from getView() during construction, after the BasePresenter constructor has
     * finished.
     */
    WxBindView view = getView();

    public WxBindPresenter(WxBindView view, Context context) {
        super(view, context);
    }

    /**
     * 发送微信验证码
     */
    public void sendWxCode(String phone) {
        WXSendCodeReq req = new WXSendCodeReq();
        req.setUsername(phone);
        request(getDataManager().sendThirdPartyBindCode(toParams(req)), new SendWxCodeCallback(this));
    }

    /**
     * 微信登录绑定
     */
    public void bindWxAccount(String tpUuid, String tpType, String username, String vcode) {
        view.showLoading();
        request(getDataManager().bindThirdPartyUser(tpUuid, tpType, username, vcode), new WxBindCallback(this));
    }
}
