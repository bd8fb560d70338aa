/*
 * Sends a sign-in tap on the login screen to the activity's unregisterMessageReceiver.
 */
package com.dornemex.mobile.healthmanagement.business.login;

import android.view.View;

class SignInClickListener implements View.OnClickListener {
  final LoginActivity activity;

  SignInClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.unregisterMessageReceiver();
  }
}
