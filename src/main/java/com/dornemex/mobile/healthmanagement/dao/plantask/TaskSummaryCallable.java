/*
 * Wraps the manager store's newest server plan task in a BaseDataResponse, which call() returns.
 */
package com.dornemex.mobile.healthmanagement.dao.plantask;

import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;

import java.util.concurrent.Callable;

/**
 * As a raw Callable, call() returns Object, and callers must cast the result to BaseDataResponse.
 */
class TaskSummaryCallable implements Callable
{

    TaskSummaryCallable(PlanTaskManager planTaskmanager)
    {
        super();
        this.manager = planTaskmanager;
    }

    public BaseDataResponse<SyncRecord> loadTaskSummary()
    {
        BaseDataResponse baseresponse = new BaseDataResponse<>();
        baseresponse.setData(manager.planTaskStore.getNewestServerPlanTask());
        return baseresponse;
    }

    @Override
    public Object call()
        throws Exception
    {
        return loadTaskSummary();
    }

    final PlanTaskManager manager;
}
