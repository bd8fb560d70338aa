/*
 * Background job for the plan task manager. It builds a response holding the current user's tasks
 * for today whose status is not DONE and whose timeout has already passed.
 */
package com.dornemex.mobile.healthmanagement.dao.plantask;

import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

class PlanTaskListCallable implements Callable {

    final PlanTaskManager manager;

    PlanTaskListCallable(PlanTaskManager mgr) {
        manager = mgr;
    }

    @Override
    public Object call() throws Exception {
        return buildUndoneResponse();
    }

    /**
     * With no logged-in user the response is returned with no data set, so subscribers must expect
     * data to be absent.
     */
    public BaseDataResponse<List<SyncRecord>> buildUndoneResponse() {
        BaseDataResponse<List<SyncRecord>> response = new BaseDataResponse<>();
        if (StringUtils.isNotEmpty(manager.getCurrentUsername())) {
            response.setData(manager.planTaskStore.getExpiredPlanTasksByUserAndDate(manager.getCurrentUsername(), new Date()));
        }
        return response;
    }
}
