/*
 * Debounced click handler that SearchActivity$$ViewBinder attaches to the back button; each click
 * it accepts calls SearchActivity.finishActivity, which finishes the screen.
 */
package com.dornemex.mobile.healthmanagement.business.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final SearchActivity$$ViewBinder binder;

  final SearchActivity activity;

  BackClickListener(SearchActivity$$ViewBinder binder, SearchActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.finishActivity();
  }
}
