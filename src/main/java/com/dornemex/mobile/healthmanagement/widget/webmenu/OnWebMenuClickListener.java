/*
 * Callback for a chosen web menu entry, given the clicked row view, its position and its WebMenu.
 */
package com.dornemex.mobile.healthmanagement.widget.webmenu;

import android.view.View;

import com.dornemex.mobile.healthmanagement.model.jsreq.WebMenu;

public interface OnWebMenuClickListener {
    void onMenuItemClick(View view, int position, WebMenu data);
}
