/*
 * Sets how the password field displays from the fragment's checkBox state. Checked shows the text
 * as a visible password; unchecked restores the masked password input type.
 */
package com.dornemex.mobile.healthmanagement.business.login.fragments;

import android.text.InputType;
import android.view.View;

class ShowPasswordClickListener implements View.OnClickListener {
  final PasswordLoginFragment fragment;

  ShowPasswordClickListener(PasswordLoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    if (fragment.checkBox.isChecked()){
      fragment.passwordEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
      // The cursor is placed after the last character, so typing continues at the end after the
      // input type changes.
      fragment.passwordEdt.setSelection(fragment.passwordEdt.length());
      return;
    }
    fragment.passwordEdt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
    fragment.passwordEdt.setTextScaleX(1.0f);
    fragment.passwordEdt.setSelection(fragment.passwordEdt.length());
  }
}
