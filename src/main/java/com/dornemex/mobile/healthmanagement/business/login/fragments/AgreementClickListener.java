/*
 * Routes a debounced tap on the agreement link to the fragment's toAgreement, which opens the
 * protocol page. The binder that created this listener is kept next to the fragment.
 */
package com.dornemex.mobile.healthmanagement.business.login.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AgreementClickListener extends DebouncingOnClickListener {
  final PhoneLoginFragment$$ViewBinder binder;

  final PhoneLoginFragment fragment;

  AgreementClickListener(PhoneLoginFragment$$ViewBinder binder, PhoneLoginFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toAgreement();
  }
}
