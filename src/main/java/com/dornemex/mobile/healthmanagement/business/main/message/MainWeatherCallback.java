/*
 * Callback of the weather request that MainMessagePresenter.loadWeather sends. On success it
 * stores the response data in the application instance; on failure it only writes to the log.
 */
package com.dornemex.mobile.healthmanagement.business.main.message;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.main.view.MainView;
import com.dornemex.mobile.healthmanagement.model.response.wealther.WeatherResponse;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;

/**
 * Caches the weather of the located city in the application, as WeatherCallback does, so later
 * loadWeather calls of the feeling dialog skip the network.
 */
class MainWeatherCallback extends BaseObserver<WeatherResponse, MainView> {

    final MainMessagePresenter presenter;

    MainWeatherCallback(MainMessagePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(WeatherResponse weatherResponse) {
        //缓存天气
        HealthMgmtApplication.getInstance().setWeather(weatherResponse.getData());
    }

    @Override
    protected void onFail(int errCode, String errMsg) {
        // A failure is not shown to the user, and whatever weather was cached before stays in
        // place.
        LogUtils.e("getWealtherData errMsg" + errMsg);
    }
}
