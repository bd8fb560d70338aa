/*
 * Sends each tap straight to PasswordLoginFragment.attemptLogin; as a plain OnClickListener it has
 * no debouncing.
 */
package com.dornemex.mobile.healthmanagement.business.login.fragments;

import android.view.View;

class PasswordLoginClickListener implements View.OnClickListener {
  final PasswordLoginFragment fragment;

  PasswordLoginClickListener(PasswordLoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.attemptLogin();
  }
}
