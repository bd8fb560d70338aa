/*
 * A started-only Service that schedules plan-task reminders with AlarmManager. Each start command
 * launches PlanTaskSyncRunnable on a new thread and arms a one-shot heartbeat alarm one minute
 * ahead for AlarmReceiver. Its two alarm methods send a task record to PlanTaskReceiver: one fires
 * at the task's start time, and the other fires 25 minutes later tagged "TimeOut". Each alarm
 * takes its request code from the application-wide counter, and AppService.cancelPlanTaskAlarms
 * walks that same counter range to cancel them.
 */
package com.dornemex.mobile.healthmanagement.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;

import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskDataSource;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskManager;
import com.dornemex.mobile.healthmanagement.receiver.plantask.AlarmReceiver;
import com.dornemex.mobile.healthmanagement.receiver.plantask.PlanTaskReceiver;
import com.dornemex.mobile.healthmanagement.utils.DateUtils;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：任务服务
 */
public class PlanTaskService extends Service {
    PlanTaskDataSource planTaskDao = new PlanTaskManager();
    Map<String, String> planTaskMap = new HashMap<>();
    Map<String, String> timeOutMap = new HashMap<>();
    public static final String TAG = PlanTaskService.class.getName();
    private Map<String, String> tipMap = new HashMap<>();

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is used only through start
        // commands.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command spawns another sync thread, independent of any sync still running.
        new Thread(new PlanTaskSyncRunnable(this)).start();

        scheduleHeartbeatCheck();

        return super.onStartCommand(intent, flags, startId);
    }

    Handler handler = new PlanTaskHandler(this);

    /**
     * Sets an exact alarm at the task's start time only when that time is in the future. The
     * counter advances only when an alarm is actually set; for example, a counter of 3 gives
     * request code 3 and leaves the counter at 4.
     */
    final void setPlanTaskAlarm(SyncRecord planTaskTable) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        //声明自定义Action的Intent
        Intent planTaskIntent = new Intent(PlanTaskService.this, PlanTaskReceiver.class);
        // The action and target class must match the intent built in
        // AppService.cancelPlanTaskAlarms, or that cancel will not match these alarms.
        planTaskIntent.setAction("com.dornemex.mobile.healthmanagement.receiver.plantask.PlanTaskReceiver");

        //封装数据
        Bundle bundle = new Bundle();
        // The record is stored as a Serializable under "planTaskTable" so the receiver can read it
        // back when the alarm fires.
        bundle.putSerializable("planTaskTable", planTaskTable);

        planTaskIntent.putExtras(bundle);

        //设置通知的时间
        Date notifyTime = planTaskTable.getStartTime();
        long currentTime = System.currentTimeMillis();
        if (notifyTime != null) {
            if (notifyTime.getTime() > currentTime) {
                //创建发送广播的pendingIntent对象
                PendingIntent pendingIntent = PendingIntent.getBroadcast(PlanTaskService.this, HealthMgmtApplication.getInstance().getCounter(), planTaskIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                LogUtils.logInfo(TAG, "任务的id:" + planTaskTable.getName() + "，设定任务提醒的时间：" + DateUtils.formatDateTime(notifyTime));
                alarmManager.set(AlarmManager.RTC_WAKEUP, notifyTime.getTime(), pendingIntent);
                HealthMgmtApplication.getInstance().incrementCounter();
            } else {
                LogUtils.logInfo(TAG, "任务的id:" + planTaskTable.getName() + ",提醒时间已经过期，当前时间是:" + DateUtils.formatDateTime(new Date(currentTime)) + "任务提醒时间是" + DateUtils.formatDateTime(new Date(notifyTime.getTime())));
            }
        } else {
            LogUtils.logInfo(TAG, "任务的id:" + planTaskTable.getName() + ",由于提醒时间为空，无法进行提醒");
        }
    }

    /**
     * Here the counter is advanced before the time check, so a request code is used up even when
     * no alarm is set.
     */
    final void setTimeOutAlarm(SyncRecord planTaskTable) {
        LogUtils.logInfo(TAG, "任务的id:" + planTaskTable.getName() + ",设定过期提醒");
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        //声明自定义Action的Intent
        Intent planTaskIntent = new Intent(PlanTaskService.this, PlanTaskReceiver.class);
        planTaskIntent.setAction("com.dornemex.mobile.healthmanagement.receiver.plantask.PlanTaskReceiver");

        //封装数据
        Bundle bundle = new Bundle();
        bundle.putSerializable("planTaskTable", planTaskTable);
        // The "TimeOut" tip type separates this alarm from the plain start-time reminder, which
        // carries no tipType.
        bundle.putString("tipType", "TimeOut");
        planTaskIntent.putExtras(bundle);

        //创建发送广播的pendingIntent对象
        PendingIntent pendingIntent = PendingIntent.getBroadcast(PlanTaskService.this, HealthMgmtApplication.getInstance().getCounter(), planTaskIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        HealthMgmtApplication.getInstance().incrementCounter();

        //设置提醒的时间
        Date notifyTime = planTaskTable.getStartTime();
        // 25 * 60 * 1000 = 1,500,000 ms; for example, a 10:00 start gives a 10:25 alarm, which is
        // skipped if it is already 10:30.
        Date timeOutTime = DateUtils.addMillis(notifyTime, 25 * 60 * 1000);
        long currentTime = System.currentTimeMillis();
        if (timeOutTime != null) {
            if (timeOutTime.getTime() > currentTime) {
                LogUtils.logInfo

                        (TAG, "任务的id:" + planTaskTable.getName() + "任务内容：" + planTaskTable.getRemark() + "，提醒时间为：" + DateUtils.formatDateTime(notifyTime));
                LogUtils.logInfo(TAG, "任务的id:" + planTaskTable.getName() + "，设定任务即将超时提醒的时间：" + DateUtils.formatDateTime(timeOutTime));
                alarmManager.set(AlarmManager.RTC_WAKEUP, timeOutTime.getTime(), pendingIntent);
            } else {
                LogUtils.logInfo(TAG, "任务的id:" + planTaskTable.getName() + "已错过超时提醒时间");
            }
        } else {
            LogUtils.logInfo(TAG, "任务的id:" + planTaskTable.getName() + ",由于提醒时间为空，无法进行提醒");
        }
    }


    private void scheduleHeartbeatCheck() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        //设定每1分钟检测一次，每检测一次再重复设定
        long delayTime = 60 * 1000;
        LogUtils.logInfo(TAG, "心跳检测任务的时间是：" + delayTime / 1000 + "s");
        // The alarm is one-shot, so it repeats only when another start command runs. Its request
        // code 0 lies outside the range 1 and up that cancelPlanTaskAlarms cancels.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delayTime, PendingIntent.getBroadcast(PlanTaskService.this, 0, new Intent(this, AlarmReceiver.class), 0));
    }

    /**
     * Error handler that is created with this service.
     */
    rx.functions.Action1<Throwable> errorAction = new PlanTaskErrorCallback(this);
}
