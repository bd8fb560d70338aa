/*
 * Answers a dialog on the hospital list screen that offers to switch to a located area. The
 * positive button stores a new current location built from the given province and city, loads the
 * first page of hospitals for them and shows the name on screen. The negative button records the
 * refusal in the application and reruns the search with an empty keyword. Any other button does
 * nothing.
 */
package com.dornemex.mobile.healthmanagement.business.hospital;

import android.content.DialogInterface;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.business.hospital.list.HospitalSearchPresenter;
import com.dornemex.mobile.healthmanagement.model.dto.GeoLocation;
import com.dornemex.mobile.healthmanagement.model.request.hospital.HospitalListReq;

class HospitalListLocationDialogListener implements DialogInterface.OnClickListener {
    final HospitalListActivity activity;
    /**
     * Source of the province and city ids and names; only those four fields go into the stored
     * location.
     */
    final GeoLocation location;
    final String locationName;

    HospitalListLocationDialogListener(HospitalListActivity activity, GeoLocation location, String locationName) {
        this.activity = activity;
        this.location = location;
        this.locationName = locationName;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int position) {
        if (position == DialogInterface.BUTTON_POSITIVE) {
            //? 1.应用当前地址为默认地址
            GeoLocation geoLocation = new GeoLocation();
            geoLocation.setProvinceGeoId(location.getProvinceGeoId());
            geoLocation.setProvinceName(location.getProvinceName());
            geoLocation.setCityGeoId(location.getCityGeoId());
            geoLocation.setCityName(location.getCityName());
            // The display name comes from the constructor argument, not from the located object.
            geoLocation.setLocationShowName(locationName);
            HealthMgmtApplication.getInstance().setCurrentLocation(geoLocation);

            //? 2.执行当前地址请求
            HospitalListReq req = new HospitalListReq();
            req.setPage(1);
            req.setPageSize(HospitalSearchPresenter.PAGE_SIZE);
            req.setProvinceGeoId(location.getProvinceGeoId());
            req.setCityGeoId(location.getCityGeoId());
            activity.presenter.loadHospitalPage(req);

            //? 3.应用地址
            activity.setClickText(locationName);
        } else if (position == DialogInterface.BUTTON_NEGATIVE) {
            HealthMgmtApplication.getInstance().setLocationSwitchRefused(true);
            activity.presenter.search("");
        }
    }
}
