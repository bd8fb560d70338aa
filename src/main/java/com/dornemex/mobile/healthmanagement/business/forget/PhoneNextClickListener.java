/*
 * Debounced click handler for the phone screen's next button. Each click that gets through the
 * debounce calls InputPhoneActivity.next(), which requests a verification code only if the field
 * holds non-blank text.
 */
package com.dornemex.mobile.healthmanagement.business.forget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneNextClickListener extends DebouncingOnClickListener {
  final com.dornemex.mobile.healthmanagement.business.forget.InputPhoneActivity$$ViewBinder binder;
  final com.dornemex.mobile.healthmanagement.business.forget.InputPhoneActivity activity;

  PhoneNextClickListener(com.dornemex.mobile.healthmanagement.business.forget.InputPhoneActivity$$ViewBinder binder, com.dornemex.mobile.healthmanagement.business.forget.InputPhoneActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.next();
  }
}
