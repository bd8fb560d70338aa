/*
 * Forwards a debounced tap to PasswordLoginFragment.goForget. DebouncingOnClickListener calls
 * doClick for the first tap and drops quick repeats, so a burst of taps reaches the fragment only
 * once.
 */
package com.dornemex.mobile.healthmanagement.business.login.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetClickListener extends DebouncingOnClickListener {
  final PasswordLoginFragment$$ViewBinder binder;

  final PasswordLoginFragment fragment;

  ForgetClickListener(PasswordLoginFragment$$ViewBinder binder, PasswordLoginFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.goForget();
  }
}
