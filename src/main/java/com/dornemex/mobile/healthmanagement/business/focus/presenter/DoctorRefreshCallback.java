/*
 * Handles the first-page fetch of doctors. An empty page hands the stored position to showStep.
 * Otherwise the view is finished, the doctors held by the presenter are put before the fetched
 * ones when no keyword is set, and the adapter is created or has its rows replaced. onCompleted
 * then decides from the adapter's size whether to show the no-more-data state.
 */
package com.dornemex.mobile.healthmanagement.business.focus.presenter;

import android.text.TextUtils;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.focus.view.FocusDoctorView;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.model.response.doctor.DoctorInfo;
import com.dornemex.mobile.healthmanagement.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

class DoctorRefreshCallback extends BaseObserver<BaseDataResponse<List<DoctorInfo>>, FocusDoctorView> {
    final DoctorListPresenter presenter;
    final int page;

    DoctorRefreshCallback(DoctorListPresenter presenter, int page) {
        this.presenter = presenter;
        this.page=page;
    }

    @Override
    protected void onSuccess(BaseDataResponse<List<DoctorInfo>> response) {

        presenter.view.getItem(0);

        List<DoctorInfo> list1 = response.getData();
        if (list1.size() <= 0) {
            presenter.view.showStep(page);
        } else {
            presenter.view.finishView();

            List<DoctorInfo> list = new ArrayList<>();
            // With a non-empty keyword only the fetched doctors are listed. Without one, the held
            // doctors come first.
            if (!CollectionUtils.isEmpty(presenter.doctors) && TextUtils.isEmpty(presenter.keyword)) {
                list.addAll(presenter.doctors);
            }
            list.addAll(list1);

            if (presenter.adapter == null) {
                presenter.setupAdapter(list);
            } else {
                // Clearing first replaces the rows of an earlier refresh instead of appending
                // after them.
                presenter.adapter.clear();
                presenter.adapter.addItems(list);
            }
        }

        // This also runs for an empty page, where zero rows passes false.
        presenter.view.onLoadComplete(list1.size() >= presenter.PAGE_SIZE);
    }

    @Override
    protected void onFail(int code, String msg) {
        presenter.view.showError(0, msg);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        // The no-more-data state is shown only when page 1 came back short of a full page.
        if (presenter.adapter == null || presenter.adapter.getItemCount() < presenter.PAGE_SIZE) {
            presenter.view.showNoMoreData(0);
        }
    }
}
