/*
 * Converts plan task data for local use. getTaskDateLabel picks a display label for a task's time.
 * toPlanTaskEntity maps a CommonPlanTask onto a SyncRecord, storing task fields in the record's
 * generic columns. The mapping needs a signed-in user, since the record's code is set to that
 * user's username.
 */
package com.dornemex.mobile.healthmanagement.tips;

import android.util.Log;

import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;
import com.dornemex.mobile.healthmanagement.model.response.plantask.CommonPlanTask;
import com.dornemex.mobile.healthmanagement.model.response.plantask.PlanTask;
import com.dornemex.mobile.healthmanagement.utils.DateUtils;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;

import java.util.Date;

public class PlanTaskConverter {

    public static final String TAG = PlanTaskConverter.class.getName();

    /**
     * 获取任务时间标签
     *
     * @param time 任务时间
     * @param task 任务
     */
    public static String getTaskDateLabel(Date time, PlanTask task) {
        boolean isToday = DateUtils.isToday(time);
        String timeText;
        if (isToday) {
            // A DONE task today gets a short date-time; other tasks today get a day-period
            // label; other days get a date with minutes.
            if ("DONE".equalsIgnoreCase(task.getStatus())) {
                timeText = DateUtils.formatShortDateTime(time);
            } else {
                timeText = DateUtils.getDayPeriod(time);
            }
        } else {
            timeText = DateUtils.formatDateMinute(time);
        }
        return timeText;
    }

    /**
     * 将任务对象转换为SyncRecord数据对象
     */
    public static SyncRecord toPlanTaskEntity(CommonPlanTask planTask) {
        // Returns null for a null task, when there is no user info, or when any step throws; in
        // the last case the exception is logged under TAG rather than passed on.
        if (planTask != null) {
            UserInfo userInfo = HealthMgmtApplication.getUserInfo();
            try {
                SyncRecord different;
                if (userInfo != null) {
                    different = new SyncRecord();
                } else {
                    return null;
                }
                UserInfo account = HealthMgmtApplication.getUserInfo();
                different.setDeleted(false);
                different.setVisible(false);
                // When StringUtils.isNotEmpty rejects the status, the category becomes UNDONE with
                // enabled false. Otherwise the status is kept as given, and enabled is true only
                // for DONE in any case; "done" keeps category "done" with enabled true.
                if (StringUtils.isNotEmpty(planTask.getStatus())) {
                    different.setCategory(planTask.getStatus());
                    if ("DONE".equalsIgnoreCase(planTask.getStatus())) {
                        different.setEnabled(true);
                    } else {
                        different.setEnabled(false);
                    }
                } else {
                    different.setCategory("UNDONE");
                    different.setEnabled(false);
                }
                // Column mapping: locked holds the all-day flag, name the task id, address the
                // plan type, remark the title and content the subtitle. PlanTimeoutMessageBuilder
                // reads name, address, remark, startTime and note back with these meanings.
                different.setLocked(planTask.getIsAllDayTask());
                different.setName(planTask.getPlanTaskId());
                different.setAddress(planTask.getPlanType());
                different.setRemark(planTask.getTitle());
                different.setContent(planTask.getSubTitle());
                // Time columns are set only for non-null task values, so a missing value leaves
                // the new record's default. Revise time takes the thur time, start the tip time,
                // end the timeout time and create the exec time.
                if (planTask.getThurTime() != null) {
                    different.setReviseTime(planTask.getThurTime());
                }
                if (planTask.getTipTime() != null) {
                    different.setStartTime(planTask.getTipTime());
                }
                if (planTask.getTimeoutTime() != null) {
                    different.setEndTime(planTask.getTimeoutTime());
                }
                if (planTask.getThurTime() != null) {
                    different.setReviseTime(planTask.getThurTime());
                }
                if (planTask.getExecTime() != null) {
                    different.setCreateTime(planTask.getExecTime());
                }
                // The remaining columns: code holds the username, type the cycle type, expire time
                // the create date, status the description, title the parent task id and note the
                // associated data.
                different.setCode(account.getUsername());
                different.setType(planTask.getCycleType());
                different.setExpireTime(planTask.getCreateDate());
                different.setStatus(planTask.getDescription());
                different.setTitle(planTask.getParentPlanTaskId());
                different.setNote(planTask.getAssociateData());
                return different;
            } catch (Exception e) {
                Log.e(TAG, "addPlanTask(CommonPlanTask planTask) error", e);
            }
        }
        return null;
    }

}
