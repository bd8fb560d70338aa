/*
 * Bridges a debounced click to IndexFragment3.showRightMask, separate from the toRightMask
 * listener. ButterKnife's base filters quick repeat taps before doClick runs.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowRightMaskClickListener extends DebouncingOnClickListener {
  final IndexFragment3$$ViewBinder binder;

  final IndexFragment3 fragment;

  ShowRightMaskClickListener(IndexFragment3$$ViewBinder binder, IndexFragment3 fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.showRightMask();
  }
}
