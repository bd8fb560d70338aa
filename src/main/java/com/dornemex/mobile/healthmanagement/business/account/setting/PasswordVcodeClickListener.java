/*
 * Sends a tap straight to the presenter's sendPasswordVcode; no input is read or checked here.
 */
package com.dornemex.mobile.healthmanagement.business.account.setting;

import android.view.View;

class PasswordVcodeClickListener implements View.OnClickListener {
  final AlterPasswordActivity activity;

  PasswordVcodeClickListener(AlterPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.presenter.sendPasswordVcode();
  }
}
