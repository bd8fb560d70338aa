/*
 * Click handler for the index fragment's location control, whose behaviour depends on the
 * fragment's current location state. A missing or failed location restarts locating through the
 * main activity. A successful location opens the hospital list screen with a login-wrapped
 * smartGuidance URL. Any other state does nothing.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.os.Bundle;
import android.view.View;

import com.dornemex.mobile.healthmanagement.business.hospital.HospitalListActivity;
import com.dornemex.mobile.healthmanagement.business.main.MainActivity;
import com.dornemex.mobile.healthmanagement.business.main.location.LocationState;
import com.dornemex.mobile.healthmanagement.config.UrlHelper;

class LocatedClickListener implements android.view.View.OnClickListener {
    final IndexFragment fragment;
    final MainActivity activity;

    LocatedClickListener(IndexFragment indexFragment, MainActivity activity) {
        fragment = indexFragment;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A null state counts as failure, so a tap before any location result also starts
        // locating.
        if (fragment.locateState == null || fragment.locateState == LocationState.LOCATED_FAILED) {
            activity.startLocation();
        } else if (fragment.locateState == null || fragment.locateState != LocationState.LOCATED_SUCCESS) {
            return;
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_KEY_URL", UrlHelper.buildLoginUrl("smartGuidance", Boolean.valueOf(false)));
            bundle.putString("BUNDLE_KEY_FUN", "state");
            bundle.putString("BUNDLE_KEY_VALUE", "toHospitalIndex");
            bundle.putBoolean("BUNDLE_KEY_REDIRECTKILL", false);
            fragment.navigateToWithBundle(HospitalListActivity.class, bundle);
        }
    }
}
