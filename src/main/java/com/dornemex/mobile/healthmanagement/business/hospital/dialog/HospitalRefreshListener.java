/*
 * Reloads every hospital through the dialog's presenter when the list is pulled to refresh, while
 * load-more does nothing.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.dialog;

import com.dornemex.mobile.healthmanagement.widget.xrecyclerview.LoadingListener;

class HospitalRefreshListener implements LoadingListener {

    final HospitalListDialog dialog;

    HospitalRefreshListener(HospitalListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onRefresh() {
        dialog.mPresenter.fetchAllHospitals();
    }

    @Override
    public void onLoadMore() {

    }
}
