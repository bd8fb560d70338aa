/*
 * Forwards delivered data to the most recently set callback; before one is set, deliver drops the
 * data.
 */
package com.dornemex.mobile.bridge;

public class ResponseRelay {

    private JsApiCallback callback;

    public void setCallback(JsApiCallback callback) {
        this.callback = callback;
    }

    public void deliver(String data) {
        if (callback != null) {
            callback.onResponse(data);
        }
    }

}
