/*
 * Debounced click handler for the new-password screen's confirm button. Each click that gets
 * through the debounce calls InputNewPswActivity.next(), which submits the reset only when phone,
 * code and password are all present.
 */
package com.dornemex.mobile.healthmanagement.business.forget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewPswNextClickListener extends DebouncingOnClickListener {
  final com.dornemex.mobile.healthmanagement.business.forget.InputNewPswActivity$$ViewBinder binder;
  final com.dornemex.mobile.healthmanagement.business.forget.InputNewPswActivity activity;

  NewPswNextClickListener(com.dornemex.mobile.healthmanagement.business.forget.InputNewPswActivity$$ViewBinder binder, com.dornemex.mobile.healthmanagement.business.forget.InputNewPswActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.next();
  }
}
