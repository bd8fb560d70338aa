/*
 * Handles the first-page fetch of hospitals. A null or empty page shows the empty-focus message
 * through showAction. Otherwise the view is finished, the list is rebuilt, and the view learns
 * whether more pages may follow. Failures are reported with code 0, the refresh counterpart of
 * load-more's 1.
 */
package com.dornemex.mobile.healthmanagement.business.focus.presenter;

import android.text.TextUtils;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.focus.view.FocusHospitalView;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.model.response.hospital.TenantRelativeInfo;
import com.dornemex.mobile.healthmanagement.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

class HospitalRefreshCallback extends BaseObserver<BaseDataResponse<List<TenantRelativeInfo>>, FocusHospitalView> {
    final HospitalListPresenter presenter;

    HospitalRefreshCallback(HospitalListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseDataResponse<List<TenantRelativeInfo>> response) {

        presenter.view.getItem(0);

        List<TenantRelativeInfo> data = response.getData();
        if (data == null || data.size() <= 0) {
            // Unlike the non-empty path, this path does not call onLoadComplete.
            presenter.view.showAction(presenter.getContext().getString(R.string.label_common_empty_focus_hospital), null);
        } else {
            presenter.view.finishView();

            List<TenantRelativeInfo> list = new ArrayList<>();
            // without a keyword, the recent hospitals come first, each group under its own header
            if (!CollectionUtils.isEmpty(presenter.hospitals) && TextUtils.isEmpty(presenter.keyword)) {
                // Header entries sit in the same list as hospitals, so positions count them. With
                // two recent hospitals, the first fetched hospital is at position 4.
                list.add(presenter.createHeader("最近就医"));
                list.addAll(presenter.hospitals);
                list.add(presenter.createHeader("其他医院"));
            }
            list.addAll(data);

            if (presenter.adapter == null) {
                presenter.setupAdapter(list);
            } else {
                // Clearing first replaces the rows of any earlier refresh instead of adding after
                // them.
                presenter.adapter.clear();
                presenter.adapter.addItems(list);
            }

            // Only the fetched page is counted, not the headers or recent hospitals, so 10 fetched
            // rows passes true however many recent ones lead.
            presenter.view.onLoadComplete(data.size() >= presenter.PAGE_SIZE);
        }
    }

    @Override
    protected void onFail(int code, String msg) {
        presenter.view.showError(0, msg);
    }
}
