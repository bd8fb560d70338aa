/*
 * Reads the notify switches from the application and builds an intent that opens MessageActivity
 * with the type as an extra. It wraps that intent in a PendingIntent and posts through
 * NotificationManager. The same id, derived from the message, serves as both the PendingIntent
 * request code and the notification id.
 */
package com.dornemex.mobile.healthmanagement.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.NotificationCompat;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.business.message.MessageActivity;
import com.dornemex.mobile.healthmanagement.config.SwitchConfig;
import com.dornemex.mobile.healthmanagement.model.response.message.Message;

/**
 * Posts a message to the notification bar; a tap opens the message list of its type. The stored
 * notify config decides whether it is shown (switch one), with sound (switch two) and with
 * vibration (switch three); with no stored config all three apply.
 */
public final class NotificationUtils {

    private NotificationUtils() {
    }

    public static void showNotification(Context context, Message message, String notifyType) {
        SwitchConfig config = HealthMgmtApplication.getInstance().getNotifyConfig();
        // With switch one off, nothing is posted at all.
        if (config != null && !config.getSwitchOne()) {
            return;
        }
        // Lights are always on; sound and vibration are OR-ed in as bit flags. With no config,
        // defaults is DEFAULT_LIGHTS | DEFAULT_SOUND | DEFAULT_VIBRATE.
        int defaults = Notification.DEFAULT_LIGHTS;
        if (config == null || config.getSwitchTwo()) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        if (config == null || config.getSwitchThree()) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }

        Intent intent = new Intent(context, MessageActivity.class);
        // Starting an activity from a context that is not an activity requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("BUNDLE_KEY_MSG_TYPE", notifyType);
        // A second message with the same msgId replaces the first notification instead of
        // stacking. When msgId is null, notifyType must be non-null, and all such messages of one
        // type share a single slot.
        int id = message.getMsgId() != null ? message.getMsgId().hashCode() : notifyType.hashCode();
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent that has the same
        // request code, so a tap always carries the latest type.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.mipmap.icon_launcher)
                .setContentTitle(message.getTitle())
                .setContentText(message.getMark())
                .setAutoCancel(true)
                .setDefaults(defaults)
                .setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, builder.build());
    }
}
