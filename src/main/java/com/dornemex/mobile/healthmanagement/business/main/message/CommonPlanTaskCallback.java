/*
 * Handles the reply to the plan-task request that LastPlanTaskCallback sends, and saves each
 * returned task through the presenter's PlanTaskManager. It reaches all presenter state through
 * the LastPlanTaskCallback it was built with. On failure it logs the message under the presenter's
 * class name and shows the error on the task view. In onFinally it tells the view whether the
 * presenter holds plan tasks: 100 when planTasks is non-empty, 200 otherwise.
 */
package com.dornemex.mobile.healthmanagement.business.main.message;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.main.view.MainTaskView;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.model.response.plantask.CommonPlanTask;
import com.dornemex.mobile.healthmanagement.utils.CollectionUtils;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;

import java.util.List;

class CommonPlanTaskCallback extends BaseObserver<BaseDataResponse<List<CommonPlanTask>>, MainTaskView> {

    final LastPlanTaskCallback lastCallback;

    CommonPlanTaskCallback(LastPlanTaskCallback callback) {
        super();
        lastCallback = callback;
    }

    @Override
    protected void onSuccess(BaseDataResponse<List<CommonPlanTask>> commonPlanTaskResponse) {
        // A null or empty list skips saving, but onFinally still reports to the view.
        List<CommonPlanTask> tenantPlanTasks = commonPlanTaskResponse.getData();
        // 本地保存
        if (CollectionUtils.isNotEmpty(tenantPlanTasks)) {
            for (CommonPlanTask commonPlanTask : tenantPlanTasks) {
                lastCallback.presenter.planTaskManager.savePlanTask(commonPlanTask);
            }
        }
    }

    @Override
    protected void onFail(int errCode, String errMsg) {
        LogUtils.e(lastCallback.presenter.getClass().getName(), errMsg);
        lastCallback.presenter.taskView.showError(errCode, errMsg);
    }

    @Override
    protected void onFinally() {
        super.onFinally();
        // This checks the presenter's in-memory planTasks list, not the tasks just saved from the
        // response.
        if (CollectionUtils.isNotEmpty(lastCallback.presenter.planTasks)) {
            lastCallback.presenter.taskView.getItem(100);
        } else {
            lastCallback.presenter.taskView.getItem(200);
        }
    }

}
