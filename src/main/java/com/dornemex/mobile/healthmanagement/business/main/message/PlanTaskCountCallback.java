/*
 * Shows on the task view how many records planTaskManager.fetchUndonePlanTasks returned for
 * HospitalPresenter.loadPlanTaskCount. A null or empty list shows 0, and a failure leaves the
 * shown count unchanged.
 */
package com.dornemex.mobile.healthmanagement.business.main.message;

import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.main.view.MainTaskView;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.utils.CollectionUtils;

import java.util.List;

class PlanTaskCountCallback extends BaseObserver<BaseDataResponse<List<SyncRecord>>, MainTaskView> {

    final HospitalPresenter presenter;

    PlanTaskCountCallback(HospitalPresenter callback) {
        super();
        presenter = callback;
    }

    @Override
    protected void onSuccess(BaseDataResponse<List<SyncRecord>> response) {
        List<SyncRecord> records = response.getData();
        // Null and empty data both fall through to an explicit 0, so the view always gets a count
        // on success.
        if (CollectionUtils.isNotEmpty(records)) {
            presenter.taskView.showCount(records.size());
        } else {
            presenter.taskView.showCount(0);
        }
    }

    @Override
    protected void onFail(int errCode, String errMsg) {

    }

}
