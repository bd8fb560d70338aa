/*
 * Builds the first page of the hospital search once the list request returns. It merges the
 * presenter's cached recent hospitals with the returned page into one row list, with header rows
 * from createHeader separating the groups. It then creates or refills hospitalAdapter and enables
 * load-more from the page size. It is started by fetchHospitals, usually right after
 * RecentHospitalsCallback has stored the recent list. Its onFinally hides the loading indicator
 * shown by fetchRecentHospitals.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.list;

import android.text.TextUtils;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.hospital.view.HospitalListView;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.model.response.hospital.TenantRelativeInfo;
import com.dornemex.mobile.healthmanagement.utils.CollectionUtils;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

class FirstPageHospitalsCallback extends BaseObserver<BaseDataResponse<List<TenantRelativeInfo>>, HospitalListView> {

    final HospitalSearchPresenter presenter;

    FirstPageHospitalsCallback(HospitalSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseDataResponse<List<TenantRelativeInfo>> response) {
        presenter.view.getItem(0);
        // A null data list is treated as an empty page, so the size checks below never see null.
        List<TenantRelativeInfo> tenants = response.getData() != null ? response.getData() : new ArrayList<TenantRelativeInfo>();
        List<TenantRelativeInfo> tr = new ArrayList<>();
        // The recent group appears only when the keyword is blank; with a search term only the
        // returned hospitals are listed. Example: 5 recents, 10 results and a blank keyword give a
        // header, 3 recents, a header and 10 hospitals, which is 15 rows.
        if (!CollectionUtils.isEmpty(presenter.recentHospitals) && TextUtils.isEmpty(presenter.keyword)) {
            tr.add(presenter.createHeader("最近就医"));
            if (presenter.recentHospitals != null && presenter.recentHospitals.size() > 3) {
                // 只取前三条最近就医记录
                List<TenantRelativeInfo> hospitals = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    // The presenter is referenced as a raw type, so its generic fields are erased
                    // and their elements come back as Object, which is why the cast is needed.
                    hospitals.add((TenantRelativeInfo) presenter.recentHospitals.get(i));
                }
                tr.addAll(hospitals);
            } else {
                tr.addAll(presenter.recentHospitals);
            }
            tr.add(presenter.createHeader("全部医院"));
        } else if (CollectionUtils.isEmpty(presenter.recentHospitals)
                && CollectionUtils.isEmpty(tenants)
                && presenter.getPage().intValue() == 1
                && tenants.size() <= 0) {
            // With nothing at all to show on page 1 the view gets the empty message. The code
            // still falls through and puts an empty list into the adapter.
            presenter.view.showAction(presenter.getContext().getString(R.string.label_common_empty_msg), null);
        }
        tr.addAll(tenants);
        if (presenter.hospitalAdapter == null) {
            presenter.setupHospitalAdapter(tr);
        } else {
            presenter.hospitalAdapter.clear();
            presenter.hospitalAdapter.addItems(tr);
        }
        // Only server rows count, not headers or recents: a full page of 10 or more keeps
        // load-more on. Example: 7 results turn it off.
        presenter.view.setLoadMoreEnabled(tenants.size() >= HospitalSearchPresenter.PAGE_SIZE);
    }

    @Override
    protected void onFail(int errorCode, String errorMsg) {
        LogUtils.e("ERROR FETCH_HOSPITAL_LIST  errCode:" + errorCode + " errMsg:" + errorMsg);
        presenter.view.showError(0, errorMsg);
    }

    @Override
    protected void onFinally() {
        super.onFinally();
        presenter.view.hideLoading();
    }
}
