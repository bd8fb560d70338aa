/*
 * Loads a plan task for a DrugListView and records its completion. loadPlanTask shows the task
 * from the local PlanTaskManager when it is present. Otherwise it requests the task from the
 * server and leaves saving and display to PlanTaskDetailCallback. signTask marks a task DONE
 * locally and, on success, broadcasts the change to the service.
 */
package com.dornemex.mobile.healthmanagement.business.task.list;

import android.content.Context;
import android.os.Bundle;

import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.base.mvp.BasePresenter;
import com.dornemex.mobile.healthmanagement.business.task.view.DrugListView;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskManager;
import com.dornemex.mobile.healthmanagement.model.request.plantask.PlanTaskDetailReq;
import com.dornemex.mobile.healthmanagement.service.ServiceAction;
import com.dornemex.mobile.healthmanagement.utils.MessageSender;

public class PlanTaskPresenter2 extends BasePresenter<DrugListView> {

    /**
     * PlanTaskDetailCallback reads both fields directly, so they are set in the constructor,
     * before any request can be made.
     */
    DrugListView drugListView;
    PlanTaskManager repository;

    public PlanTaskPresenter2(DrugListView view, Context context) {
        super(view, context);
        drugListView = getView();
        repository = new PlanTaskManager();
    }

    public void loadPlanTask(String planTaskId) {
        SyncRecord planTaskEntity = repository.getPlanTaskById(planTaskId);
        if (planTaskEntity == null) {
            PlanTaskDetailReq planTaskDetailReq = new PlanTaskDetailReq();
            planTaskDetailReq.setPlanTaskId(planTaskId);
            drugListView.showWarning("加载中...");
            // The message is shown before the request starts; PlanTaskDetailCallback hides it
            // again in onFinally.
            request(getDataManager().getPlanTaskDetail(toParams(planTaskDetailReq)), new PlanTaskDetailCallback(this));
        } else {
            drugListView.showDrugList(planTaskEntity);
        }
    }

    public void signTask(String id) {
        final String status = "DONE";
        getView().showWarning("正在处理...");
        // The local update runs synchronously between showing and hiding the message. The
        // broadcast carrying planTaskId and status goes out only when it returns true.
        boolean signed = repository.signPlanTask(id, status);
        getView().hideLoading();
        if (signed) {
            Bundle bundle = new Bundle();
            bundle.putString("planTaskId", id);
            bundle.putString("status", status);
            MessageSender.sendServiceBroadcast(context, ServiceAction.SIGN_TASK.toString(), bundle);
            drugListView.getItem(10002);
        }
    }
}
