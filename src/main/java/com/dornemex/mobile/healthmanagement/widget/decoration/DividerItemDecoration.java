/*
 * Reads the divider drawable from the theme once. It then reserves room for it in getItemOffsets
 * and paints it in onDraw along the matching edge of every visible child. Both steps use the
 * drawable's intrinsic size, so the reserved gap and the painted strip match. When the theme
 * supplies no drawable, nothing is reserved and nothing is drawn.
 */
package com.dornemex.mobile.healthmanagement.widget.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：使用主题中的 android:listDivider，orientation 为 LinearLayoutManager.VERTICAL(1) 时画在每项下方，
 * HORIZONTAL(0) 时画在每项右侧。
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;

    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;

    private Drawable divider;

    private int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        // Resolved against the context's theme. The TypedArray is pooled, so it is recycled right
        // after the read.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
        // Going through setOrientation makes an invalid value fail during construction.
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // Only 0 and 1 pass; any other value throws instead of silently choosing a side.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        if (orientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        // The divider spans the parent's inner width, whatever the width of each child.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the child's bottom margin. Example: child bottom 200, bottom margin 8
            // and a 2px drawable give bounds from 208 to 210.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts to the right of the child's right margin and spans the parent's inner height.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            // No drawable means zero offsets, so the items lay out as if undecorated.
            outRect.set(0, 0, 0, 0);
        } else if (orientation == VERTICAL_LIST) {
            // This reserved gap is where onDraw paints. Without it, the divider would overlap the
            // next item.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
