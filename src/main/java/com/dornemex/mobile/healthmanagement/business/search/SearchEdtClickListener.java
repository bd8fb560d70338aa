/*
 * Keeps the clear and voice buttons in step with the field when the user taps it.
 */
package com.dornemex.mobile.healthmanagement.business.search;

import android.view.View;

final class SearchEdtClickListener implements View.OnClickListener {
  final SearchActivity activity;

  SearchEdtClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The caret moves to the end; with text present the clear button replaces the voice button,
    // and an empty field leaves both buttons as they are.
    activity.searchEdt.setSelection(activity.searchEdt.length());
    if (activity.searchEdt.length() > 0) {
      activity.iBClear.setVisibility(View.VISIBLE);
      activity.iBVoiceSearch.setVisibility(View.GONE);
    }
  }
}
