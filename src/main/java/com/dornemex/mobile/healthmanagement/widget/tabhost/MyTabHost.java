/*
 * FragmentTabHost subclass that adds nothing: both constructors pass the context, and the XML
 * attributes when inflated, straight to the parent.
 */
package com.dornemex.mobile.healthmanagement.widget.tabhost;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

/**
 * 主界面底部标签使用的 FragmentTabHost。
 */
public class MyTabHost extends FragmentTabHost {

    public MyTabHost(Context context) {
        super(context);
    }

    public MyTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
