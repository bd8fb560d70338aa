/*
 * Handles the keyboard action on a login field. Either the custom login action or the IME "done"
 * action unregisters the activity's message receiver.
 */
package com.dornemex.mobile.healthmanagement.business.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dornemex.mobile.healthmanagement.R;

class LoginEditorActionListener implements TextView.OnEditorActionListener {
  final LoginActivity activity;

  LoginEditorActionListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
    boolean handled = false;
    if (id == R.id.login || id == EditorInfo.IME_ACTION_DONE) {
      activity.unregisterMessageReceiver();
      handled = true;
    }
    // Returning false for any other action lets the field's default keyboard handling run.
    return handled;
  }
}
