/*
 * Password screen contract, told by VcodeCallback when the code is sent.
 */
package com.dornemex.mobile.healthmanagement.business.account.setting.view;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseView;

public interface PasswordView extends BaseView {
    void onVcodeSent();
}
