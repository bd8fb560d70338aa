/*
 * Merges pushed message groups into MainActivity.pendingMessages while the activity is paused, and
 * sets messagesChanged so that onResume hands them to the message tab. Each incoming message is
 * matched by notify type. A match adds one to that entry's unread count, and an unseen type is
 * inserted at the front. The first message into an empty list is simply added.
 */
package com.dornemex.mobile.healthmanagement.business.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dornemex.mobile.healthmanagement.model.dto.MainMessageItemDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class PushMessageReceiver extends BroadcastReceiver {

    final MainActivity mainActivity;

    PushMessageReceiver(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.dornemex.mobile.healthmanagement.ACTION_PUSH_NEW_MESSAGE")) {
            // The extra and its key must both be present; the list is stored in the map under the
            // same name as the extra.
            HashMap<String, List<MainMessageItemDto>> hashMap = (HashMap) intent.getSerializableExtra("push_new_message");
            List<MainMessageItemDto> messages = hashMap.get("push_new_message");
            for (MainMessageItemDto message : messages) {
                if (mainActivity.pendingMessages == null) {
                    mainActivity.pendingMessages = new ArrayList<>();
                }
                if (mainActivity.pendingMessages.size() == 0) {
                    mainActivity.pendingMessages.add(message);
                    continue;
                }
                // Example: pending [A(2), B(1)] and an incoming B gives [A(2), B(2)], adding 1
                // rather than B's own count; an incoming C gives [C, A(2), B(1)].
                for (int i = 0; i < mainActivity.pendingMessages.size(); i++) {
                    if (message.getNotifyType().equals(mainActivity.pendingMessages.get(i).getNotifyType())) {
                        mainActivity.pendingMessages.get(i).setUnReadCount(mainActivity.pendingMessages.get(i).getUnReadCount() + 1);
                        break;
                    } else {
                        if (i == mainActivity.pendingMessages.size() - 1) {
                            mainActivity.pendingMessages.add(0, message);
                            break;
                        }
                    }
                }
            }
            mainActivity.messagesChanged = true;
        }
    }
}
