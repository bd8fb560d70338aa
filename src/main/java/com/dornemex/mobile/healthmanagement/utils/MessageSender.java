/*
 * Sends in-process broadcasts through LocalBroadcastManager, so only receivers registered inside
 * this app get them. One method wraps push message JSON and a notification flag for the message
 * receiver action. The two service overloads tag a payload with a service key and send it to the
 * app service action.
 */
package com.dornemex.mobile.healthmanagement.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

public class MessageSender {
    /**
     * The Boolean flag is unboxed by putBoolean, so passing null throws a NullPointerException.
     */
    public static void sendMessageReceiverBroadcast(Context context, String json, Boolean showNotification) {
        LogUtils.i("MessageReceiver send push msg");
        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(context);
        Intent mIntent = new Intent("com.dornemex.mobile.healthmanagement.receiver.message.MessageReceiver");
        Bundle mBundle = new Bundle();
        // These bundle keys must match the ones the receiver of this action reads.
        mBundle.putString("bundle_key_message_data", json);
        mBundle.putBoolean("bundle_key_message_is_notification", showNotification);
        mIntent.putExtras(mBundle);
        mLocalBroadcastManager.sendBroadcast(mIntent);
    }

    /**
     * 发送业务通知
     */
    public static void sendServiceBroadcast(Context context, String service, String data) {
        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(context);
        Bundle mBundle = new Bundle();
        mBundle.putString("bundle_key_service", service);
        mBundle.putString("bundle_key_value", data);
        Intent mIntent = new Intent("com.dornemex.mobile.healthmanagement.service.AppService");
        mIntent.putExtras(mBundle);
        mLocalBroadcastManager.sendBroadcast(mIntent);
    }

    /**
     * 发送业务通知
     */
    public static void sendServiceBroadcast(Context context, String service, Bundle b) {
        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(context);
        b.putString("bundle_key_service", service);
        Intent mIntent = new Intent("com.dornemex.mobile.healthmanagement.service.AppService");
        mIntent.putExtras(b);
        mLocalBroadcastManager.sendBroadcast(mIntent);
    }
}
