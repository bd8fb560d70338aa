/*
 * Makes the decoration package's DividerItemDecoration available under this name, forwarding the
 * context and orientation unchanged to its constructor.
 */
package com.dornemex.mobile.healthmanagement.widget.divider;

import android.content.Context;

/**
 * 列表分割线，与 decoration.DividerItemDecoration 相同。
 */
public class ListDividerDecoration extends com.dornemex.mobile.healthmanagement.widget.decoration.DividerItemDecoration {

    public ListDividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
