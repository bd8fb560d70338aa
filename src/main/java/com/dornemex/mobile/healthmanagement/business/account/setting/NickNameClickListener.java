/*
 * Debounced handler from the settings screen's view binder. A tap on the nickname row calls the
 * activity's toNickName, and repeat taps are ignored until the listener re-enables itself.
 */
package com.dornemex.mobile.healthmanagement.business.account.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NickNameClickListener extends DebouncingOnClickListener {
  final AccountSettingActivity$$ViewBinder binder;
  final AccountSettingActivity activity;

  NickNameClickListener(AccountSettingActivity$$ViewBinder binder, AccountSettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.toNickName();

  }

}
