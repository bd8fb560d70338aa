/*
 * Callback through which a weather presenter hands loaded WeatherData to its screen, as
 * FeelingDialog implements it.
 */
package com.dornemex.mobile.healthmanagement.business.main.view;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseView;
import com.dornemex.mobile.healthmanagement.model.response.wealther.WeatherData;

public interface WeatherView extends BaseView {
    void showWeather ( WeatherData weatherData );
}
