/*
 * Phone screen contract, told by TelVcodeCallback when the code is sent.
 */
package com.dornemex.mobile.healthmanagement.business.account.setting.view;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseView;

public interface TelView extends BaseView {
    void onVcodeSent();
}
