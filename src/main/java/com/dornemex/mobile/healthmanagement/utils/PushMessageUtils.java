/*
 * Entry point for push payloads. handlePushMessage parses the JSON; complete messages go straight
 * to dispatchMessage, while id-only messages trigger fetchMessageDetail, whose subscriber calls
 * dispatchMessage later on the main thread. dispatchMessage saves the message, runs business side
 * effects (service broadcast, logout user check, plan task update), and then either shows a system
 * notification and broadcasts a list item for the message screen, or forwards the JSON to the
 * message receiver. The static messageService is shared by every dispatch.
 */
package com.dornemex.mobile.healthmanagement.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.support.v4.content.LocalBroadcastManager;

import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.dao.message.MessageService;
import com.dornemex.mobile.healthmanagement.dao.message.MessageServiceImpl;
import com.dornemex.mobile.healthmanagement.business.message.MessageActivity;
import com.dornemex.mobile.healthmanagement.constant.NotifyBusinessType;
import com.dornemex.mobile.healthmanagement.constant.NotifyType;
import com.dornemex.mobile.healthmanagement.network.RetrofitProvider;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskManager;
import com.dornemex.mobile.healthmanagement.model.dto.MainMessageItemDto;
import com.dornemex.mobile.healthmanagement.model.request.pushmessage.PushMessageDetailReq;
import com.dornemex.mobile.healthmanagement.model.response.message.GetMessageDetailResponse;
import com.dornemex.mobile.healthmanagement.model.response.message.Message;
import com.dornemex.mobile.healthmanagement.model.response.message.MsgContentItem;
import com.dornemex.mobile.healthmanagement.model.response.message.PushMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PushMessageUtils {

    public static MessageService messageService = new MessageServiceImpl();

    /**
     * Defaults to showing a notification.
     */
    public static void handlePushMessage(Context context, String pushMessageJson){
        handlePushMessage(context, pushMessageJson, true);
    }

    public static void handlePushMessage(Context context, String pushMessageJson, Boolean showNotification){
        PushMessage pushMessage;
        // Parsing and dispatch both run inside this try, so any exception, including one thrown
        // during dispatch, is only logged.
        try {
            pushMessage = JsonUtils.fromJson(pushMessageJson, PushMessage.class);
            if(pushMessage.isMsgAll()){
                dispatchMessage(context, pushMessage, showNotification);
            }else{
                fetchMessageDetail(context, pushMessage.getMsgId(), showNotification);
            }
        }catch (Exception e) {
            LogUtils.e("PushUtils", "push message json2bean fail");
        }
    }

    /**
     * Turns a request object holding the id into a parameter map and starts the detail request;
     * the result arrives through PushMessageDetailSubscriber.
     */
    private static void fetchMessageDetail(final Context context, final String msgId, final boolean showNotification){
        PushMessageDetailSubscriber listener = null;
        try {
            PushMessageDetailReq messageDetailReq = new PushMessageDetailReq();
            messageDetailReq.setMessageId(msgId);
            Map<String, Object> map = MapUtils.objectToMap(messageDetailReq);

            Observable<GetMessageDetailResponse> call = null;
            if(map != null){
                call = RetrofitProvider.getApiService().getMessageDetail(map);
                listener = new PushMessageDetailSubscriber(msgId, context, showNotification);
            }

            // The request runs on a new thread and results are delivered on the main thread, so
            // dispatchMessage called from onNext runs there.
            call.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(listener);
        }catch (Exception ex){
            ex.printStackTrace();
        }finally {
            if(listener != null){
                listener.isUnsubscribed();
            }
        }
    }

    /**
     * Saving happens before any early return, so a logout message addressed to another user is
     * still stored.
     */
    static void dispatchMessage(final Context context, PushMessage pushMessage, Boolean showNotification) {

        messageService.saveMessage(pushMessage);

        NotifyType notifyType = pushMessage.getNotifyType();
        Message message = pushMessage.getMessgae();

        if(notifyType.toString().equalsIgnoreCase("HOSPITALIZE")){
            pushMessage.setNotifyType(NotifyType.HOSPITALIZE);
        }

        // BUSINESS messages first broadcast their key and value to the app service, then apply
        // per-key rules below.
        if ( notifyType == NotifyType.BUSINESS) {
            MessageSender.sendServiceBroadcast(context, pushMessage.getMessgae().getNotifyTypeKey(), pushMessage.getMessgae().getNotifyTypeValue());

            if (NotifyBusinessType.LOGOUT.toString().equals(message.getNotifyTypeKey())) {
                // For LOGOUT, each item of type logoutUsername is checked: if the app is not
                // logged in, or the logged-in username differs from the item content, the method
                // returns with no notification or forward.
                List<MsgContentItem> data = message.getMsgTestDataList();
                if(CollectionUtils.isNotEmpty(data)){
                    for(MsgContentItem item: data ){
                        if("logoutUsername".equalsIgnoreCase(item.getType())){
                            if( !HealthMgmtApplication.isLoggedIn() || ( HealthMgmtApplication.getUserInfo() != null &&
                                    !HealthMgmtApplication.getUserInfo().getUsername().equals(item.getContent()) ) ){
                                return;
                            }
                        }
                    }
                }
            }else if(NotifyBusinessType.PLAN_TASK_TIP.toString().equalsIgnoreCase(message.getNotifyTypeKey())){
                // For PLAN_TASK_TIP the value is a local plan task id; an empty id leaves the
                // notification flag unchanged.
                final String planTaskId = pushMessage.getMessgae().getNotifyTypeValue();
                if(StringUtils.isNotEmpty(planTaskId)){
                    final PlanTaskManager planTaskManager = new PlanTaskManager();
                    SyncRecord planTask = planTaskManager.getPlanTaskById(planTaskId);
                    if(planTask != null){
                        // A null deleted flag counts as not deleted; a pending task is marked
                        // deleted and the notification kept, while a DONE, deleted or missing task
                        // suppresses it.
                        if(!"DONE".equalsIgnoreCase(planTask.getCategory()) && (planTask.getDeleted() == null || !planTask.getDeleted())){
                            planTask.setDeleted(true);
                            planTaskManager.updatePlanTask(planTask);
                        }else{
                            showNotification = false;
                        }
                    }else{
                        showNotification = false;
                    }
                }

            }
        }

        // Notifications are shown only when the app is verified and the flag is still true;
        // otherwise the JSON is forwarded with the flag, possibly false, so the receiver sees the
        // suppression.
        if (HealthMgmtApplication.isVerified() && showNotification) {
            Log.d("PushUtils", "app in background");
            if (pushMessage != null) {
                NotificationUtils.showNotification(context, pushMessage.getMessgae(), pushMessage.getNotifyType().toString());
            }

            // BUSINESS messages get a notification but no list item broadcast.
            if (!pushMessage.getNotifyType().equals(NotifyType.BUSINESS)) {
                List<MainMessageItemDto> messageItemDtos = new ArrayList<>();
                messageItemDtos.add(buildMainMessageItem(pushMessage));

                // HashMap is Serializable, which lets the list travel as an Intent extra under the
                // push_new_message key.
                HashMap<String, Object> mapData = new HashMap<>();
                mapData.put("push_new_message", messageItemDtos);

                Intent intent = new Intent("com.dornemex.mobile.healthmanagement.ACTION_PUSH_NEW_MESSAGE");
                intent.putExtra("push_new_message", mapData);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        } else {
            MessageSender.sendMessageReceiverBroadcast(context, JsonUtils.toJson(pushMessage), showNotification);
        }
    }

    /**
     * Builds a list item stamped with the current time, unread with count 1, unless
     * MessageActivity is current and shows the same notify type, in which case it is read with
     * count 0; a null message gives null.
     */
    private static MainMessageItemDto buildMainMessageItem(PushMessage pushMessage) {

        if(pushMessage == null){
            return null;
        }
        ActivityStack activityStack = ActivityStack.getInstance();
        MainMessageItemDto mainMessageItemDto = new MainMessageItemDto();
        mainMessageItemDto.setCreateDate(new Date());
        mainMessageItemDto.setMsgId(pushMessage.getMsgId());
        mainMessageItemDto.setMessgae(pushMessage.getMessgae());
        mainMessageItemDto.setNotifyType(pushMessage.getNotifyType());
        if (activityStack.isCurrentActivity(MessageActivity.class)) {
            // findActivity returns the earliest pushed MessageActivity, which may differ from the
            // current one if several are on the stack.
            MessageActivity currentActivity = activityStack.findActivity(MessageActivity.class);
            if (currentActivity.getNotifyType().equals(pushMessage.getNotifyType())) {
                mainMessageItemDto.setIsRead(true);
                mainMessageItemDto.setUnReadCount(0);
            } else {
                mainMessageItemDto.setIsRead(false);
                mainMessageItemDto.setUnReadCount(1);
            }
        } else {
            mainMessageItemDto.setIsRead(false);
            mainMessageItemDto.setUnReadCount(1);
        }
        return mainMessageItemDto;
    }
}
