/*
 * Shows or hides the new-password text to match the checkbox. Checked sets the visible-password
 * input type and unchecked sets the masked one, each combined with the text class.
 */
package com.dornemex.mobile.healthmanagement.business.account.setting;

import android.text.InputType;
import android.view.View;

class PasswordVisibilityClickListener implements View.OnClickListener {
  final AlterPasswordActivity activity;

  PasswordVisibilityClickListener(AlterPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {

    if (activity.checkBox.isChecked()) {
//      显示密码
      activity.mNewPasswordEdt.setInputType(
          InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
      // Setting the selection to length() puts the cursor after the last character once the input
      // type has changed.
      activity.mNewPasswordEdt.setSelection(activity.mNewPasswordEdt.length());
    } else {
//      隐藏密码
      activity.mNewPasswordEdt.setInputType(
          InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      activity.mNewPasswordEdt.setSelection(activity.mNewPasswordEdt.length());
    }
  }
}
