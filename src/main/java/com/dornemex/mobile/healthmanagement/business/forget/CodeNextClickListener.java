/*
 * Debounced click handler for the code screen's next button. Each click that gets through the
 * debounce calls next() on the InputCodeActivity it was built with. DebouncingOnClickListener
 * drops rapid repeat taps, so a double tap does not fire next() twice.
 */
package com.dornemex.mobile.healthmanagement.business.forget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CodeNextClickListener extends DebouncingOnClickListener {
  final com.dornemex.mobile.healthmanagement.business.forget.InputCodeActivity$$ViewBinder binder;
  final com.dornemex.mobile.healthmanagement.business.forget.InputCodeActivity activity;

  CodeNextClickListener(com.dornemex.mobile.healthmanagement.business.forget.InputCodeActivity$$ViewBinder binder, com.dornemex.mobile.healthmanagement.business.forget.InputCodeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.next();
  }
}
