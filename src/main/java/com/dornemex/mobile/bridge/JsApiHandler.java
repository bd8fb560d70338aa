/*
 * Handles one incoming call's data and may answer through the callback it receives.
 */
package com.dornemex.mobile.bridge;

public interface JsApiHandler {

    void handle(String data, JsApiCallback callback);

}
