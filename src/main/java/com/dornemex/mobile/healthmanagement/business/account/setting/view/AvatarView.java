/*
 * View contract that AvatarCallback calls with the new avatar string.
 */
package com.dornemex.mobile.healthmanagement.business.account.setting.view;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseView;

/**
 * 用户头像回调接口
 */

public interface AvatarView extends BaseView {
    void onAvatarChanged(String path);
}
