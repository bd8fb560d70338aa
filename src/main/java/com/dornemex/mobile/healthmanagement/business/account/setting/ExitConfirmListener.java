/*
 * Handles the exit confirmation dialog's buttons. Only the positive button logs out, through the
 * settingPresenter of the activity reached via the outer listener; any other button does nothing
 * here.
 */
package com.dornemex.mobile.healthmanagement.business.account.setting;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
  final ExitDialogClickListener outerListener;

  ExitConfirmListener(ExitDialogClickListener outerListener) {
    this.outerListener = outerListener;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (which == DialogInterface.BUTTON_POSITIVE) {
      outerListener.activity.settingPresenter.logout();
    }
  }
}
