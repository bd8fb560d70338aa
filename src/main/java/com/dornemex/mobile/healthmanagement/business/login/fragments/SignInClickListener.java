/*
 * Sends each tap on the sign-in button to submitLogin, the same path the keyboard action uses;
 * there is no debouncing.
 */
package com.dornemex.mobile.healthmanagement.business.login.fragments;

import android.view.View;

class SignInClickListener implements View.OnClickListener {
  final PhoneLoginFragment fragment;

  SignInClickListener(PhoneLoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.submitLogin();
  }
}
