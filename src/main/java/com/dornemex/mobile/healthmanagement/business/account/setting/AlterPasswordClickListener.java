/*
 * Debounced click handler, built by the settings screen's view binder, that sends a tap to the
 * activity's toAlterPassword. DebouncingOnClickListener ignores further taps until its re-enable
 * callback runs on the main thread.
 */
package com.dornemex.mobile.healthmanagement.business.account.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlterPasswordClickListener extends DebouncingOnClickListener {
  final AccountSettingActivity$$ViewBinder binder;
  final AccountSettingActivity activity;

  AlterPasswordClickListener(AccountSettingActivity$$ViewBinder binder, AccountSettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.toAlterPassword();
  }
}
