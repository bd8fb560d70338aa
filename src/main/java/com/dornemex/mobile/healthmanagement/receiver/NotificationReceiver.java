/*
 * Handles two kinds of broadcast. An update action installs the APK named in its fileUrl extra and
 * resets the stored downloadMsg flag to 0. Any other action builds a MonitorState from today's
 * plan-task statistics and opens the monitor detail screen. If the app process is alive, that
 * screen opens above MainActivity. Otherwise the app is launched through its launch intent, with
 * the target screen's name added to the extras.
 */
package com.dornemex.mobile.healthmanagement.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.dornemex.mobile.healthmanagement.business.main.MainActivity;
import com.dornemex.mobile.healthmanagement.business.monitor.MonitorDetailActivity;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskManager;
import com.dornemex.mobile.healthmanagement.model.dto.PlanTaskStatistics;
import com.dornemex.mobile.healthmanagement.model.response.task.MonitorState;
import com.dornemex.mobile.healthmanagement.utils.AppUtils;
import com.dornemex.mobile.healthmanagement.utils.DateUtils;
import com.dornemex.mobile.healthmanagement.utils.SpUtils;

import java.io.File;
import java.util.Date;

public class NotificationReceiver extends BroadcastReceiver {
    /**
     * Created together with the receiver and used only to read the statistics for the current
     * date.
     */
    private PlanTaskManager statisticsRepo = new PlanTaskManager();

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.dornemex.mobile.healthmanagement.NOTIFICATION_UPDATE_ACTION"
                .equals(intent.getAction())) {
            // Only a non-null path triggers the install. The extra is read again on the next line
            // rather than reusing msg.
            String msg = intent.getStringExtra("fileUrl");
            if (msg != null) {
                File apkFile = new File(intent.getStringExtra("fileUrl"));
                AppUtils.installApk(context, apkFile);
                // A failure while resetting the flag is caught and logged, so it cannot undo the
                // install call that already ran.
                try {
                    SpUtils.put(context, "downloadMsg",
                            0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {

            Bundle bundle = new Bundle();
            MonitorState detail = new MonitorState();
            PlanTaskStatistics statistics = statisticsRepo
                    .getPlanTaskStatistics(new Date());
            // When there are no statistics for today, detail is still sent, just with all fields
            // unset.
            if (statistics != null) {
                detail.setTime(DateUtils.formatMonthDay(statistics
                        .getDate()));
                detail.setDate(statistics.getDate());
                detail.setWeek(statistics.getWeekCN());
                detail.setScore(statistics.getScore());
            }
            //添加任务信息
            bundle.putSerializable("BUNDLE_KEY_MONITOR_DETAIL", detail);
            if (AppUtils.isAppAlive(context, "com.dornemex.mobile.healthmanagement")) {
                Log.i("NotificationReceiver", "the app process is alive");
                Intent backIntent = new Intent(context, MainActivity.class);
                // NEW_TASK is needed because a receiver's Context is not an Activity.
                backIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                backIntent.putExtras(bundle);
                Intent contentIntent = new Intent(context, MonitorDetailActivity.class);
                contentIntent.putExtras(bundle);
                // startActivities builds a back stack, so pressing back from MonitorDetailActivity
                // returns to MainActivity rather than leaving the app.
                context.startActivities(new Intent[]{backIntent, contentIntent});
            } else {

                Log.i("NotificationReceiver", "the app process is dead");
                Intent intentsq = context.getPackageManager().getLaunchIntentForPackage(
                        "com.dornemex.mobile.healthmanagement");
                // RESET_TASK_IF_NEEDED together with NEW_TASK starts the app's task afresh from
                // its launcher entry.
                intentsq.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                // The screen name travels in the extras because the launch intent opens the app's
                // entry activity, not MonitorDetailActivity itself.
                bundle.putString("ACTIVITY_NAME_KEY", "MonitorDetailActivity");
                bundle.putString("detail", "这是app进程不存在，先启动应用再启动Activity的");
                intentsq.putExtras(bundle);
                context.startActivity(intentsq);
            }
        }
    }
}
