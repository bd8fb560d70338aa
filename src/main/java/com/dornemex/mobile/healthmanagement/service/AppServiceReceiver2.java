/*
 * Receives the app-service broadcast and, when its extra names REFRESH_TASK_Notification, asks the
 * owning WhiteService to refresh its notification. The service is passed in at construction and
 * used for every broadcast.
 */
package com.dornemex.mobile.healthmanagement.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dornemex.mobile.healthmanagement.utils.LogUtils;

class AppServiceReceiver2 extends BroadcastReceiver {
    final WhiteService service;

    AppServiceReceiver2(WhiteService whiteService) {
        this.service = whiteService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.dornemex.mobile.healthmanagement.service.AppService")) {
            LogUtils.log("------AppService----:start mission");
            String string = intent.getExtras().getString("bundle_key_service");
            ServiceAction action = null;
            try {
                // A null or unknown name makes valueOf throw; the exception is swallowed so action
                // stays null and the broadcast is ignored.
                action = ServiceAction.valueOf(string);
            } catch (Exception e) {
            }
            if (action == null) {
                return;
            }
            // Only REFRESH_TASK_Notification has an effect; every other constant falls to default
            // and returns.
            switch (action) {
                case REFRESH_TASK_Notification:
                    this.service.refreshNotification();
                    return;
                default:
                    return;
            }
        }
    }
}
