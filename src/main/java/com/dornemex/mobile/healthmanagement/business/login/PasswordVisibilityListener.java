/*
 * Toggles the password field between plain and masked text based on the visibility checkbox. The
 * checkbox state, read at click time, decides which input type is applied.
 */
package com.dornemex.mobile.healthmanagement.business.login;

import android.text.InputType;
import android.view.View;

class PasswordVisibilityListener implements View.OnClickListener {
  final LoginPasswordActivity activity;

  PasswordVisibilityListener(LoginPasswordActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    if (activity.checkBox.isChecked()) {
      // This flag is set with TYPE_CLASS_TEXT, like the masked branch.
      activity.passwordEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
      // Changing the input type can move the cursor, so it is put back at the end of the text.
      activity.passwordEdt.setSelection(activity.passwordEdt.length());
    } else {
      activity.passwordEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      // The masked branch also resets horizontal text scaling to normal.
      activity.passwordEdt.setTextScaleX(1f);
      activity.passwordEdt.setSelection(activity.passwordEdt.length());
    }
  }
}
