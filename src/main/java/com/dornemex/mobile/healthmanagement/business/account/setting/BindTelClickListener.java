/*
 * Debounced handler from the settings screen's view binder. A tap calls the activity's tobindTel,
 * and further taps are ignored until the listener re-enables itself on the main thread.
 */
package com.dornemex.mobile.healthmanagement.business.account.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindTelClickListener extends DebouncingOnClickListener {
  final AccountSettingActivity$$ViewBinder binder;
  final AccountSettingActivity activity;

  BindTelClickListener(AccountSettingActivity$$ViewBinder binder, AccountSettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.tobindTel();
  }
}
