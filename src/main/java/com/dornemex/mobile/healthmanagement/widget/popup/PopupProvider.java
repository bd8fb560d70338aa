/*
 * Supplies the popup's content view and the view that gets animated.
 */
package com.dornemex.mobile.healthmanagement.widget.popup;

import android.view.View;

public interface PopupProvider {

    /**
     *  底层PopupWindow的ContentView.
     */
    View getContentView();

    View getAnchorView();
}
