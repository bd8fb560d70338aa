/*
 * Debounced handler from the settings screen's view binder. A tap calls the activity's toBinding,
 * and repeat taps are dropped until the listener re-enables itself.
 */
package com.dornemex.mobile.healthmanagement.business.account.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindingClickListener extends DebouncingOnClickListener {
  final AccountSettingActivity$$ViewBinder binder;
  final AccountSettingActivity activity;

  BindingClickListener(AccountSettingActivity$$ViewBinder binder, AccountSettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.toBinding();
  }
}
