/*
 * Handles the weather request from WeatherPresenter.loadWeather. A successful reply is cached on
 * the application, which makes later loadWeather calls skip the network, and is then shown on the
 * view. Failures are logged and shown with error code 0, and onFinally hides the loading
 * indicator.
 */
package com.dornemex.mobile.healthmanagement.business.main.message;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.main.view.WeatherView;
import com.dornemex.mobile.healthmanagement.model.response.wealther.WeatherData;
import com.dornemex.mobile.healthmanagement.model.response.wealther.WeatherResponse;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;

class WeatherCallback extends BaseObserver<WeatherResponse, WeatherView> {

	final WeatherPresenter presenter;
	WeatherCallback(WeatherPresenter presenter) {
		super();
		this.presenter = presenter;
	}

	@Override
	protected void onSuccess(WeatherResponse weatherResponse) {
		WeatherData data = weatherResponse.getData();
		//缓存天气
		HealthMgmtApplication.getInstance().setWeather(data);
		presenter.getView().showWeather(data);
		// This path calls getItem(0) after showing the weather; the cached path in
		// WeatherPresenter calls it before.
		presenter.getView().getItem(0);
	}

	@Override
	protected void onFail(int errCode, String errMsg) {
		//接口获取失败
		LogUtils.e("getWealtherData errMsg" + errMsg);
		presenter.getView().showError(0, errMsg);
	}

	@Override
    protected void onFinally() {
		super.onFinally();
		// Hides the indicator that appears while the weather request is pending.
		presenter.getView().hideLoading();
	}
}
