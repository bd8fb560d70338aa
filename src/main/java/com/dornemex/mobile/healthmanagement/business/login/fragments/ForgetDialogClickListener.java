/*
 * Handles a dialog's buttons for the password login screen. Only the positive button acts: it puts
 * the typed username under FORGET_EXISTS_USER and opens ForgetActivity with that bundle.
 */
package com.dornemex.mobile.healthmanagement.business.login.fragments;

import android.content.DialogInterface;
import android.os.Bundle;

import com.dornemex.mobile.healthmanagement.business.forget.ForgetActivity;
import com.dornemex.mobile.healthmanagement.utils.ActivityStack;

class ForgetDialogClickListener implements DialogInterface.OnClickListener {
  final PasswordLoginFragment fragment;

  ForgetDialogClickListener(PasswordLoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (which == DialogInterface.BUTTON_POSITIVE) {
      Bundle arg = new Bundle();
      arg.putString("FORGET_EXISTS_USER", fragment.getUsername());
      // The current activity is pushed onto ActivityStack before navigating. Any other button
      // value does nothing here.
      ActivityStack.getInstance().pushActivity(fragment.getActivity());
      fragment.navigateToWithBundle(ForgetActivity.class, arg);
    }
  }
}
