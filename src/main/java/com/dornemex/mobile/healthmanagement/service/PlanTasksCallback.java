/*
 * Stores plan tasks returned by the server. Each CommonPlanTask in the response is saved through
 * planTaskDao, and then today's date is flagged finished with setDayFinished. Both steps run only
 * when the list has entries, so an empty reply leaves the day's flag as it was. The result code is
 * logged but not checked, so data is saved whatever code comes back.
 */
package com.dornemex.mobile.healthmanagement.service;

import rx.functions.Action1;

import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.model.response.plantask.CommonPlanTask;
import com.dornemex.mobile.healthmanagement.utils.CollectionUtils;
import com.dornemex.mobile.healthmanagement.utils.DateUtils;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;

import java.util.Date;
import java.util.List;

class PlanTasksCallback implements Action1 {
    final AppService service;

    PlanTasksCallback(AppService appService) {
        this.service = appService;
    }

    @Override
    public void call(Object obj) {
        onPlanTasksLoaded((BaseDataResponse) obj);
    }

    public void onPlanTasksLoaded(BaseDataResponse<List<CommonPlanTask>> response) {
        LogUtils.info("------signTaskStatus---ResultDesc-:" + response.getResultDesc());
        LogUtils.info("------signTaskStatus---ResultCode-:" + response.getResultCode());
        List<CommonPlanTask> list = response.getData();
        if (CollectionUtils.isNotEmpty(list)) {
            for (CommonPlanTask data : list) {
                service.planTaskDao.savePlanTask(data);
            }
            Date currentDate = DateUtils.currentDate();
            service.planTaskDao.setDayFinished(currentDate, true);
        }
    }
}
