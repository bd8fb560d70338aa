/*
 * First step of the plan-task sync. It receives the record from
 * planTaskManager.fetchNewestPlanTask and asks the server for plan tasks that follow it. It hands
 * the reply to CommonPlanTaskCallback, which saves the tasks. A failure at this step is shown on
 * the task view.
 */
package com.dornemex.mobile.healthmanagement.business.main.message;

import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.main.view.MainTaskView;
import com.dornemex.mobile.healthmanagement.model.request.plantask.NewPlanTaskReq;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;

class LastPlanTaskCallback extends BaseObserver<BaseDataResponse<SyncRecord>, MainTaskView> {

    final HospitalPresenter presenter;

    LastPlanTaskCallback(HospitalPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseDataResponse<SyncRecord> response) {
        SyncRecord record = response.getData();
        NewPlanTaskReq newPlanTaskReq = new NewPlanTaskReq();
        // With no record, the request goes out without a last task ID or creation date.
        if (record != null) {
            newPlanTaskReq.setLastPlanTaskId(record.getName());
            // The record's name is sent as the last task ID, and its expire time in epoch
            // milliseconds as the creation date.
            newPlanTaskReq.setLastPlanTaskCreateDate(record.getExpireTime().getTime());
        }
        // Passing this callback lets CommonPlanTaskCallback reach the presenter through
        // lastCallback.presenter.
        presenter.fetchCommonPlanTasks(new CommonPlanTaskCallback(LastPlanTaskCallback.this), newPlanTaskReq);
    }

    @Override
    protected void onFail(int errCode, String errMsg) {
        presenter.taskView.showError(errCode, errMsg);
    }

}
