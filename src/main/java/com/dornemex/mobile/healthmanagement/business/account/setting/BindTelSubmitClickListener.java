/*
 * Submits the phone change by passing the code first and the phone second to the presenter.
 * Nothing is validated here; the activity enables this button only when both fields are non-empty.
 */
package com.dornemex.mobile.healthmanagement.business.account.setting;

import android.view.View;

class BindTelSubmitClickListener implements View.OnClickListener {
  final AlterTelActivity activity;

  BindTelSubmitClickListener(AlterTelActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.presenter.changeTel(activity.getVcode(), activity.getPhone());
  }
}
