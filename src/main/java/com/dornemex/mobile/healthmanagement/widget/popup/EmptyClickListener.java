/*
 * Does nothing on click; registering it makes the animated view consume taps instead of passing
 * them on.
 */
package com.dornemex.mobile.healthmanagement.widget.popup;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final BasePopupWindow popup;

    EmptyClickListener(BasePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        //Empty Impl.
    }
}
