/*
 * Groups a view, a Rect and window layout parameters into one object with final fields, doing
 * nothing beyond storing them.
 */
package com.dornemex.mobile.healthmanagement.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

class WindowInfo {

    final View view;
    final Rect rect;
    final WindowManager.LayoutParams layoutParams;

    public WindowInfo(View view, Rect rect, WindowManager.LayoutParams layoutParams) {
        this.view = view;
        this.rect = rect;
        this.layoutParams = layoutParams;
    }

}
