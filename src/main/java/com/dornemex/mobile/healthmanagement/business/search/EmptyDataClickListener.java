/*
 * Click handler that SearchActivity.showStep attaches to the no-results prompt for showType -2.
 */
package com.dornemex.mobile.healthmanagement.business.search;

import android.view.View;

final class EmptyDataClickListener implements View.OnClickListener {
  final SearchActivity activity;

  EmptyDataClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
  }
}
