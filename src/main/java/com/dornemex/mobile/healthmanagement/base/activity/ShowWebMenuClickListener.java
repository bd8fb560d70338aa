/*
 * Hands every tap on its view straight to the WebMenuPopup given at construction, so one listener
 * always opens that same popup.
 */
package com.dornemex.mobile.healthmanagement.base.activity;

import android.view.View;

import com.dornemex.mobile.healthmanagement.widget.webmenu.WebMenuPopup;

/**
 * Opens the web menu popup.
 */
class ShowWebMenuClickListener implements View.OnClickListener {
    final WebMenuPopup popup;

    ShowWebMenuClickListener(WebMenuPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.show();
    }
}
