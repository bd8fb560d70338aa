/*
 * View contract for the nickname screen, with only the base methods.
 */
package com.dornemex.mobile.healthmanagement.business.account.setting.view;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseView;

public interface NicknameView extends BaseView {

}
