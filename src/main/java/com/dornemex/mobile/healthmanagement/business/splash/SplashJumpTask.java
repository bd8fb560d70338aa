/*
 * Runnable that SplashActivity posts after its delay; running it performs the splash navigation
 * through registerMessageReceiver.
 */
package com.dornemex.mobile.healthmanagement.business.splash;

class SplashJumpTask implements Runnable {
  final SplashActivity activity;

  SplashJumpTask(SplashActivity splashActivity) {
    super();
    this.activity = splashActivity;
  }

  @Override
  public void run() {
    this.activity.registerMessageReceiver();
  }
}
