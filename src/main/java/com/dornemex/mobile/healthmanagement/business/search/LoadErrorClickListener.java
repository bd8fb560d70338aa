/*
 * Click handler that SearchActivity.showStep attaches to the could-not-load prompt for any
 * showType other than -2.
 */
package com.dornemex.mobile.healthmanagement.business.search;

import android.view.View;

final class LoadErrorClickListener implements View.OnClickListener {
  final SearchActivity activity;

  LoadErrorClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
  }
}
