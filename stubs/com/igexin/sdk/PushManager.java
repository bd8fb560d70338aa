// Stand-in for the GeTui push SDK (com.igexin.sdk.PushManager), which no reachable registry serves.
// There is no push cloud: initialize(context) hands the app a client id the way GeTui does, a
// broadcast (from the main looper, kept inside the app's package) with the action ACTION and the
// extras int "action" = 10002 and String "clientid", which the app's GeTuiPushReceiver takes when
// its manifest entry has <intent-filter><action android:name="com.igexin.sdk.action.stub"/>.
// The client id is the setting (Java system property) stub.getui.clientid, or, unset, an id
// made up once per PushManager. sendFeedbackMessage (the receipt for a pushed message) is accepted.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.UUID;

public class PushManager {

    public static final String ACTION = "com.igexin.sdk.action.stub";
    static final String CLIENT_ID = "stub.getui.clientid";

    private static PushManager instance;

    private final String madeUpClientId = UUID.randomUUID().toString().replace("-", "");

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void initialize(Context context) {
        final Context appContext = context.getApplicationContext();
        final Intent intent = new Intent(ACTION);
        intent.setPackage(appContext.getPackageName());
        intent.putExtra("action", 10002);
        intent.putExtra("clientid", getClientid(appContext));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                appContext.sendBroadcast(intent);
            }
        });
    }

    public String getClientid(Context context) {
        String clientId = System.getProperty(CLIENT_ID);
        return TextUtils.isEmpty(clientId) ? madeUpClientId : clientId;
    }

    /**
     * The receipt is dropped and true is always returned, unlike GeTui, which reports it to its
     * push servers.
     */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return true;
    }
}
