/*
 * Plain ProgressBar subclass with the three usual view constructors. It gives the browser layout's
 * top bar its own type, which the inflated layout root must have and which
 * BrowserReceiveListener.onPageStarted receives.
 */
package com.dornemex.mobile.healthmanagement.widget.browserlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 浏览器控件顶部使用的进度条。
 */
public class BrowserLayoutProgressBar extends ProgressBar {
    public BrowserLayoutProgressBar(Context context) {
        super(context);
    }

    public BrowserLayoutProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrowserLayoutProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
