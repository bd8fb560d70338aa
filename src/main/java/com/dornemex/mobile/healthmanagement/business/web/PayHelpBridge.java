/*
 * Shows the payment help dialog under the tag OPEN_PAY_HELP and answers the page with "success"
 * right away, without waiting for the dialog to close.
 */
package com.dornemex.mobile.healthmanagement.business.web;

import com.dornemex.mobile.healthmanagement.business.web.dialog.PayHelpDialog;
import com.dornemex.mobile.bridge.JsApiCallback;
import com.dornemex.mobile.bridge.JsApiHandler;

class PayHelpBridge implements JsApiHandler {
    final CommonWebActivity activity;

    PayHelpBridge(CommonWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String param, JsApiCallback callback) {
        PayHelpDialog dialog = new PayHelpDialog();
        dialog.show(activity.getSupportFragmentManager(), "OPEN_PAY_HELP");
        callback.onResponse("success");
    }
}
