/*
 * Forwards a tap on a hospital row to the view, looking up the row's TenantRelativeInfo in the
 * presenter's hospital adapter by its position.
 */
package com.dornemex.mobile.healthmanagement.business.search.hospital;

import android.view.View;

import com.dornemex.mobile.healthmanagement.base.adapter.OnItemClickListener;
import com.dornemex.mobile.healthmanagement.model.response.hospital.TenantRelativeInfo;

class HospitalItemClickListener implements OnItemClickListener {
    final HospitalSearchPresenter presenter;

    HospitalItemClickListener(HospitalSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(View view, int position) {
        final TenantRelativeInfo info = presenter.hospitalAdapter.getItem(position);
        // Header rows are ignored, so only hospital rows reach showMessage.
        if (!info.isHeader()) {
            presenter.view.showMessage(info);
        }
    }
}
