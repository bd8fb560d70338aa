/*
 * Receives a single reply string; the dispatcher, relay and senders implement or call it.
 */
package com.dornemex.mobile.bridge;

public interface JsApiCallback {

    void onResponse(String data);

}
