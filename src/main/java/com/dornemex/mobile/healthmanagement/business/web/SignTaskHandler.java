/*
 * Handles the page's signPlanTaskStatus call. It reads planTaskId from the JSON payload and asks
 * PlanTaskManager to mark that task DONE. Only when that reports success does it broadcast a
 * SIGN_TASK service message carrying the id and status. The callback is stored on jsBridge either
 * way and is not answered here.
 */
package com.dornemex.mobile.healthmanagement.business.web;

import android.os.Bundle;

import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskManager;
import com.dornemex.mobile.healthmanagement.service.ServiceAction;
import com.dornemex.mobile.healthmanagement.utils.JsonUtils;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;
import com.dornemex.mobile.healthmanagement.utils.MessageSender;
import com.dornemex.mobile.bridge.JsApiCallback;
import com.dornemex.mobile.bridge.JsApiHandler;

import java.util.HashMap;

/**
 * 将指定 PlanTask 标记为已完成并通知更新。
 */
class SignTaskHandler implements JsApiHandler {
    SignTaskHandler(CommonWebActivity activity) {
        this.activity = activity;
    }

    final CommonWebActivity activity;

    @Override
    public void handle(String data, JsApiCallback callback) {
        HashMap<?, ?> dataMap = (HashMap<?, ?>) JsonUtils.fromJson(data, HashMap.class);
        LogUtils.d("JS_SDK", data);
        PlanTaskManager manager = new PlanTaskManager();
        String planTaskId = (String) dataMap.get("planTaskId");
        // A false result skips the broadcast, and the page gets no indication of it from this
        // method.
        if (manager.signPlanTask(planTaskId, "DONE")) {
            // 通知更新
            Bundle b = new Bundle();
            b.putString("planTaskId", planTaskId);
            b.putString("status", "DONE");
            // Receivers of SIGN_TASK find planTaskId and the DONE status in the extras.
            MessageSender.sendServiceBroadcast(activity,
                    ServiceAction.SIGN_TASK.toString(), b);
        }
        activity.jsBridge.setCallback(callback);
    }
}
