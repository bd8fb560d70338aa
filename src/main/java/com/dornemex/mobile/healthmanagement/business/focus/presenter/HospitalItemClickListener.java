/*
 * Opens the detail screen for a tapped hospital row of the focused-hospital list. Taps on section
 * header rows are ignored, since those entries carry only a title.
 */
package com.dornemex.mobile.healthmanagement.business.focus.presenter;

import android.view.View;

import com.dornemex.mobile.healthmanagement.base.adapter.OnItemClickListener;
import com.dornemex.mobile.healthmanagement.model.response.hospital.TenantRelativeInfo;

class HospitalItemClickListener implements OnItemClickListener {
    final HospitalListPresenter presenter;

    HospitalItemClickListener(HospitalListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(View view, int position) {
        TenantRelativeInfo tenant = presenter.adapter.getItem(position);
        if (!tenant.isHeader()) {
            presenter.view.openHospitalDetail(tenant);
        }
    }
}
