/*
 * Debounced click handler for the code screen's resend control. Each click that gets through the
 * debounce calls resend() on the InputCodeActivity it was built with. DebouncingOnClickListener
 * drops rapid repeat taps, so a double tap does not trigger two resends.
 */
package com.dornemex.mobile.healthmanagement.business.forget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CodeResendClickListener extends DebouncingOnClickListener {
  final com.dornemex.mobile.healthmanagement.business.forget.InputCodeActivity$$ViewBinder binder;
  final com.dornemex.mobile.healthmanagement.business.forget.InputCodeActivity activity;

  CodeResendClickListener(com.dornemex.mobile.healthmanagement.business.forget.InputCodeActivity$$ViewBinder binder, com.dornemex.mobile.healthmanagement.business.forget.InputCodeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.resend();
  }
}
