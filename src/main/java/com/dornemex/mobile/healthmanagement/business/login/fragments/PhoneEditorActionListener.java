/*
 * Lets the keyboard action key on the phone login's code field submit the form. The login action
 * id or IME_ACTION_DONE calls submitLogin and consumes the event.
 */
package com.dornemex.mobile.healthmanagement.business.login.fragments;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dornemex.mobile.healthmanagement.R;

class PhoneEditorActionListener implements TextView.OnEditorActionListener {
  final PhoneLoginFragment fragment;

  PhoneEditorActionListener(PhoneLoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    if (actionId == R.id.login || actionId == EditorInfo.IME_ACTION_DONE) {
      fragment.submitLogin();
      return true;
    }
    // Other action ids return false, so the TextView keeps its default behaviour for them.
    return false;
  }
}
