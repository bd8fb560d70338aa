/*
 * Marks one plan task done locally after the server accepts its sign request. The task id is fixed
 * at construction. On result code 0 the record is looked up by that id, wrapped in a one-element
 * list and passed to markPlanTasksDone. Any other code leaves the local record as it was.
 */
package com.dornemex.mobile.healthmanagement.service;

import rx.functions.Action1;

import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

class SignTaskCallback implements Action1 {
    final AppService service;
    final String planTaskId;

    SignTaskCallback(AppService appService, String id) {
        this.service = appService;
        this.planTaskId = id;
    }

    @Override
    public void call(Object obj) {
        onSignTaskResult((BaseDataResponse) obj);
    }

    public void onSignTaskResult(BaseDataResponse baseDataResponse) {
        if (baseDataResponse.getResultCode() == 0) {
            LogUtils.info(AppService.TAG, "标记任务执行状态成功");
            SyncRecord syncRecord = service.planTaskDao.getPlanTaskById(planTaskId);
            List<SyncRecord> planTaskInfos = new ArrayList<>();
            planTaskInfos.add(syncRecord);
            service.planTaskDao.markPlanTasksDone(planTaskInfos);
        }
    }
}
