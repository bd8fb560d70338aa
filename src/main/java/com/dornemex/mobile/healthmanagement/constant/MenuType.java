/*
 * Enumerates four menu actions: refresh, scan, share and collect.
 */
package com.dornemex.mobile.healthmanagement.constant;

public enum MenuType {
    REFRESH,
    SCAN,
    SHARE,
    COLLECT,
}
