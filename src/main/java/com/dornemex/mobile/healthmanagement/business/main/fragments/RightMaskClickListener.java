/*
 * Turns a debounced click into IndexFragment3.toRightMask. ButterKnife's base class drops repeat
 * taps that arrive before clicks are re-enabled.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RightMaskClickListener extends DebouncingOnClickListener {
  final IndexFragment3$$ViewBinder binder;

  final IndexFragment3 fragment;

  RightMaskClickListener(IndexFragment3$$ViewBinder binder, IndexFragment3 fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toRightMask();
  }
}
