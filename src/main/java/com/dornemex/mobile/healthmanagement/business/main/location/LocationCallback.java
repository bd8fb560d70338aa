/*
 * Receives the stages of a location request: locating has started, a location was obtained, or
 * locating failed.
 */
package com.dornemex.mobile.healthmanagement.business.main.location;

import com.amap.api.location.AMapLocation;

public interface LocationCallback {

    void onLocating();

    void onLocated(AMapLocation location);
    
    void onLocateFailed();
    
}
