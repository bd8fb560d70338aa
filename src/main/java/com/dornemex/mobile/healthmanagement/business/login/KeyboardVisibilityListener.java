/*
 * Hides the login logo while the soft keyboard is shown and restores it when the keyboard hides,
 * so the input fields keep room on screen.
 */
package com.dornemex.mobile.healthmanagement.business.login;

import android.view.View;

import com.dornemex.mobile.healthmanagement.widget.keyboarddetectorllyt.KeyboardListener;

class KeyboardVisibilityListener implements KeyboardListener {
  final LoginActivity activity;

  KeyboardVisibilityListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onKeyboardShown() {
    activity.logoImg.setVisibility(View.GONE);

  }

  @Override public void onKeyboardHidden() {
    activity.logoImg.setVisibility(View.VISIBLE);

  }
}
