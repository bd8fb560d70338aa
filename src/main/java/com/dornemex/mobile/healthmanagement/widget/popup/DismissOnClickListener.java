/*
 * Sends a tap on the close view to BasePopupWindow.dismiss, so the exit animation plays before
 * closing.
 */
package com.dornemex.mobile.healthmanagement.widget.popup;

import android.view.View;

class DismissOnClickListener implements View.OnClickListener {
    final BasePopupWindow popup;
    DismissOnClickListener(BasePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
