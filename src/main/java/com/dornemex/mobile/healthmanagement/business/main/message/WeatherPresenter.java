/*
 * Shows the weather for a city. It uses the copy cached on the application when one exists, and
 * otherwise requests today's weather from the server, which WeatherCallback then caches and shows.
 * The cache is not cleared here, so after one success every call shows that same data whatever the
 * city.
 */
package com.dornemex.mobile.healthmanagement.business.main.message;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.base.mvp.BasePresenter;
import com.dornemex.mobile.healthmanagement.business.main.view.WeatherView;
import com.dornemex.mobile.healthmanagement.model.request.wealther.WealtherRequest;
import com.dornemex.mobile.healthmanagement.model.response.wealther.WeatherData;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;

public class WeatherPresenter extends BasePresenter<WeatherView> {

	private WeatherView weatherView = getView();

	public WeatherPresenter(WeatherView view, Context context) {
		super(view, context);
	}

	public void loadWeather(String city) {
		WeatherData data = HealthMgmtApplication.getInstance().getWeather();
		if (data == null) {
			getView().showWarning("正在获取天气信息");
			// With an empty city only the warning is shown and no request is made; "广州市" is sent
			// as "广州".
			if (!StringUtils.isEmpty(city)) {
				city = city.replace("市", "");
				WealtherRequest wealtherRequest = new WealtherRequest();
				wealtherRequest.setDay(0);
				wealtherRequest.setCity(city);
				request(getDataManager().getWeatherData(toParams(wealtherRequest)), new WeatherCallback(this));
			}
		} else {
			getView().getItem(0);
			getView().showWeather(data);
		}
	}

	public void loadDefaultWeather() {
		// Requests weather for a fixed default city, subject to the same cache check as
		// loadWeather.
		loadWeather("广州");
	}
}
