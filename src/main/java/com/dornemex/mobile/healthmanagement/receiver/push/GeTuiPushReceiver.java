/*
 * Receives broadcasts from the Getui push SDK and acts on the integer "action" extra. For a
 * pass-through message it first sends a receipt to the SDK, then decodes the payload bytes to a
 * string, hands the string to PushMessageUtils and appends it to a shared text buffer. For a
 * client-id message it keeps the id in the application while no user is logged in. If a user is
 * logged in and the client is not yet bound, it sends a CLIENT_BIND service broadcast carrying the
 * id.
 */
package com.dornemex.mobile.healthmanagement.receiver.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.igexin.sdk.PushManager;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.service.ServiceAction;
import com.dornemex.mobile.healthmanagement.utils.MessageSender;
import com.dornemex.mobile.healthmanagement.utils.PushMessageUtils;

public class GeTuiPushReceiver extends BroadcastReceiver {

    /**
     * Process-wide record of every decoded payload, each followed by a newline; it is shared by
     * all receiver instances and is never cleared here.
     */
    public static StringBuilder receivedPayloads = new StringBuilder();

    @Override
    public void onReceive(final Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d("GetuiSdk", "onReceive() action=" + bundle.getInt("action"));
        // Any action value other than the two cases below falls through the switch and nothing is
        // done.
        switch (bundle.getInt("action")) {
            // 透传消息数据
            case 10001:
                byte[] payload = bundle.getByteArray("payload");
                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");
                // The receipt is sent before the payload is checked, so a message without a
                // payload is still acknowledged; the boolean result is only printed.
                boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
                System.out.println("第三方回执接口调用" + (result ? "成功" : "失败"));
                if (payload != null) {
                    // The bytes are decoded with the platform default charset.
                    String data = new String(payload);

                    Log.d("GetuiSdk", "receiver payload : " + data);
                    PushMessageUtils.handlePushMessage(context, data);
                    receivedPayloads.append(data);
                    receivedPayloads.append("\n");
                }
                break;
            // 获取到clientid
            case 10002:
                String cid = bundle.getString("clientid");
                Log.d("GetuiSdk", "cid--->" + cid);
                // Three outcomes: no logged-in user stores the id for later binding, a logged-in
                // but unbound client triggers a bind, and an already bound client is left alone.
                if (HealthMgmtApplication.getUserInfo() == null) {
                    Log.d("GetuiSdk", "用户未登陆，暂不绑定");
                    HealthMgmtApplication.setPushClientId(cid);
                } else if (!HealthMgmtApplication.isClientBound()) {
                    MessageSender.sendServiceBroadcast(context, ServiceAction.CLIENT_BIND.toString(), cid);
                }
                break;
        }
    }
}
