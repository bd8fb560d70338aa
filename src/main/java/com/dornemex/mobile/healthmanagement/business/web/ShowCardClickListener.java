/*
 * Click listener for the button that BindCardMenuHandler reveals. It opens AddCardActivity with
 * the captured BindUserInfo under request code 2001, using the same extras as BindCardHandler. It
 * reaches the activity through the handler's activity field.
 */
package com.dornemex.mobile.healthmanagement.business.web;

import android.os.Bundle;
import android.view.View;

import com.dornemex.mobile.healthmanagement.business.hospital.AddCardActivity;
import com.dornemex.mobile.healthmanagement.model.response.bind.BindUserInfo;

class ShowCardClickListener implements View.OnClickListener {
    ShowCardClickListener(BindCardMenuHandler handler, BindUserInfo info) {
        this.handler = handler;
        this.info = info;
    }

    final BindCardMenuHandler handler;
    final BindUserInfo info;

    @Override
    public void onClick(View view) {
        Bundle bs = new Bundle();
        bs.putSerializable("BUNDLE_KEY_USER_INFO", info);
        bs.putString("BUNDLE_KEY_VALUE", info.getBindingUserId());
        bs.putBoolean("BUNDLE_KEY_FROM_WEB", true);
        bs.putString("BUNDLE_KEY_FUN", "cardManager");
        // The result returns through onActivityResult to the callback that BindCardMenuHandler
        // stored on jsBridge.
        handler.activity.openActivityForResult(AddCardActivity.class, 2001, bs);
    }
}
