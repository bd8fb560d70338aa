/*
 * Callbacks through which the splash presenter delivers update info, the ad picture and the
 * request to schedule the jump.
 */
package com.dornemex.mobile.healthmanagement.business.splash.view;

import android.os.Bundle;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseView;

public interface SplashView extends BaseView {
	void setUpdateInfo(Bundle bundle);
	void unregisterMessageReceiver();

	void showAdImage(String str);
}
