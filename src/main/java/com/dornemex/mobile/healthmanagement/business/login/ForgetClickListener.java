/*
 * Sends a click on the password screen's forget link to its goForget handler. ButterKnife's
 * debouncing base drops a rapid repeat click.
 */
package com.dornemex.mobile.healthmanagement.business.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetClickListener extends DebouncingOnClickListener {
  final LoginPasswordActivity$$ViewBinder binder;
  final LoginPasswordActivity activity;

  ForgetClickListener(LoginPasswordActivity$$ViewBinder binder, LoginPasswordActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.goForget();
  }
}
