/*
 * RxJava subscriber for the detail request made when a push carried only a message id. On success
 * it rebuilds a complete PushMessage from the returned detail and passes it to
 * PushMessageUtils.dispatchMessage with the original notification flag. Other result codes and
 * stream errors are only logged, so such a push produces no saved message and no notification.
 */
package com.dornemex.mobile.healthmanagement.utils;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.model.response.message.GetMessageDetailResponse;
import com.dornemex.mobile.healthmanagement.model.response.message.MessageDetail;
import com.dornemex.mobile.healthmanagement.model.response.message.PushMessage;

final class PushMessageDetailSubscriber extends rx.Subscriber<Object> {

    final String msgId;
    final Context context;

    final boolean showNotification;

    PushMessageDetailSubscriber(final String msgId, final Context context, final boolean showNotification){
        this.msgId = msgId;
        this.context = context;
        this.showNotification = showNotification;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e("getPushMessageDetailsAndInsertMsgData", "onError" + e.toString());
    }

    @Override
    public void onNext(Object response) {
        // The stream is typed as Object, so anything other than a GetMessageDetailResponse throws
        // a ClassCastException here.
        handleDetailResponse((GetMessageDetailResponse) response);
    }

    public void handleDetailResponse(final GetMessageDetailResponse response) {
            // 0 means success; 410001 is logged as an invalid access token; every other code is
            // logged as a failure.
            if (response.getResultCode() == 0) {
                PushMessage pushMsg = new PushMessage();
                MessageDetail messageDetail = response.getData();
                // Marks the rebuilt message as complete, the same state in which handlePushMessage
                // dispatches a message directly.
                pushMsg.setMsgAll(true);
                pushMsg.setMsgId(this.msgId);
                pushMsg.setNotifyType(messageDetail.getNotifyType());
                pushMsg.setMessgae(messageDetail.getMessage());
                pushMsg.setNotifyType(messageDetail.getNotifyType());
                PushMessageUtils.dispatchMessage(context, pushMsg, showNotification);

                LogUtils.i("getPushMessageDetailsAndInsertMsgData", "RESULT_SUCCESS");

            } else if (response.getResultCode() == 410001) {

                LogUtils.i("getPushMessageDetailsAndInsertMsgData", "RESULT_ACCESS_TOKEN_INVAILD");

            } else {

                LogUtils.i("getPushMessageDetailsAndInsertMsgData", "fail");

            }


    }
}
