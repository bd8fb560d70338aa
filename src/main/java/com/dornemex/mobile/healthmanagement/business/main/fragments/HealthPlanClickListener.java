/*
 * Bridges a debounced click into IndexFragment3.toHealthPlan. The ButterKnife base filters rapid
 * repeat taps, then doClick calls the fragment held from construction.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HealthPlanClickListener extends DebouncingOnClickListener {
  final IndexFragment3$$ViewBinder binder;

  final IndexFragment3 fragment;

  HealthPlanClickListener(IndexFragment3$$ViewBinder binder, IndexFragment3 fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toHealthPlan();
  }
}
