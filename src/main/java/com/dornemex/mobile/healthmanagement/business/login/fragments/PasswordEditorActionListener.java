/*
 * Lets the keyboard's action key submit the password login. The custom login action id and
 * IME_ACTION_DONE both call attemptLogin, and the event is reported as consumed.
 */
package com.dornemex.mobile.healthmanagement.business.login.fragments;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dornemex.mobile.healthmanagement.R;

class PasswordEditorActionListener implements TextView.OnEditorActionListener {
  final PasswordLoginFragment fragment;

  PasswordEditorActionListener(PasswordLoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    if (actionId == R.id.login || actionId == EditorInfo.IME_ACTION_DONE) {
      fragment.attemptLogin();
      return true;
    }
    // Returning false for any other action id leaves it to the TextView's default handling.
    return false;
  }
}
