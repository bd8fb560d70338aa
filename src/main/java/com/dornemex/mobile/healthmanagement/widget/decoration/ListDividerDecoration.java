/*
 * Adds nothing: it passes context and orientation straight to DividerItemDecoration, so
 * orientation must still be 0 or 1 and the drawing is identical.
 */
package com.dornemex.mobile.healthmanagement.widget.decoration;

import android.content.Context;

/**
 * 列表分割线，与 DividerItemDecoration 相同。
 */
public class ListDividerDecoration extends DividerItemDecoration {

    public ListDividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
