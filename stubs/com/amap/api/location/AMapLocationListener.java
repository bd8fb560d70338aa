// Stand-in for the AMap location SDK (com.amap.api.location), which no reachable registry serves:
// the listener an AMapLocationClient reports locations to.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
