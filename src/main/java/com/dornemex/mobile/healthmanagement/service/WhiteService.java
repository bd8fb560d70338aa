/*
 * Keeps a foreground notification that sums up today's plan tasks: the next unfinished task, a
 * completion score, and counts of done and pending tasks read from a PlanTaskManager. onCreate
 * registers a local broadcast receiver for the AppService action, and onDestroy removes it.
 * onStartCommand builds the RemoteViews and posts the notification. refreshNotification and
 * setRemoteText then edit that same RemoteViews and post it again, so both need onStartCommand to
 * have run first.
 */
package com.dornemex.mobile.healthmanagement.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskManager;
import com.dornemex.mobile.healthmanagement.receiver.NotificationReceiver;
import com.dornemex.mobile.healthmanagement.utils.CollectionUtils;
import com.dornemex.mobile.healthmanagement.utils.DateUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WhiteService extends Service {
    private static final String TAG = WhiteService.class.getSimpleName();
    /**
     * Every startForeground call uses this id, so each new post replaces the one notification
     * instead of adding another.
     */
    private static final int NOTIFICATION_ID = 1;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Created with this service; registered only between onCreate and onDestroy.
     */
    private BroadcastReceiver receiver = new AppServiceReceiver2(this);
    /**
     * One builder for the life of the service. Each update changes fields on it and calls build()
     * again, so any value not set again carries over.
     */
    private NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
    private PlanTaskManager planTaskRepository = new PlanTaskManager();
    /**
     * Assigned in onStartCommand; the other two update methods write into it.
     */
    private RemoteViews remoteViews;
    private Notification notification;

    @Override
    public void onCreate() {
        Log.i(TAG, "WhiteService->onCreate");
        super.onCreate();
        localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        IntentFilter filter = new IntentFilter();
        // Matches the action string AppServiceReceiver accepts, so local broadcasts sent with that
        // action reach this receiver.
        filter.addAction(AppService.class.getName());
        localBroadcastManager.registerReceiver(receiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "WhiteService->onStartCommand");
        // A new RemoteViews on each start, so texts set by earlier calls are dropped.
        remoteViews = new RemoteViews(getPackageName(), R.layout.notification_custom);
        String plan = "";
        SyncRecord syncRecord = planTaskRepository.getFirstUnfinishedPlanTask();
        if (syncRecord != null) {
            plan += "下一计划：" + DateUtils.formatTimeOfDay(syncRecord.getStartTime()) + " ";
            plan += syncRecord.getRemark();
        } else {
            plan = "今天的计划已全部完成";
        }
        // The (int) cast drops any fraction of the percentage; for example, 87.9 shows as 87.
        int grade = (int) planTaskRepository.getTodayCompletionPercent();

        List<SyncRecord> donePlanTasksToday = planTaskRepository.getDonePlanTasksToday();
        int finishCount = 0;
        // Each count falls back to 0 when its list is empty.
        if (CollectionUtils.isNotEmpty(donePlanTasksToday)) {
            finishCount = donePlanTasksToday.size();
        }
        List<SyncRecord> todoPlanTasks = planTaskRepository.getUndonePlanTasks();
        int todoCount = 0;
        if (CollectionUtils.isNotEmpty(todoPlanTasks)) {
            todoCount = todoPlanTasks.size();
        }

        remoteViews.setTextViewText(R.id.txt_notification_grade, grade + "");
        remoteViews.setTextViewText(R.id.txt_notification_plan, plan + "");
        remoteViews.setTextViewText(R.id.txt_notification_finish, finishCount + "");
        remoteViews.setTextViewText(R.id.txt_notification_todo, todoCount + "");
        notificationBuilder.setContent(remoteViews);
        notificationBuilder.setSmallIcon(R.mipmap.icon_launcher);
        notificationBuilder.setContentTitle("您的健康分值：" + grade + "分");
        notificationBuilder.setContentText("完成 " + finishCount + "  |  待办 " + todoCount + "  |  超时 " + todoCount);
        notificationBuilder.setTicker("医健无忧");
        notificationBuilder.setWhen(System.currentTimeMillis());
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent to
        // NotificationReceiver across calls and updates it instead of creating a new one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
                new Intent(this, NotificationReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(pendingIntent);
        notification = notificationBuilder.build();
        // startForeground is called only above GINGERBREAD and not on LOLLIPOP_MR1; on those
        // versions the notification is built but never posted.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
                startForeground(NOTIFICATION_ID, notification);
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "WhiteService->onDestroy");
        super.onDestroy();
        // Unregisters the receiver registered in onCreate, pairing the two lifecycle calls.
        localBroadcastManager.unregisterReceiver(receiver);
    }

    /**
     * Recomputes the same figures as onStartCommand and writes them into the existing RemoteViews.
     * setContent is not called again because the builder still holds that same object.
     */
    public void refreshNotification() {
        String plan = "";
        SyncRecord syncRecord = planTaskRepository.getFirstUnfinishedPlanTask();
        if (syncRecord != null) {
            plan += "下一计划：" + DateUtils.formatTimeOfDay(syncRecord.getStartTime()) + " ";
            plan += syncRecord.getRemark();
        } else {
            plan = "今天的计划已全部完成";
        }

        int grade = (int) planTaskRepository.getTodayCompletionPercent();

        List<SyncRecord> donePlanTasksToday = planTaskRepository.getDonePlanTasksToday();
        int finishCount = 0;
        if (CollectionUtils.isNotEmpty(donePlanTasksToday)) {
            finishCount = donePlanTasksToday.size();
        }

        List<SyncRecord> todoPlanTasks = planTaskRepository.getUndonePlanTasks();
        int todoCount = 0;
        if (CollectionUtils.isNotEmpty(todoPlanTasks)) {
            todoCount = todoPlanTasks.size();
        }
        int overTimeCount = 0;
        // The fetch runs on the io scheduler and delivers to NotificationCountSubscriber on the
        // main thread; its result does not feed overTimeCount, which is written as 0 below.
        planTaskRepository.fetchUndonePlanTasks().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new NotificationCountSubscriber(this));

        remoteViews.setTextViewText(R.id.txt_notification_grade, grade + "");
        remoteViews.setTextViewText(R.id.txt_notification_plan, plan + "");
        remoteViews.setTextViewText(R.id.txt_notification_finish, finishCount + "");
        remoteViews.setTextViewText(R.id.txt_notification_todo, todoCount + "");
        remoteViews.setTextViewText(R.id.txt_notification_out, overTimeCount + "");
        notificationBuilder.setContentTitle("您的健康分值：" + grade + "分");
        notificationBuilder.setContentText("完成 " + finishCount + "  |  待办 " + todoCount + "  |  超时 " + overTimeCount);
        notification = notificationBuilder.build();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
                // Besides the version checks shared with onStartCommand, devices whose Build.MODEL
                // equals the listed string are also skipped.
                if (!Build.MODEL.equals("PE-TL10")) {
                    startForeground(NOTIFICATION_ID, notification);
                }
            }
        }
    }

    /**
     * Sets the text of a view in the notification layout and rebuilds the notification.
     *
     * @param id
     * @param resultDesc
     */
    public void setRemoteText(int id, String resultDesc) {
        notification = notificationBuilder.build();
        remoteViews.setTextViewText(id, resultDesc);
        notification = notificationBuilder.build();
        // Posted under the same guards as refreshNotification, replacing the notification that
        // shares NOTIFICATION_ID.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (!Build.MODEL.equals("PE-TL10")) {
                    startForeground(NOTIFICATION_ID, notification);
                }
            }
        }
    }
}
