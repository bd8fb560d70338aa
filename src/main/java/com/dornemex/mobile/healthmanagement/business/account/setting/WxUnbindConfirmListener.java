/*
 * Confirms a WeChat unbind. Only the positive button calls unbindWeixin, using the unionId and
 * bindType that WxBindAuthListener saved on the activity.
 */
package com.dornemex.mobile.healthmanagement.business.account.setting;

import android.content.DialogInterface;

class WxUnbindConfirmListener implements DialogInterface.OnClickListener {
  final WxBindAuthListener parent;

  WxUnbindConfirmListener(WxBindAuthListener parent) {
    this.parent = parent;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (which == DialogInterface.BUTTON_POSITIVE) {
      parent.activity.settingPresenter.unbindWeixin(parent.activity.unionId, parent.activity.bindType);
    }
  }
}
