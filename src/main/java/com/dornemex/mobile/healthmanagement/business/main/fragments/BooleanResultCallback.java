/*
 * Callback that hands a single boolean outcome to onResult.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

public interface BooleanResultCallback {
    void onResult(boolean result);
}
