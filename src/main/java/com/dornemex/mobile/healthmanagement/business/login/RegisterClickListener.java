/*
 * Sends a click on the bound view to the login activity's goRegister. ButterKnife's debouncing
 * base drops a rapid repeat click.
 */
package com.dornemex.mobile.healthmanagement.business.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterClickListener extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder binder;
  final LoginActivity activity;

  RegisterClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.goRegister();
  }
}
