/*
 * Runs one pass of plan-task work: it reads tasks from the DAO, hands them to the service's
 * handler as numbered messages, then may fetch template configuration from the server. Message 0
 * is sent on every run; messages 1 and 2 only when user info is present. The template request runs
 * on a new thread and its result goes to TemplateConfigCallback, which sets the speech-ready flag
 * that makes later runs skip the request.
 */
package com.dornemex.mobile.healthmanagement.service;

import android.os.Bundle;
import android.os.Message;

import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.network.RetrofitProvider;
import com.dornemex.mobile.healthmanagement.utils.CollectionUtils;
import com.dornemex.mobile.healthmanagement.utils.DateUtils;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

class PlanTaskSyncRunnable implements Runnable {
    final PlanTaskService service;

    PlanTaskSyncRunnable(PlanTaskService planTaskService) {
        this.service = planTaskService;
    }

    @Override
    public void run() {
        LogUtils.log(PlanTaskService.TAG, "PlanTaskService被触发了");
        LogUtils.log(PlanTaskService.TAG, "当前时间是：" + DateUtils.currentDateTimeString());
        List<SyncRecord> undoneTasks = this.service.planTaskDao.getUndonePlanTasks();
        Message message = new Message();
        // Sent even when the undone list is empty or null, under the key undonePlanTasks.
        message.what = 0;
        Bundle bundle = new Bundle();
        bundle.putSerializable("undonePlanTasks", (Serializable) undoneTasks);
        message.setData(bundle);
        this.service.handler.sendMessage(message);
        if (HealthMgmtApplication.getUserInfo() != null) {
            Boolean synced = this.service.planTaskDao.isDayFinished(DateUtils.currentDate());
            // isDayFinished may return null; only an explicit false sends message 1, which carries
            // no data.
            if (synced != null && !synced.booleanValue()) {
                Message message2 = new Message();
                message2.what = 1;
                this.service.handler.sendMessage(message2);
            }
            if (HealthMgmtApplication.getUserInfo() != null) {
                List<SyncRecord> doneUnsyncedTasks = this.service.planTaskDao.getUnreportedPlanTasks();
                // Message 2 goes out under hadDoneUnSyncPlanTasks only when the unreported list is
                // non-empty.
                if (CollectionUtils.isNotEmpty(doneUnsyncedTasks)) {
                    Message message3 = new Message();
                    message3.what = 2;
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("hadDoneUnSyncPlanTasks", (Serializable) doneUnsyncedTasks);
                    message3.setData(bundle2);
                    this.service.handler.sendMessage(message3);
                }
            }
        }
        // Once every template record has been saved the flag is true, and the request is skipped
        // on this and later runs.
        if (HealthMgmtApplication.isSpeechReady()) {
            return;
        }
        // An empty parameter map is sent; success goes to TemplateConfigCallback and errors are
        // only logged by SyncErrorCallback.
        RetrofitProvider.getApiService().getPlanTaskTemplConfig(new HashMap()).subscribeOn(rx.schedulers.Schedulers.newThread()).subscribe(new TemplateConfigCallback(this), new SyncErrorCallback(this));
    }
}
