/*
 * Turns AMap location events into app state on the activity's handler, choosing a branch by the
 * message's what code. Code 0 only logs. Code 1 carries an AMapLocation in obj: its names are
 * copied into a GeoLocation with province, city and county ids looked up through GeoUtils. That
 * GeoLocation is stored as the application's last location and its city name is used to request
 * weather through the activity's presenter. The activity's LocationCallback, when set, hears the
 * result of code 1 and the failure of code 2.
 */
package com.dornemex.mobile.healthmanagement.business.main;

import android.os.Handler;
import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.model.dto.GeoLocation;
import com.dornemex.mobile.healthmanagement.utils.GeoUtils;
import com.dornemex.mobile.healthmanagement.utils.LocationUtils;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;

class LocationHandler extends Handler{

    final MainActivity mainActivity;

    LocationHandler(MainActivity activity){
        this.mainActivity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 0:
                LogUtils.debug("正在定位...");
                break;
            case 1://定位完成
                AMapLocation loc = (AMapLocation) msg.obj;
                if (null != loc) {
                    GeoLocation geo = new GeoLocation();
                    geo.setLongitude(loc.getLongitude());
                    geo.setLatitude(loc.getLatitude());
                    geo.setProvinceName(loc.getProvince());
                    geo.setProvinceGeoId(GeoUtils.getProvinceId(loc.getProvince()));
                    geo.setCityName(loc.getCity());
                    geo.setCityGeoId(GeoUtils.getCityId(loc.getCity()));
                    geo.setCountryName(loc.getCountry());
                    geo.setCountryGeoId(GeoUtils.getCountyId(loc.getDistrict()));

                    HealthMgmtApplication.getInstance().setLastLocation(geo);

                    // Weather is requested only when a non-null fix arrives, and by city name
                    // rather than city id.
                    mainActivity.presenter.loadWeather(geo.getCityName());
                }
                // This part runs even when obj is null, so a registered callback then receives
                // onLocated(null).
                String result = LocationUtils.getLocationStr(loc);
                if (mainActivity.locationCallback != null) {
                    mainActivity.locationCallback.onLocated(loc);
                }
                LogUtils.debug("定位完成");
                LogUtils.debug("定位结果：" + result);
                break;
            case 2:
                LogUtils.debug("定位停止");
                // Code 2 means locating stopped; the callback, if any, is told it failed.
                if (mainActivity.locationCallback != null) {
                    mainActivity.locationCallback.onLocateFailed();
                }
                break;
        }
    }
}
