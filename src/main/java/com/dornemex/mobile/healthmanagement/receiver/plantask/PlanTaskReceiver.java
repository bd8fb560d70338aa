/*
 * Receives plan task reminder broadcasts carrying a serialized SyncRecord and an optional tip
 * type. For a timeout tip, it pushes a timeout message once per task. For an ordinary tip, it
 * builds a title and text from the task's type and shows them. The stored copy of each task,
 * loaded through PlanTaskManager, carries flags that make each reminder fire at most once. When
 * the application reports verified, the reminder goes out as a notification; otherwise it appears
 * as a dialog over the top AccountActivity, kept in a field so that PlanTaskDialogListener can
 * dismiss it.
 */
package com.dornemex.mobile.healthmanagement.receiver.plantask;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;

import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.AccountActivity;
import com.dornemex.mobile.healthmanagement.constant.NotifyType;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskManager;
import com.dornemex.mobile.healthmanagement.model.response.medicalrecord.DrugDetail;
import com.dornemex.mobile.healthmanagement.model.response.medicalrecord.MedicalRecordDetail;
import com.dornemex.mobile.healthmanagement.model.response.medicalrecord.TreatmentDetail;
import com.dornemex.mobile.healthmanagement.model.response.message.Message;
import com.dornemex.mobile.healthmanagement.model.response.plantask.DrugPlanTask;
import com.dornemex.mobile.healthmanagement.model.response.plantask.TreatmentPlanTask;
import com.dornemex.mobile.healthmanagement.tips.HealthTips;
import com.dornemex.mobile.healthmanagement.tips.PlanTimeoutMessageBuilder;
import com.dornemex.mobile.healthmanagement.utils.ActivityStack;
import com.dornemex.mobile.healthmanagement.utils.CollectionUtils;
import com.dornemex.mobile.healthmanagement.utils.DateUtils;
import com.dornemex.mobile.healthmanagement.utils.DialogUtils;
import com.dornemex.mobile.healthmanagement.utils.JsonUtils;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;
import com.dornemex.mobile.healthmanagement.utils.NotificationUtils;
import com.dornemex.mobile.healthmanagement.utils.PushMessageUtils;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;

import java.util.List;

/**
 * 该类作用：
 * 该广播用来接收计划任务提醒广播，并发送消息提醒
 */
public class PlanTaskReceiver extends BroadcastReceiver {


    /**
     * Each receiver instance gets its own manager. A manifest-declared receiver is normally
     * created fresh for each broadcast.
     */
    private PlanTaskManager planTaskDao = new PlanTaskManager();
    private Context context;
    public final static String TAG = PlanTaskReceiver.class.getName();

    /**
     * Package-visible so PlanTaskDialogListener can dismiss it. Once built, the dialog is reused
     * for later tasks on this instance, keeping the first task's title, text and listener.
     */
    AlertDialog dialog = null;

    /**
     * The system needs this public no-argument constructor to create the receiver from the
     * manifest.
     */
    public PlanTaskReceiver() {
    }

    /**
     * The context given here is kept but not used: the timeout push and the vibrator use the
     * context passed to onReceive, since the system creates the receiver with no arguments.
     */
    public PlanTaskReceiver(Context context) {
        this.context = context;

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.i("PlanTaskService-PlanTaskReceiver", "收到计划任务提醒");
        LogUtils.i("PlanTaskService-PlanTaskReceiver", DateUtils.currentDateTimeString());
        Bundle bundle = intent.getExtras();
        // The extra must be a serialized SyncRecord under "planTaskTable". If it is absent,
        // planTaskTable is null and nothing further happens.
        SyncRecord planTaskTable = (SyncRecord) bundle.getSerializable("planTaskTable");
        String tipType = bundle.getString("tipType");
        LogUtils.i("PlanTaskService-PlanTaskReceiver", "tipType:" + tipType);

        Message message = new Message();
        if (planTaskTable != null) {
            // The task name becomes the notify type value, the same ID the dialog listeners pass
            // to PlanDetailActivity.
            message.setNotifyTypeValue(planTaskTable.getName());
        }

        // Tasks whose category equals "DONE" in any letter case are skipped. Calling
        // equalsIgnoreCase on the literal means a null category is treated as not done.
        if (planTaskTable != null && !"DONE".equalsIgnoreCase(planTaskTable.getCategory())) {
            // Matches "TimeOut" in any case, so "timeout" or "TIMEOUT" also takes the timeout
            // branch. A null or empty tip type takes the ordinary reminder branch.
            if (StringUtils.isNotEmpty(tipType) && tipType.equalsIgnoreCase("TimeOut")) { //超时提醒
                // The stored record is reread by name so the flag check uses the saved state, not
                // the copy carried in the broadcast.
                SyncRecord planTaskTable_temp = planTaskDao.getPlanTaskById(planTaskTable.getName());
                // This proceeds only when the stored record exists and its visible flag is false.
                // Setting and saving the flag below makes a repeated timeout broadcast for the
                // same task do nothing.
                if (planTaskTable_temp != null && (planTaskTable_temp == null || !planTaskTable_temp.getVisible())) {
                    //如果任务已经被标记为已超时提醒 则不作提醒
                    planTaskTable_temp.setVisible(true);
                    planTaskDao.updatePlanTask(planTaskTable_temp);
                    // The push message is built from the broadcast copy of the task, not the
                    // reread record.
                    PushMessageUtils.handlePushMessage(context, PlanTimeoutMessageBuilder.buildTimeoutPushMessage(planTaskTable), false);
                }

            } else {
                SyncRecord planTaskTable_temp = planTaskDao.getPlanTaskById(planTaskTable.getName());
                // This proceeds only when the stored record exists and its deleted flag is false.
                // That flag marks the ordinary reminder as already sent.
                if (planTaskTable_temp != null && (planTaskTable_temp == null || !planTaskTable_temp.getDeleted())) {
                    //如果任务已经被标记为已提醒 则不作提醒
                    if ((planTaskTable_temp == null || System.currentTimeMillis() <= planTaskTable_temp.getEndTime().getTime())) {
                        //如果当前已超过超时时长则不再提醒
                        planTaskTable_temp.setDeleted(true);
                        // The flag is saved before any text is built or shown, so a failure later
                        // in this method still leaves the reminder marked as sent.
                        planTaskDao.updatePlanTask(planTaskTable_temp);

                        // Both start empty and are filled per task type. They feed only the
                        // dialog; the notification reads the Message fields instead.
                        String title = "";
                        String mark = "";

                        // The address field holds the plan type, compared ignoring case. "DRUG"
                        // and "TREATMENT" parse the note field as JSON; any other value uses the
                        // remark and content as they are.
                        if ("DRUG".equalsIgnoreCase(planTaskTable.getAddress())) {
                            MedicalRecordDetail newItem = JsonUtils.parseJson(planTaskTable.getNote(), MedicalRecordDetail.class);
                            DrugPlanTask planTaskMsgDto = new DrugPlanTask();
                            planTaskMsgDto.setPlanTaskId(planTaskTable.getName());
                            planTaskMsgDto.setPlanType("DRUG");
                            planTaskMsgDto.setTitle(planTaskTable.getRemark());
                            planTaskMsgDto.setTipTime(planTaskTable.getStartTime());
                            planTaskMsgDto.setStatus(HealthTips.getTaskStatus(planTaskTable));
                            planTaskMsgDto.setAssociateData(newItem);//设置业务数据

                            if (StringUtils.isNotEmpty(tipType) && tipType.equalsIgnoreCase("TimeOut")) {
                                title = "健康计划超时提醒";
                                mark = "你有一条关于" + newItem.getDrugName() + "的健康计划任务即将超时，为了你的健康请尽快完成。查看详情";
                            } else {
                                mark = planTaskMsgDto.getTitle();
                                // If the note does not parse, the title stays empty. The message's
                                // mark gets this drug sentence and its title gets the plan remark.
                                title = (newItem != null ? ("亲，该服用" + newItem.getDrugName() + "啦！") : "");
                                message.setMark(title);
                                message.setTitle(mark);
                            }

                        } else if ("TREATMENT".equalsIgnoreCase(planTaskTable.getAddress())) {
                            TreatmentDetail newItem = JsonUtils.parseJson(planTaskTable.getNote(), TreatmentDetail.class);
                            TreatmentPlanTask planTaskMsgDto = new TreatmentPlanTask();
                            planTaskMsgDto.setPlanTaskId(planTaskTable.getName());
                            planTaskMsgDto.setPlanType("TREATMENT");
                            planTaskMsgDto.setTitle(planTaskTable.getRemark());
                            planTaskMsgDto.setTipTime(planTaskTable.getStartTime());
                            planTaskMsgDto.setStatus(HealthTips.getTaskStatus(planTaskTable));
                            planTaskMsgDto.setAssociateData(newItem);
                            if (StringUtils.isNotEmpty(tipType) && tipType.equalsIgnoreCase("TimeOut")) {
                                //项目名称 拼接
                                StringBuffer methodsStr = new StringBuffer();
                                if (newItem != null) {
                                    List<DrugDetail> drugDetails = newItem.getDrugDetails();
                                    if (CollectionUtils.isNotEmpty(drugDetails)) {
                                        for (int iii = 0; iii <= drugDetails.size() - 1; iii++) {
                                            if (iii != drugDetails.size() - 1) {
                                                methodsStr.append(drugDetails.get(iii).getDetailName() + ",");
                                            } else {
                                                methodsStr.append(drugDetails.get(iii).getDetailName());
                                            }
                                        }
                                    }
                                }
                                title = "健康计划超时提醒";
                                mark = "你有一条关于" + methodsStr.toString() + "的健康计划任务即将超时，为了你的健康请尽快完成。查看详情";
                            } else {
                                title = "就诊用药提醒";
                                // For example, a diagnosis of "flu" gives "亲，按时服用flu药". If the
                                // note does not parse, the text is empty.
                                mark = (newItem != null ? new StringBuffer().append("亲，按时服用").append(newItem.getDiagnosis()).append("药").toString() : "");
                            }
                            message.setTitle(title);
                            message.setMark(mark);

                        } else {
                            // For other types, both the dialog and the message use the remark as
                            // title and the content as text.
                            title = planTaskTable.getRemark();
                            mark = planTaskTable.getContent();
                            //其它类型
                            message.setTitle(planTaskTable.getRemark());
                            message.setMark(planTaskTable.getContent());
                        }

                        if (HealthMgmtApplication.isVerified()) {
                            // The notification uses the application instance rather than the
                            // receiver context, tagged with the PLAN_TASK notify type.
                            NotificationUtils.showNotification(HealthMgmtApplication.getInstance(), message, NotifyType.PLAN_TASK.toString());
                        } else {
                            try {
                                // Only an AccountActivity on top of the stack gets a dialog. With
                                // any other activity, or none, the reminder is dropped silently,
                                // although its deleted flag is already saved.
                                final Activity activity = ActivityStack.getInstance().getTopActivity();
                                if (activity != null && activity instanceof AccountActivity) {
                                    final AccountActivity baseActivity = ((AccountActivity) activity);
                                    if (dialog == null) {

                                        // The positive button opens the task detail and the
                                        // negative button skips it; both are handled by
                                        // PlanTaskDialogListener.
                                        dialog = DialogUtils
                                                .createNonCancelableDialog(baseActivity,
                                                        title,
                                                        mark,
                                                        baseActivity.getString(R.string.dialog_add_plan_task_yes),
                                                        baseActivity.getString(R.string.dialog_btn_skip),
                                                        new PlanTaskDialogListener(this, baseActivity, planTaskTable, activity));
                                        // This uses the context passed to onReceive.
                                        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                                        // Values are in milliseconds: 100 off, 400 on, 100 off,
                                        // 400 on. A repeat index of -1 plays the pattern once.
                                        // Vibration happens only when the dialog is first created.
                                        long[] pattern = {100, 400, 100, 400};   // 停止 开启 停止 开启
                                        vibrator.vibrate(pattern, -1);
                                    }
                                    // The dialog is shown on every reminder, including when an
                                    // existing dialog is reused.
                                    dialog.show();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any exception from looking up the activity or building and
                                // showing the dialog is logged here and ends the handling without
                                // rethrowing.
                                LogUtils.e(TAG, e.getMessage());
                            }
                        }
                    }
                }
            }
        }

    }

}
