/*
 * Ignores the incoming data and, only when a callback is given, answers with the fixed string
 * below.
 */
package com.dornemex.mobile.bridge;

public class DefaultBridgeHandler implements JsApiHandler {

    String name = "DefaultHandler";
    
    @Override
    public void handle(String data, JsApiCallback callback) {

        if (callback != null) {
            callback.onResponse("DefaultHandler response data");
        }

    }

}
