/*
 * Reserves dividerHeight pixels under every item and fills that strip with a solid paint
 * rectangle. The strip is inset on each side by padding plus the list's own padding.
 */
package com.dornemex.mobile.healthmanagement.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 纵向列表中指定粗细（像素）和颜色的分割线，左右各缩进 padding 像素。
 */
public class ItemDividerDecoration extends RecyclerView.ItemDecoration {

    private int dividerHeight;
    private int padding;
    private Paint paint;

    public ItemDividerDecoration(Context context, int dividerHeight, int padding, int dividerColor) {
        this.dividerHeight = dividerHeight;
        this.padding = padding;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the gap, including the last one.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft() + padding;
        // Example: a 1080px list with no padding and padding 32 gives a strip from x 32 to x 1048.
        final int right = parent.getWidth() - parent.getPaddingRight() - padding;
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Placed below the bottom margin, in the space getItemOffsets reserved.
            final int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + dividerHeight, paint);
        }
    }
}
