/*
 * Forwards taps on the splash skip control to SplashActivity.relaySkip, which jumps at once. The
 * debouncing base class drops repeat taps that arrive before the previous one has finished.
 */
package com.dornemex.mobile.healthmanagement.business.splash;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RelaySkipClickListener extends DebouncingOnClickListener {
  final SplashActivity$$ViewBinder binder;
  final SplashActivity target;

  RelaySkipClickListener(SplashActivity$$ViewBinder binder, SplashActivity splashActivity) {
    super();
    this.binder = binder;
    this.target = splashActivity;
  }

  @Override
  public void doClick(View view) {
    this.target.relaySkip();
  }
}
