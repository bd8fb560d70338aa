/*
 * Builds multi-line readable text from an AMap location result. On success it gives coordinates
 * and region names; otherwise it gives the error code.
 */
package com.dornemex.mobile.healthmanagement.utils;

import com.amap.api.location.AMapLocation;

/**
 * 定位结果描述, for the log.
 */
public final class LocationUtils {

    private LocationUtils() {
    }

    public static String getLocationStr(AMapLocation location) {
        // A null location yields a fixed failure line instead of throwing.
        if (location == null) {
            return "定位失败，loc is null";
        }
        StringBuilder sb = new StringBuilder();
        // Error code 0 is treated as success. Any other code prints only the code, with no
        // coordinates.
        if (location.getErrorCode() == 0) {
            sb.append("定位成功\n");
            sb.append("经    度: ").append(location.getLongitude()).append("\n");
            sb.append("纬    度: ").append(location.getLatitude()).append("\n");
            sb.append("国    家: ").append(location.getCountry()).append("\n");
            sb.append("省      : ").append(location.getProvince()).append("\n");
            sb.append("市      : ").append(location.getCity()).append("\n");
            sb.append("区      : ").append(location.getDistrict()).append("\n");
        } else {
            sb.append("定位失败\n");
            sb.append("错误码: ").append(location.getErrorCode()).append("\n");
        }
        return sb.toString();
    }
}
