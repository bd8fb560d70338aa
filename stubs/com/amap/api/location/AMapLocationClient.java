// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClient), which no reachable
// registry serves. There is no location device or AMap service: each startLocation() reports one
// fix, posted on the main looper, made from the setting (Java system property, read at start)
//   stub.location = province,city,district,country,latitude,longitude[,cityCode,adCode,address,poiName]
//   e.g. "广东省,广州市,天河区,中国,23.1291,113.2644"
// Unset, empty or unreadable, the reported location has error code 12 (no location available)
// and no address. One fix per start, whether or not the option asks for a single fix.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class AMapLocationClient {

    static final String LOCATION = "stub.location";
    private static final int NO_LOCATION = 12;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option;

    /**
     * The context is ignored; nothing is checked or started here.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        // The option is kept but never read, so mode and needAddress change nothing: address
        // fields come whenever the setting has them.
        this.option = option;
    }

    public void startLocation() {
        // Read at each start, so a changed property applies from the next call.
        final AMapLocation location = readLocation(System.getProperty(LOCATION));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    private static AMapLocation readLocation(String setting) {
        AMapLocation location = new AMapLocation("stub");
        String[] parts = TextUtils.isEmpty(setting) ? new String[0] : setting.split(",", -1);
        try {
            if (parts.length < 6) {
                throw new IllegalArgumentException("want province,city,district,country,latitude,longitude");
            }
            location.setLatitude(Double.parseDouble(parts[4].trim()));
            location.setLongitude(Double.parseDouble(parts[5].trim()));
        } catch (IllegalArgumentException e) {
            location.setErrorCode(NO_LOCATION);
            location.setErrorInfo("no location (" + LOCATION + " unset or unreadable: " + e.getMessage() + ")");
            return location;
        }
        location.setProvince(parts[0].trim());
        location.setCity(parts[1].trim());
        location.setDistrict(parts[2].trim());
        location.setCountry(parts[3].trim());
        if (parts.length > 6) location.setCityCode(parts[6].trim());
        if (parts.length > 7) location.setAdCode(parts[7].trim());
        if (parts.length > 8) location.setAddress(parts[8].trim());
        if (parts.length > 9) location.setPoiName(parts[9].trim());
        return location;
    }
}
