/*
 * Callbacks the login presenter uses beyond BaseView: welcome message, progress hiding and
 * push-client binding.
 */
package com.dornemex.mobile.healthmanagement.business.login.view;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseView;

public interface LoginView extends BaseView {
    //显示推送消息形式的提示
    void showToast2(String message);


    void hideProgress();


    //绑定推送客户端
    void bindPushClient();

}
