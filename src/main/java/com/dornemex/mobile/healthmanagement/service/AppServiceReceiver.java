/*
 * Dispatches local broadcasts to AppService work. onReceive accepts only intents whose action is
 * AppService's class name. It reads a ServiceAction name from the extra "bundle_key_service" and
 * switches on it, either calling one AppService method or setting a flag in HealthMgmtApplication.
 * Most cases take their single argument from "bundle_key_value"; SIGN_TASK instead reads
 * "planTaskId" and "status". A name that matches no constant is dropped without any log.
 */
package com.dornemex.mobile.healthmanagement.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;
import com.dornemex.mobile.healthmanagement.utils.MessageSender;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;

class AppServiceReceiver extends BroadcastReceiver {
    /**
     * The service that every case delegates to; PLAN_TASK_TIP also uses its planTaskDao.
     */
    final AppService service;

    AppServiceReceiver(AppService appService) {
        this.service = appService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other action is ignored, so senders must use AppService.class.getName() as the
        // intent action; WhiteService's filter uses the same string.
        if (action.equals(AppService.class.getName())) {
            LogUtils.info("------AppService----:start mission");
            Bundle bundle = intent.getExtras();
            String serviceAction = bundle.getString("bundle_key_service");
            ServiceAction action1 = null;

            // valueOf throws for a name with no matching constant and also for a null name; the
            // catch turns both into a null action1, which skips the switch.
            try {
                action1 = ServiceAction.valueOf(serviceAction);
            } catch (Exception ex) {
            }

            if (action1 != null) {
                switch (action1) {
                    case SET_DEFAULT_HOSPITAL:
                        LogUtils.info("------AppService----:start " + ServiceAction.SET_DEFAULT_HOSPITAL);
                        String hospitalId = bundle.getString("bundle_key_value");
                        service.loadPlanTask(hospitalId);
                        break;
                    case CLIENT_BIND:
                        LogUtils.info("------AppService----:start " + ServiceAction.CLIENT_BIND);
                        String clientId = bundle.getString("bundle_key_value");
                        // checkAppVersion is called only while the client is not yet bound.
                        // ClientBindCallback sets the bound flag once the server answers with
                        // result code 0, and after that CLIENT_BIND broadcasts do nothing.
                        if (!HealthMgmtApplication.isClientBound()) {
                            service.checkAppVersion(clientId);
                        }
                        break;
                    case SIGN_TASK_STATUS:
                        LogUtils.info("------AppService----:start " + ServiceAction.SIGN_TASK_STATUS);
                        service.queryUserInfo();
                        break;
                    case SIGN_TASK:
                        LogUtils.info("------AppService----:start " + ServiceAction.SIGN_TASK);
                        LogUtils.info("------AppService---- : " + ServiceAction.SIGN_TASK + "标记任务执行");
                        String planTaskId = bundle.getString("planTaskId");
                        String status = bundle.getString("status");
                        service.signPlanTask(planTaskId, status);
                        break;
                    case SET_MEMBER_STATUS:
                        LogUtils.info("------AppService----:start " + ServiceAction.SET_MEMBER_STATUS);
                        service.uploadPlanTaskStatistics();
                        break;
                    case PLAN_TASK_TIP:
                        String uuid = bundle.getString("bundle_key_value");
                        // With a non-empty id nothing else happens: a deleted record returns
                        // early, and any other result, including no record, breaks out of the
                        // switch.
                        if (StringUtils.isNotEmpty(uuid)) {
                            SyncRecord plantask = service.planTaskDao.getPlanTaskById(uuid);
                            if (plantask != null && plantask.getDeleted()) {
                                return;
                            }
                            break;
                        }
                        // without a task id a sync from the server is started
                    case SYNC_PLAN_TASK_FROMSERVER:
                        LogUtils.info("------AppService----:start " + ServiceAction.SYNC_PLAN_TASK_FROMSERVER + "   从服务端同步计划任务");
                        // PLAN_TASK_TIP with an empty id also reaches this call.
                        service.uploadNewPlanTask();
                        break;
                    case PLAN_TASK:
                        LogUtils.info("------AppService----:start " + ServiceAction.PLAN_TASK);
                        LogUtils.info("------AppService---- : " + ServiceAction.PLAN_TASK + "我要检查是否有任务要提醒的哦");
                        // Only logs; PLAN_TASK does no other work.
                        break;
                    case CANCEL_PLAN_TASK_ALARM:
                        LogUtils.info("------AppService----:start " + ServiceAction.CANCEL_PLAN_TASK_ALARM + " 取消任务的闹钟");
                        service.cancelPlanTaskAlarms(context);
                        break;
                    case LOGOUT:
                        LogUtils.info("------AppService----:start " + ServiceAction.LOGOUT);

                        // Logs out first, then broadcasts REFRESH_TASK_Notification with an empty
                        // value; this switch has no case for that constant, so this receiver
                        // ignores it if it arrives here.
                        HealthMgmtApplication.logout();

                        MessageSender.sendServiceBroadcast(context, ServiceAction.REFRESH_TASK_Notification.toString(), "");
                        break;
                    case REFRESH_TASK:
                        LogUtils.info("------AppService----:start " + ServiceAction.REFRESH_TASK);
                        // Only sets the refresh flag in HealthMgmtApplication; nothing in this
                        // receiver reads it.
                        HealthMgmtApplication.setRefreshTask(true);
                        break;

                }
            }
        }
    }
}
