/*
 * Bridges a debounced click to IndexFragment2, not IndexFragment3. doClick calls toHealthMonitor
 * on the fragment given at construction, after ButterKnife's base filters rapid repeat taps.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndexHealthMonitorClickListener extends DebouncingOnClickListener {
  final IndexFragment2$$ViewBinder binder;

  final IndexFragment2 fragment;

  IndexHealthMonitorClickListener(IndexFragment2$$ViewBinder binder, IndexFragment2 fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toHealthMonitor();
  }
}
