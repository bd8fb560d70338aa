/*
 * Starts login requests for the login screens: password, SMS-code and third-party logins each show
 * a warning, then pass a data-manager call to the base request method with a callback class that
 * stores the session and reports back to the view. Every login call also sends the current push
 * client id and the fixed platform value "ANDROID". queryAccount requests a login code without a
 * warning. showWelcomeMessage shows a one-time welcome after a successful login, keyed on a saved
 * preference.
 */
package com.dornemex.mobile.healthmanagement.business.login.presenter;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.base.mvp.BasePresenter;
import com.dornemex.mobile.healthmanagement.business.login.view.LoginView;
import com.dornemex.mobile.healthmanagement.constant.NotifyType;
import com.dornemex.mobile.healthmanagement.model.response.message.Message;
import com.dornemex.mobile.healthmanagement.model.response.message.PushMessage;
import com.dornemex.mobile.healthmanagement.utils.DateUtils;
import com.dornemex.mobile.healthmanagement.utils.JsonUtils;
import com.dornemex.mobile.healthmanagement.utils.SettingUtils;

import java.util.ArrayList;
import java.util.Date;

public class LoginPresenter extends BasePresenter<LoginView> {
    //创建时取出视图备用
    LoginView loginView = getView();

    /**
     * The loginView field initializer runs right after super(view, context) returns, so getView()
     * is read once here; the callbacks use that field.
     */
    public LoginPresenter(LoginView view, Context context) {
        super(view, context);
    }


    public void loginByPassword(String username, String password) {
        loginView.showWarning("正在登录");

        request(getDataManager().login(username, password,
                HealthMgmtApplication.getPushClientId(), "ANDROID"), new PasswordLoginCallback(this));
    }

    public void queryAccount(String account) {

        request(getDataManager().sendLoginCode(account),
                new AccountQueryCallback(this));
    }

    public void loginBySms(String account, String tempcode) {
        loginView.showWarning("正在登录");

        request(getDataManager().loginBySms(account, tempcode,
                HealthMgmtApplication.getPushClientId(), "ANDROID"), new SmsLoginCallback(this));

    }

    public void loginByThirdParty(String openid, String appsecret, String oauthway, String name) {
        loginView.showWarning("正在登录");


        request(getDataManager().loginByThirdParty(openid, appsecret,
                oauthway, name,
                HealthMgmtApplication.getPushClientId(), "ANDROID"), new ThirdPartyLoginCallback(this));

    }


    public void showWelcomeMessage() {
        //弹出迎新消息。只在第一次登陆时显示
        if (SettingUtils.getBooleanPreference(getContext(), "first_login_key", true)) {
            SettingUtils.savePreference(getContext(), "first_login_key", false);
            loginView.showToast2(buildWelcomeMessage());
        }
    }

    private String buildWelcomeMessage() {
        //构建迎新消息
        PushMessage pushMessage = new PushMessage();
        pushMessage.setNotifyType(NotifyType.SYSTEM);
        Message message = new Message();
        message.setTitle("欢迎使用医健无忧APP");
        message.setMark("欢迎使用医健无忧，专业的移动康复管家。\n\n"
                + "根据您的就医情况，每天都会推出适合您的专属康复计划。我们会围绕着您生活的方方面面，帮助您尽快痊愈。"
                + "您的健康状况，会通过健康分数直接反映出来。\n\n好了，现在就来提升健康分值吧！\n");

        String now = DateUtils.currentDateTimeString();
        message.setMsgDate(now);
        message.setMsgTime(now);
        message.setMsgTestDataList(new ArrayList<>());
        pushMessage.setMessgae(message);

        // Current time in milliseconds serves as the message id; date and time above share the
        // same timestamp string.
        pushMessage.setMsgId(new Date().getTime() + "");
        pushMessage.setMsgAll(true);

        return JsonUtils.toJson(pushMessage);
    }

}
