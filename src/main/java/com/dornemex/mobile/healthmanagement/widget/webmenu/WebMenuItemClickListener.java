/*
 * Sends a row click in the web menu to the popup's client listener after closing the popup.
 */
package com.dornemex.mobile.healthmanagement.widget.webmenu;

import android.view.View;

import com.dornemex.mobile.healthmanagement.base.adapter.OnItemClickListener;
import com.dornemex.mobile.healthmanagement.model.jsreq.WebMenu;

class WebMenuItemClickListener implements OnItemClickListener {

    final WebMenuPopup popup;

    WebMenuItemClickListener(WebMenuPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The item is read before dismissing. The client listener is optional and is read at click
        // time, so it can be set before or after the menu data.
        WebMenu menu = popup.adapter.getItem(position);
        popup.dismiss();
        if (popup.listener != null) {
            popup.listener.onMenuItemClick(view, position, menu);
        }
    }
}
