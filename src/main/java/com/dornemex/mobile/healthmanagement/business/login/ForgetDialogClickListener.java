/*
 * Handles the button press on the dialog shown after repeated password failures. It opens the
 * forget-password screen and passes it the username typed on the password screen.
 */
package com.dornemex.mobile.healthmanagement.business.login;

import android.content.DialogInterface;
import android.os.Bundle;

import com.dornemex.mobile.healthmanagement.business.forget.ForgetActivity;
import com.dornemex.mobile.healthmanagement.utils.ActivityStack;

class ForgetDialogClickListener implements DialogInterface.OnClickListener {
  final LoginPasswordActivity activity;

  ForgetDialogClickListener(LoginPasswordActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialogInterface, int which) {

    // Only the positive button acts; any other button index does nothing here.
    if (which == DialogInterface.BUTTON_POSITIVE) {
      Bundle bd = new Bundle();
      bd.putString("FORGET_EXISTS_USER", activity.getUsername());
      // The password screen is pushed onto the shared activity stack before the forget screen
      // opens, so the stack can find it later.
      ActivityStack.getInstance().pushActivity(activity);
      activity.openActivityWithBundle(ForgetActivity.class, bd);
    }
  }
}
