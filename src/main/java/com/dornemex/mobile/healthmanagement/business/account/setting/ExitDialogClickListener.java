package com.dornemex.mobile.healthmanagement.business.account.setting;

import android.view.View;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.utils.DialogUtils;

class ExitDialogClickListener implements View.OnClickListener {
  final AccountSettingActivity activity;

  ExitDialogClickListener(AccountSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Logout only happens through the confirmation dialog, never directly from this tap; it reads
    // the activity's context (its activity field).
    DialogUtils.createDialogFromResIds(activity.activity, R.string.dialog_info_title,
        R.string.dialog_exit_desc,
        R.string.dialog_btn_yes,R.string.dialog_btn_no, new ExitConfirmListener(this));


  }
}
