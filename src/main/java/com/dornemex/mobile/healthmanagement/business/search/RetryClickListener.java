/*
 * Retry action that showError attaches for showType -2; a click reloads hospitals with the
 * activity's current request, keeping its page and keyword.
 */
package com.dornemex.mobile.healthmanagement.business.search;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
  final SearchActivity activity;

  RetryClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.presenter.loadHospitals(activity.request);
  }
}
