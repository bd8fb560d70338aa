/*
 * Given to handlers for calls without a callbackId; any reply they send is discarded.
 */
package com.dornemex.mobile.bridge;

class NoOpResponseCallback implements JsApiCallback{
    final MessageDispatcher dispatcher;
    NoOpResponseCallback(MessageDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onResponse(String data) {

    }
}
