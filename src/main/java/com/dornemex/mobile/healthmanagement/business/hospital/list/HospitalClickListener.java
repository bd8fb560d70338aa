/*
 * Handles taps in the all-hospitals list set up by setupAllHospitalsAdapter. Only real hospital
 * rows reach view.onHospitalSelected, so taps on header rows made by createHeader do nothing.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.list;

import android.view.View;

import com.dornemex.mobile.healthmanagement.base.adapter.OnItemClickListener;
import com.dornemex.mobile.healthmanagement.model.response.hospital.TenantRelativeInfo;

class HospitalClickListener implements OnItemClickListener {

    final HospitalSearchPresenter presenter;

    HospitalClickListener(HospitalSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter is reached through a raw presenter reference, so getItem returns Object and
        // needs the cast.
        TenantRelativeInfo tenant = (TenantRelativeInfo) presenter.allHospitalsAdapter.getItem(position);
        if (!tenant.isHeader()) {
            // 通知界面
            presenter.view.onHospitalSelected(tenant);
        }
    }
}
