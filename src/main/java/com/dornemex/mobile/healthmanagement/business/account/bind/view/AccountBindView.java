package com.dornemex.mobile.healthmanagement.business.account.bind.view;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseView;

/**
 * 实名绑定与认证界面接口
 */
public interface AccountBindView extends BaseView {
    /**
     * Shows the uploaded ID photo, given by its URL.
     */
    void showBindingUserId(String imageUrl);

    /**
     * Receives the URL of the uploaded ID photo, which the certification is submitted with.
     */
    void showIdCardImageUrl(String idCardImageUrl);
}
