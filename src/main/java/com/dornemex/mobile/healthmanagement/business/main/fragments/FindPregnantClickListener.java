/*
 * Forwards a click to FindFragment.pregnentManager. Because it extends ButterKnife's debouncing
 * listener, a quick double tap reaches that method only once.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindPregnantClickListener extends DebouncingOnClickListener {
  final FindFragment$$ViewBinder binder;

  final FindFragment fragment;

  FindPregnantClickListener(FindFragment$$ViewBinder binder, FindFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.pregnentManager();
  }
}
