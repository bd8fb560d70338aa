/*
 * A background Service that receives work through a local broadcast receiver and runs each network
 * operation as one Retrofit/RxJava call. Each call runs on a fresh thread and has its own callback
 * object, and every call shares the same errorHandler. onCreate registers AppServiceReceiver for
 * the AppService action and starts a repeating elapsed-realtime alarm, and onDestroy unregisters
 * that receiver. Two helpers support the operations: one turns request objects into parameter
 * maps, and one cancels the plan-task reminder alarms set by PlanTaskService using the
 * application-wide request-code counter.
 */
package com.dornemex.mobile.healthmanagement.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;

import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.network.RetrofitProvider;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskDataSource;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskManager;
import com.dornemex.mobile.healthmanagement.model.dto.PlanTaskStatistics;
import com.dornemex.mobile.healthmanagement.model.request.BaseReq;
import com.dornemex.mobile.healthmanagement.model.request.plantask.NewPlanTaskReq;
import com.dornemex.mobile.healthmanagement.model.request.plantask.PlanTaskStaticReq;
import com.dornemex.mobile.healthmanagement.model.request.plantask.SignPlanTaskReq;
import com.dornemex.mobile.healthmanagement.model.request.plantask.SignPlanTaskResultReq;
import com.dornemex.mobile.healthmanagement.receiver.plantask.PlanTaskReceiver;
import com.dornemex.mobile.healthmanagement.utils.DateUtils;
import com.dornemex.mobile.healthmanagement.utils.JsonUtils;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;
import com.dornemex.mobile.healthmanagement.utils.MapUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：核心服务类
 * 功能详细描述：后台执行业务操作，不和用户进行交互
 */
public class AppService extends Service {
    public final static String TAG = AppService.class.getName();
    /**
     * Created with a reference to this service and returned to every client from onBind.
     */
    private final IBinder binder = new LocalBinder(this);
    /**
     * Local plan-task storage, read by uploadNewPlanTask for the newest record and by signPlanTask
     * for today's statistics.
     */
    PlanTaskDataSource planTaskDao = new PlanTaskManager();
    private AlarmManager alarmManager;
    /**
     * Set to true in onBind and false in onUnbind.
     */
    private boolean isBound;
    private LocalBroadcastManager localBroadcastManager;

    /**
     * The same instance must be passed to register in onCreate and unregister in onDestroy, so it
     * is created once per service.
     */
    private BroadcastReceiver actionReceiver = new AppServiceReceiver(this);

    @Override
    public void onCreate() {
        super.onCreate();
        //获得LocalBroadcastManager的唯一实例，整个进程面向整个App可用。

        localBroadcastManager = LocalBroadcastManager.getInstance(this.getApplicationContext());

        IntentFilter filter = new IntentFilter();
        // Only local broadcasts with exactly this action string reach actionReceiver, so senders
        // have to use the same string.
        filter.addAction("com.dornemex.mobile.healthmanagement.service.AppService");
        localBroadcastManager.registerReceiver(actionReceiver, filter);

        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        //每10秒 发送alarm
        int interval = 10000;
        Intent alarmIntent = new Intent(getApplicationContext(), BroadcastReceiver.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so a re-created
        // service replaces the earlier alarm instead of adding another.
        PendingIntent recurringAlarm = PendingIntent.getBroadcast(getApplicationContext(), 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The first alarm fires 5 s after creation and then repeats every interval; the
        // elapsed-realtime clock keeps counting during sleep, and the WAKEUP type wakes the
        // device.
        long triggerTime = SystemClock.elapsedRealtime() + 5 * 1000;
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerTime, interval, recurringAlarm);
    }

    @Override
    public IBinder onBind(Intent intent) {
        isBound = true;
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        isBound = false;
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        localBroadcastManager.unregisterReceiver(actionReceiver);
    }

    //加载计划任务
    void loadPlanTask(String planTaskId) {
        // No observeOn is applied, so SetDefaultHospitalCallback runs on the new thread; the same
        // id is also given to the callback.
        RetrofitProvider.getApiService().setDefaultHospital(planTaskId)
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .subscribe(new SetDefaultHospitalCallback(this, planTaskId), errorHandler);
    }

    //提交新计划任务
    final void uploadNewPlanTask() {
        //1、从SQLite中得到计划任务信息
        SyncRecord planTask = planTaskDao.getNewestPlanTask();

        //2、封装请求参数
        NewPlanTaskReq newPlanTaskReq = new NewPlanTaskReq();
        // With no local record the request goes out with its default fields; otherwise the
        // record's name becomes the last task id and its expire time, in milliseconds, becomes the
        // last creation date.
        if (null != planTask) {
            newPlanTaskReq.setLastPlanTaskId(planTask.getName());
            newPlanTaskReq.setLastPlanTaskCreateDate(planTask.getExpireTime().getTime());
        }
        // May be null if MapUtils.objectToMap throws; the null map is then passed on to the API call.
        Map<String, Object> params = buildRequestParams(newPlanTaskReq);

        RetrofitProvider.getApiService().getPlanTasks(params)
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .subscribe(new PlanTasksCallback(this), errorHandler);
    }


    //上传计划任务统计数据
    final void uploadPlanTaskStatistics() {
        // The request is sent with an empty parameter map, and MemberListCallback handles the
        // result.
        RetrofitProvider.getApiService().getUserList(new HashMap())
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .subscribe(new MemberListCallback(this), errorHandler);
    }

    //签到
    final void signPlanTask(final String planTaskId, final String status) {
        //2、构造参数：本次提交的是签到的任务，而签到的签到只提交当前的积分，所以累计积分不用再上报
        SignPlanTaskResultReq signPlanTaskResultReq = new SignPlanTaskResultReq();
        // Both lists always hold exactly one entry: the signed task and today's score.
        List<PlanTaskStaticReq> planTaskStaticReqs = new ArrayList<>();
        List<SignPlanTaskReq> signPlanTaskReqs = new ArrayList<>();
        SignPlanTaskReq signPlanTaskReq = new SignPlanTaskReq();
        signPlanTaskReq.setPlanTaskId(planTaskId);
        signPlanTaskReq.setExecTime(System.currentTimeMillis());    //执行时间
        signPlanTaskReq.setStatus(status); //状态
        signPlanTaskReq.setExecResult("");  //执行结果

        signPlanTaskReqs.add(signPlanTaskReq);

        PlanTaskStaticReq planTaskStaticReq = new PlanTaskStaticReq();
        Date date = DateUtils.currentDate();
        PlanTaskStatistics planTaskStatistics = planTaskDao.getPlanTaskStatistics(date);
        // When there are no statistics for today, an empty PlanTaskStaticReq is still added, so
        // the server receives an entry without a score or date.
        if (planTaskStatistics != null) {   //获取当前积分和日期
            planTaskStaticReq.setCurrentSore(planTaskStatistics.getScore());
            planTaskStaticReq.setDate(date.getTime());
        }

        planTaskStaticReqs.add(planTaskStaticReq);

        signPlanTaskResultReq.setPlanTaskStatics(planTaskStaticReqs);
        signPlanTaskResultReq.setSignPlanTaskItems(signPlanTaskReqs);

        //3、构造最后的参数
        Map<String, Object> params = new HashMap<>();
        // The whole request is serialized to JSON and sent as the single "planTasks" parameter.
        params.put("planTasks", JsonUtils.toJson(signPlanTaskResultReq));

        //4、提交服务器
        RetrofitProvider.getApiService().signPlanTasksStatus(params)
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .subscribe(new SignTaskCallback(this, planTaskId), errorHandler);
    }


    //新版本判断
    final void checkAppVersion(String newestVersionName) {
        // Sends the given version name with the fixed platform value "ANDROID" to bindClient, and
        // ClientBindCallback handles the reply.
        RetrofitProvider.getApiService().bindClient(newestVersionName, "ANDROID")
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .subscribe(new ClientBindCallback(this), errorHandler);
    }

    //查询用户信息
    final void queryUserInfo() {
        // Calls signTaskStatus with an empty string, and SignTaskStatusCallback handles the reply.
        RetrofitProvider.getApiService().signTaskStatus("")
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .subscribe(new SignTaskStatusCallback(this), errorHandler);
    }

    /******************
     * 定义错误处理器，作为参数被传入到subscribe方法中
     ******************/
    rx.functions.Action1<Throwable>
            errorHandler = new ErrorCallback(this);

    /**
     * Cancels every alarm whose request code ran from 1 up to the counter minus one; it must use
     * the same receiver class and action string as the alarms set in PlanTaskService, since cancel
     * matches on intent filter equality, and code 0 and the current counter value are skipped.
     */
    public void cancelPlanTaskAlarms(Context context) {
        Intent intent = new Intent("com.dornemex.mobile.healthmanagement.receiver.plantask.PlanTaskReceiver").setClass(context, PlanTaskReceiver.class);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        // For example, a counter of 4 builds PendingIntents for codes 1, 2 and 3 and cancels any
        // alarm matching each of them.
        for (int i = 1; i < HealthMgmtApplication.getInstance().getCounter(); i++) {
            alarmManager.cancel(PendingIntent.getBroadcast(context, i, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        }
    }

    /**
     * Converts the request through MapUtils; any exception is printed and logged and null is
     * returned, so no exception reaches the caller.
     */
    protected <T extends BaseReq> Map<String, Object> buildRequestParams(T requestBodyObject) {
        Map<String, Object> params = null;
        try {
            params = MapUtils.objectToMap(requestBodyObject);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError(e.getMessage());
        }

        return params;
    }
}
