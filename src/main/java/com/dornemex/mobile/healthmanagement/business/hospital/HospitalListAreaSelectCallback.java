/*
 * Handles the area dialog's result on the hospital list screen. It dismisses the dialog and shows
 * the chosen place name. When the result also carries a request, it resets the presenter, copies
 * the region filters and loads the first page. It reaches the activity through the click listener
 * that created it. The application's last known location, when present, adds latitude and
 * longitude to the request.
 */
package com.dornemex.mobile.healthmanagement.business.hospital;

import android.app.Dialog;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.base.ui.OnDialogResultListener;
import com.dornemex.mobile.healthmanagement.business.hospital.list.HospitalSearchPresenter;
import com.dornemex.mobile.healthmanagement.model.dto.GeoLocation;
import com.dornemex.mobile.healthmanagement.model.request.hospital.HospitalListReq;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;

import java.util.HashMap;

class HospitalListAreaSelectCallback implements OnDialogResultListener {
    final HospitalListAreaClickListener outer;

    HospitalListAreaSelectCallback(HospitalListAreaClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(Dialog dialog, Object result) {
        dialog.dismiss();
        // Any other result, including null, changes nothing beyond the dismiss.
        if (result instanceof HashMap) {
            HashMap resultMap = (HashMap) result;
            String selectLocationName = (String) resultMap.get("BUNDLE_KEY_SELECTED_LOCATION_NAME");
            //? 设置地址名称
            outer.activity.setClickText(selectLocationName);

            HospitalListReq req = (HospitalListReq) resultMap.get("req");
            if (req != null) {
                outer.activity.presenter.reset();
                // Region filters are copied only when a province or city id is non-empty; with
                // both empty, the presenter keeps whatever state reset left.
                if (StringUtils.isNotEmpty(req.getProvinceGeoId()) || StringUtils.isNotEmpty(req.getCityGeoId())) {
                    outer.activity.presenter.setPage(1);
                    outer.activity.presenter.setProvinceGeoId(req.getProvinceGeoId());
                    outer.activity.presenter.setCityGeoId(req.getCityGeoId());
                    outer.activity.presenter.setCountyGeoId(req.getCountyGeoId());
                }

                GeoLocation lastLocation = HealthMgmtApplication.getInstance().getLastLocation();
                if (lastLocation != null) {
                    req.setLatitude(lastLocation.getLatitude());
                    req.setLongitude(lastLocation.getLongitude());
                }
                // Paging is set on the request itself, so the load starts at page 1 with the
                // presenter's page size whatever the dialog put there.
                req.setPage(1);
                req.setPageSize(HospitalSearchPresenter.PAGE_SIZE);
                outer.activity.presenter.loadHospitalPage(req);
            }
        }
    }
}
