/*
 * Reload action that showError attaches for any unlisted error type; a click reloads hospitals
 * with the activity's current request, keeping its page and keyword.
 */
package com.dornemex.mobile.healthmanagement.business.search;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
  final SearchActivity activity;

  ReloadClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.presenter.loadHospitals(activity.request);
  }
}
