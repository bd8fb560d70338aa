/*
 * Handles the server's reply to marking plan tasks as executed: on result code 0 it logs success
 * and marks the same tasks done in the plan-task DAO reached through the handler's service.
 */
package com.dornemex.mobile.healthmanagement.service;

import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;

import java.util.List;

class MarkDoneCallback implements rx.functions.Action1 {
    final PlanTaskHandler holder;
    final List taskList;

    MarkDoneCallback(PlanTaskHandler planTaskHandler, List list) {
        this.holder = planTaskHandler;
        taskList = list;
    }

    @Override
    public void call(Object o) {
        call((BaseDataResponse) o);
    }

    public void call(BaseDataResponse baseDataResponse) {
        int resultCode = baseDataResponse.getResultCode();
        // Any non-zero code logs nothing and leaves the local tasks as they were.
        if (resultCode == 0) {
            LogUtils.log(PlanTaskService.TAG, "标记任务执行状态成功");
            this.holder.service.planTaskDao.markPlanTasksDone(taskList);
            return;
        }
    }
}
