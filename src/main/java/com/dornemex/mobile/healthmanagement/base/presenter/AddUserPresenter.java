/*
 * Presenter for adding a user: addUser shows loading and sends the request, whose observer later
 * hides it, and onResume checks login state on each resume.
 */
package com.dornemex.mobile.healthmanagement.base.presenter;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.base.mvp.BasePresenter;
import com.dornemex.mobile.healthmanagement.base.mvp.TitledView;
import com.dornemex.mobile.healthmanagement.business.splash.SplashActivity;
import com.dornemex.mobile.healthmanagement.model.request.user.AddUserReq;

public class AddUserPresenter extends BasePresenter<TitledView> {

    TitledView view;

    public AddUserPresenter(TitledView view, Context context) {
        super(view, context);
        this.view = view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Splash screens are excluded from the onNeedLogin call, which does nothing here.
        if (HealthMgmtApplication.isUserLoggedIn() && !(getContext() instanceof SplashActivity)) {
            onNeedLogin();
        }

        // When the SDK is ready and logged in, the user is told that the account was logged in on
        // another phone.
        if (HealthMgmtApplication.isSdkReady() && HealthMgmtApplication.isLoggedIn()) {
            //弹窗提示信息
            view.showDialog("下线通知", "你的账号已在其他手机登录。如非本人操作，则密码可能已泄露，建议尽快修改密码。\n");
        }
    }

    public void onNeedLogin() {

    }

    public void addUser(AddUserReq addUserReq) {
        view.showLoading();
        request(getDataManager().addUser(toParams(addUserReq)), new AddUserObserver(this));
    }
}
