/*
 * Sends a sign-in button tap to the password screen's onReset, which validates the input and then
 * logs in.
 */
package com.dornemex.mobile.healthmanagement.business.login;

import android.view.View;

class PasswordSignInClickListener implements View.OnClickListener {
  final LoginPasswordActivity activity;

  PasswordSignInClickListener(LoginPasswordActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.onReset();
  }
}
