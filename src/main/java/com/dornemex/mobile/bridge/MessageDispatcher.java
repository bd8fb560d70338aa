/*
 * Routes each message in an incoming JSON array, in array order, either to a waiting reply
 * callback or to a handler. A message with a responseId completes an earlier outgoing call: its
 * callback is looked up in bridge.callbacks, run with the reply data, then removed. Any other
 * message is a call: the handler is chosen by handlerName, or bridge.defaultHandler when the name
 * is empty, and it gets a ResponseSender when a callbackId is present, otherwise a
 * NoOpResponseCallback.
 */
package com.dornemex.mobile.bridge;

import android.text.TextUtils;

import java.util.List;

class MessageDispatcher implements JsApiCallback{
    final Bridge bridge;

    MessageDispatcher(Bridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onResponse(String  msgJsonArrayStr){
        List<Message> messageQueue = null;
        try {
            messageQueue = Message.parse(msgJsonArrayStr);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if(messageQueue == null || messageQueue.size() == 0){
            return;
        }
        for (int i = 0; i < messageQueue.size(); i++) {
            Message msg = messageQueue.get(i);
            String responseId = msg.getResponseId();


            if (!TextUtils.isEmpty(responseId)) {
                /**
                 * 响应 (应用 -> web)
                 */
                JsApiCallback callback = bridge.callbacks.get(responseId);
                if (callback != null)
                    callback.onResponse(msg.getResponseData());
                // Removal happens even when no callback was found, so a repeated responseId later
                // finds nothing.
                bridge.callbacks.remove(responseId);
            } else {
                JsApiCallback callback;
                String callbackId = msg.getCallbackId();
                if (!TextUtils.isEmpty(callbackId)) {
                    /**
                     * 响应回调机制 (web -> 应用 -> web)
                     * 这里创建一个callback以便应用向web发送response
                     * 实际应用进行回调时会调用这个callback来发送消息，
                     * 因此这里发送的消息应该携带responseId以便web可以正确地区分response 该调用哪个回调函数
                     */
                    callback = new ResponseSender(this,callbackId);
                } else {
                    callback = new NoOpResponseCallback(this); //什么都不做
                }

                JsApiHandler handler;
                if (!TextUtils.isEmpty(msg.getHandlerName())) {
                    handler = bridge.handlers.get(msg.getHandlerName());
                } else {
                    handler = bridge.defaultHandler;
                }
                // If no handler is found for the name, the call is dropped and no reply is sent.
                if (handler != null)
                    handler.handle(msg.getData(), callback);

            }
        }

    }
}
