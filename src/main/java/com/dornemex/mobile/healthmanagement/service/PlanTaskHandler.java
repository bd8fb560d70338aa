/*
 * Runs plan-task jobs posted as Handler messages and picks the job by message.what. What 0 takes
 * the undone tasks from the message data and sets a reminder alarm and a time-out alarm for each
 * one. The service's planTaskMap and timeOutMap make sure each alarm is set at most once while the
 * task's name stays in the map. What 1 requests a sync of plan tasks from the server by broadcast.
 * What 2 packs today's score and the finished but unsynced tasks into one JSON request and sends
 * it on the io scheduler.
 */
package com.dornemex.mobile.healthmanagement.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.network.RetrofitProvider;
import com.dornemex.mobile.healthmanagement.model.dto.PlanTaskStatistics;
import com.dornemex.mobile.healthmanagement.model.request.plantask.PlanTaskStaticReq;
import com.dornemex.mobile.healthmanagement.model.request.plantask.SignPlanTaskReq;
import com.dornemex.mobile.healthmanagement.model.request.plantask.SignPlanTaskResultReq;
import com.dornemex.mobile.healthmanagement.utils.CollectionUtils;
import com.dornemex.mobile.healthmanagement.utils.DateUtils;
import com.dornemex.mobile.healthmanagement.utils.JsonUtils;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;
import com.dornemex.mobile.healthmanagement.utils.MessageSender;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.schedulers.Schedulers;

/**
 * Built with no Looper argument, so it handles messages on the looper of the thread that
 * constructs it.
 */
class PlanTaskHandler extends Handler {
    final PlanTaskService service;

    PlanTaskHandler(PlanTaskService planTaskService) {
        this.service = planTaskService;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0://设置计划任务闹钟
                Bundle params0 = message.getData();
                // Reads the Serializable stored under "undonePlanTasks"; an empty list sets no
                // alarms.
                List<SyncRecord> undonePlanTasks = (List)params0.getSerializable("undonePlanTasks");
                if (CollectionUtils.isNotEmpty(undonePlanTasks)) {
                    LogUtils.info(PlanTaskService.TAG,"生产定时提醒任务 今天未完成的任务条数是："+undonePlanTasks.size());
                    for (SyncRecord plantask : undonePlanTasks) {
                        // Tasks whose getAddress() matches one of these three type strings,
                        // compared without regard to case, get no alarms at all.
                        if (!"FOODANDDRINK".equalsIgnoreCase(plantask.getAddress()) && !"LIFE".equalsIgnoreCase(plantask.getAddress()) && !"DRINK_WATER".equalsIgnoreCase(plantask.getAddress())) {
                            // planTaskMap is keyed by getName(). A name already present means the
                            // reminder was set before, so repeated messages carrying the same task
                            // do not stack alarms.
                            if (!service.planTaskMap.containsKey(plantask.getName())) {
                                service.planTaskMap.put(plantask.getName(), plantask.getName());
                                service.setPlanTaskAlarm(plantask);//开启闹钟
                            }
                            //超时提醒
                            if (!service.timeOutMap.containsKey(plantask.getName())) {
                                // timeOutMap is checked separately, so a task whose reminder was
                                // set earlier can still get its time-out alarm.
                                service.timeOutMap.put(plantask.getName(), plantask.getName());
                                service.setTimeOutAlarm(plantask);
                            }
                        }
                    }
                }
                break;
            case 1://自动向门服务端请求计划任务
                // Sends a broadcast naming SYNC_PLAN_TASK_FROMSERVER instead of calling the server
                // here; AppServiceReceiver maps that name to uploadNewPlanTask.
                MessageSender.sendServiceBroadcast(service.getApplicationContext(), ServiceAction.SYNC_PLAN_TASK_FROMSERVER.toString(), "");
                break;
            case 2://上传计划任务完成情况
                Bundle params2 = message.getData();
                List<SyncRecord> hadDoneUnSyncPlanTasks = (List)params2.getSerializable("hadDoneUnSyncPlanTasks");
                if (CollectionUtils.isNotEmpty(hadDoneUnSyncPlanTasks)) {
                    SignPlanTaskResultReq resultReq = new SignPlanTaskResultReq();
                    List<PlanTaskStaticReq> planTaskStaticsList = new ArrayList<>();
                    // Exactly one statistics entry is sent. If getPlanTaskStatistics finds nothing
                    // for today, the entry is still added, with its score and date never set.
                    PlanTaskStaticReq planTaskStaticReq = new PlanTaskStaticReq();
                    Date date = DateUtils.currentDate();
                    PlanTaskStatistics planTaskStatistics = service.planTaskDao.getPlanTaskStatistics(date);
                    if (planTaskStatistics != null) {
                        planTaskStaticReq.setCurrentSore(planTaskStatistics.getScore());
                        planTaskStaticReq.setDate(date.getTime());//日期
                    }
                    planTaskStaticsList.add(planTaskStaticReq);
                    List<SignPlanTaskReq> signTasks = new ArrayList<>();
                    // Field mapping for each record: getName() becomes planTaskId, getAddress()
                    // the plan type, getCategory() the status and getCreator() the result text.
                    for (SyncRecord planTaskInfo : hadDoneUnSyncPlanTasks) {
                        SignPlanTaskReq signPlanTaskReq = new SignPlanTaskReq();
                        signPlanTaskReq.setPlanTaskId(planTaskInfo.getName());
                        signPlanTaskReq.setPlanType(planTaskInfo.getAddress());
                        Date execDate = planTaskInfo.getCreateTime();
                        // A record with no create time gets the current time, so execTime always
                        // has a value.
                        if (execDate == null) {
                            execDate = new Date();
                        }
                        signPlanTaskReq.setExecTime(execDate.getTime());
                        signPlanTaskReq.setStatus(planTaskInfo.getCategory());
                        signPlanTaskReq.setExecResult(planTaskInfo.getCreator()); // 任务完成的情况描述
                        signTasks.add(signPlanTaskReq);
                    }
                    resultReq.setPlanTaskStatics(planTaskStaticsList);
                    resultReq.setSignPlanTaskItems(signTasks);
                    Map<String, Object> params = new HashMap<String, Object>();
                    // The whole request goes as one JSON string under the "planTasks" key.
                    params.put("planTasks", JsonUtils.toJson(resultReq));
                    // Subscribes on the io scheduler. MarkDoneCallback receives this handler and
                    // the same list that was sent, and errors go to service.errorAction.
                    RetrofitProvider.getApiService().signPlanTasksStatus(params)
                            .subscribeOn(Schedulers.io())
                            .subscribe(new MarkDoneCallback(this, hadDoneUnSyncPlanTasks), service.errorAction)
                    ;
                }
                break;
        }
        super.handleMessage(message);
    }

}
