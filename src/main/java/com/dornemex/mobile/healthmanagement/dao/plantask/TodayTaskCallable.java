/*
 * Fetches the current user's plan tasks for the current date from the manager's store and wraps
 * them in a BaseDataResponse, which call() returns.
 */
package com.dornemex.mobile.healthmanagement.dao.plantask;

import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

class TodayTaskCallable implements Callable {

    final PlanTaskManager manager;

    public BaseDataResponse<List<SyncRecord>> queryTodayTasks()
    {
        BaseDataResponse baseresponse = new BaseDataResponse<>();
        // With an empty current username the store is not queried, and the response comes back
        // with no data set.
        if(StringUtils.isNotEmpty(manager.getCurrentUsername()))
            baseresponse.setData(manager.planTaskStore.getPlanTasksByUserAndDate(manager.getCurrentUsername(), new Date()));
        return baseresponse;
    }

    @Override
    public Object call()
        throws Exception
    {
        return queryTodayTasks();
    }

    TodayTaskCallable(PlanTaskManager planTaskmanager)
    {
        super();
        this.manager = planTaskmanager;
    }
}
