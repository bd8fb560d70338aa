/*
 * View contract for WeChat binding, adding a hook to hide the code-sending loading.
 */
package com.dornemex.mobile.healthmanagement.business.register.view;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseView;

/**
 * 微信登录绑定
 */

public interface WxBindView extends BaseView {

    void hideWxLoading();
}
