/*
 * Receives the plan-task detail response that PlanTaskPresenter2.loadPlanTask requests when the
 * task is not found locally. A non-null response with result code 0 is saved through the
 * presenter's PlanTaskManager. It is then converted to a SyncRecord and shown in the presenter's
 * DrugListView. onFinally hides the loading indicator after the base class's own step.
 */
package com.dornemex.mobile.healthmanagement.business.task.list;

import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.task.view.DrugListView;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.model.response.plantask.CommonPlanTask;
import com.dornemex.mobile.healthmanagement.tips.PlanTaskConverter;

class PlanTaskDetailCallback extends BaseObserver<BaseDataResponse<CommonPlanTask>, DrugListView> {

    final PlanTaskPresenter2 presenter;

    PlanTaskDetailCallback(PlanTaskPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseDataResponse<CommonPlanTask> response) {
        // A null response or any nonzero result code is ignored here, and nothing is saved or
        // shown.
        if (response != null && response.getResultCode() == 0) {
            CommonPlanTask planTask = response.getData();
            presenter.repository.savePlanTask(planTask);
            SyncRecord syncRecord = PlanTaskConverter.toPlanTaskEntity(planTask);
            presenter.drugListView.showDrugList(syncRecord);
        }
    }

    @Override
    protected void onFail(int code, String message) {

    }

    @Override
    protected void onFinally() {
        super.onFinally();
        presenter.drugListView.hideLoading();
    }
}
