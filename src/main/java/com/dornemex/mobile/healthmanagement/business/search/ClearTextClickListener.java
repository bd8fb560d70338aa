/*
 * Debounced click handler that the view binder puts on the clear button; each click it accepts
 * calls SearchActivity.clearSearchText to empty the field and reset the hospital list.
 */
package com.dornemex.mobile.healthmanagement.business.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearTextClickListener extends DebouncingOnClickListener {
  final SearchActivity$$ViewBinder binder;

  final SearchActivity activity;

  ClearTextClickListener(SearchActivity$$ViewBinder binder, SearchActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.clearSearchText();
  }
}
