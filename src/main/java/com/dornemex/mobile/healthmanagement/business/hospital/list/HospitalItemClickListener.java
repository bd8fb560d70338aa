/*
 * Forwards a click on a hospital row to the presenter's view, and ignores header rows.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.list;

import android.view.View;

import com.dornemex.mobile.healthmanagement.base.adapter.OnItemClickListener;
import com.dornemex.mobile.healthmanagement.model.response.hospital.TenantRelativeInfo;

class HospitalItemClickListener implements OnItemClickListener {

    final HospitalSearchPresenter owner;

    HospitalItemClickListener(HospitalSearchPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The position indexes owner.hospitalAdapter, so clicks must come from a list backed by
        // that adapter; the item is cast to TenantRelativeInfo.
        TenantRelativeInfo hospitalInfo = (TenantRelativeInfo) owner.hospitalAdapter.getItem(position);
        if (!hospitalInfo.isHeader()) {
            owner.view.onHospitalSelected(hospitalInfo);
        }

    }

}
