/*
 * Lists the four stages a location request can be in.
 */
package com.dornemex.mobile.healthmanagement.business.main.location;

public enum LocationState {
    LOCATING, LOCATED, LOCATED_SUCCESS, LOCATED_FAILED;
}
