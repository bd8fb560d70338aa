/*
 * Passes the update checker's info bundle to the splash view, which holds it and attaches it to
 * the extras when the splash screen jumps.
 */
package com.dornemex.mobile.healthmanagement.business.splash.presenter;

import android.os.Bundle;

import com.dornemex.mobile.healthmanagement.network.update.UpdateCallback;

class SplashBundleCallback implements UpdateCallback {
  final SplashPresenter presenter;

  SplashBundleCallback(SplashPresenter splashPresenter) {
    super();
    this.presenter = splashPresenter;
  }

  @Override
  public void onUpdateInfo(Bundle info) {
    this.presenter.getView().setUpdateInfo(info);
  }
}
