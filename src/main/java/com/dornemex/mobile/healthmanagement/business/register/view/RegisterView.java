/*
 * View contract for registration, adding a hook to hide the code-sending progress.
 */
package com.dornemex.mobile.healthmanagement.business.register.view;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseView;

/**
 * 注册
 */

public interface RegisterView extends BaseView {

    void hideProgress();
}
