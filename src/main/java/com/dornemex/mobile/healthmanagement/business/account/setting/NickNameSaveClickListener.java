/*
 * Saves the nickname. An empty field shows a toast and nothing is sent; otherwise the text goes to
 * the presenter's updateNickname.
 */
package com.dornemex.mobile.healthmanagement.business.account.setting;

import android.text.TextUtils;
import android.view.View;

class NickNameSaveClickListener implements View.OnClickListener {
  final AlterNickNameActivity activity;

  NickNameSaveClickListener(AlterNickNameActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // TextUtils.isEmpty rejects only null or zero-length text, so a name made only of spaces
    // passes.
    if (TextUtils.isEmpty(activity.getNickname())) {
      activity.showToast("昵称不能为空");
    } else {
      activity.presenter.updateNickname(activity.getNickname());
    }
  }
}
