/*
 * Debounced click handler that the view binder puts on the voice button; each click it accepts
 * calls SearchActivity.voiceSearch, which opens a new voice search dialog.
 */
package com.dornemex.mobile.healthmanagement.business.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoiceSearchClickListener extends DebouncingOnClickListener {
  final SearchActivity$$ViewBinder binder;

  final SearchActivity activity;

  VoiceSearchClickListener(SearchActivity$$ViewBinder binder, SearchActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.voiceSearch();
  }
}
