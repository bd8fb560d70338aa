/*
 * Passes a debounced click to IndexFragment3.toIndexMask. ButterKnife's base class swallows repeat
 * clicks that arrive in quick succession, so the fragment sees one call.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndexMaskClickListener extends DebouncingOnClickListener {
  final IndexFragment3$$ViewBinder binder;

  final IndexFragment3 fragment;

  IndexMaskClickListener(IndexFragment3$$ViewBinder binder, IndexFragment3 fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toIndexMask();
  }
}
