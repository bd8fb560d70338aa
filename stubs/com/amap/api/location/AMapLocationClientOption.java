// Stand-in for the AMap location SDK (com.amap.api.location), which no reachable registry serves:
// the options the app sets on its location client (kept; the stand-in has one answer anyway).
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        /**
         * Only this mode exists here; the AMap SDK also has Battery_Saving and Device_Sensors.
         */
        Hight_Accuracy
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean needAddress = true;
    private boolean onceLocation;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }
}
