/*
 * Lets the keyboard submit the password form. The custom login action or the IME "done" action
 * runs the same validation and login as the sign-in button.
 */
package com.dornemex.mobile.healthmanagement.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dornemex.mobile.healthmanagement.R;

class PasswordEditorActionListener implements TextView.OnEditorActionListener {
  final LoginPasswordActivity activity;

  PasswordEditorActionListener(LoginPasswordActivity activity) {
    this.activity = activity;
  }

  @Override public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
    boolean handled = false;
    if (id == R.id.login || id == EditorInfo.IME_ACTION_DONE) {
      activity.onReset();
      handled = true;
    }
    // The event is consumed only when the form was submitted; any other action falls through to
    // default handling.
    return handled;
  }
}
