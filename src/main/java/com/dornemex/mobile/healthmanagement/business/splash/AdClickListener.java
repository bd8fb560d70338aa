/*
 * Forwards taps on the splash ad image to SplashActivity.adAction. The debouncing base class drops
 * repeat taps that arrive before the previous one has been handled.
 */
package com.dornemex.mobile.healthmanagement.business.splash;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdClickListener extends DebouncingOnClickListener {
  final SplashActivity$$ViewBinder binder;
  final SplashActivity target;

  AdClickListener(SplashActivity$$ViewBinder binder, SplashActivity splashActivity) {
    super();
    this.binder = binder;
    this.target = splashActivity;
  }

  @Override
  public void doClick(View view) {
    this.target.adAction();
  }
}
