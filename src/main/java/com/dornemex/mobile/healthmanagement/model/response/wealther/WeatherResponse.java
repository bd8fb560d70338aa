/*
 * BaseDataResponse bound to WeatherData as its payload type, with no members added.
 */
package com.dornemex.mobile.healthmanagement.model.response.wealther;

import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;

public class WeatherResponse extends BaseDataResponse<WeatherData> {
}
