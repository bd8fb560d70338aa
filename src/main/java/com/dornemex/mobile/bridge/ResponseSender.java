/*
 * Answers one incoming call: onResponse builds a message whose responseId is that call's
 * callbackId, carrying the reply data, and passes it to bridge.send.
 */
package com.dornemex.mobile.bridge;

class ResponseSender implements JsApiCallback{
     final MessageDispatcher dispatcher;

     final String callbackId;
    ResponseSender(MessageDispatcher dispatcher,String callbackId) {
        this.dispatcher = dispatcher;
        this.callbackId = callbackId;
    }

    @Override
    public void onResponse(final String data) {
        Message msg = new Message();
        msg.setResponseId(callbackId);
        msg.setResponseData(data);

        dispatcher.bridge.send(msg);
    }
}
