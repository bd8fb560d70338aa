/*
 * Keeps the search screen's layout in step with the field's text. Non-empty text shows the clear
 * button and the result list; empty text shows the voice button and reloads the history list.
 */
package com.dornemex.mobile.healthmanagement.business.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dornemex.mobile.healthmanagement.utils.StringUtils;

final class SearchTextWatcher implements TextWatcher {
  final SearchActivity activity;

  SearchTextWatcher(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Runs on every change, including setText calls from clearSearchText, showSearchInfo and the
    // voice dialog; both branches first call unregisterMessageReceiver to clear loading and error
    // state.
    if (StringUtils.isNotEmpty(s.toString())) {
      activity.unregisterMessageReceiver();
      activity.iBClear.setVisibility(View.VISIBLE);
      activity.iBVoiceSearch.setVisibility(View.GONE);
      activity.mHistorySearchPtrrv.setVisibility(View.GONE);
      activity.mPtrrv.setVisibility(View.VISIBLE);
    } else {
      activity.unregisterMessageReceiver();
      activity.iBClear.setVisibility(View.GONE);
      activity.iBVoiceSearch.setVisibility(View.VISIBLE);
      activity.mHistorySearchPtrrv.setVisibility(View.VISIBLE);
      activity.mPtrrv.setVisibility(View.GONE);
      // Only emptying the field reloads the history. Typed text does not start a search here; a
      // search waits for the keyboard action or another caller of registerMessageReceiver.
      activity.presenter.loadSearchHistory();
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
