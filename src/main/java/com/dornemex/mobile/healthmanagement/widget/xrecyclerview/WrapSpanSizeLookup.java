/*
 * Gives every extra row the grid's full span count and every data row a span of 1, so a data item
 * always fills a single cell.
 */
package com.dornemex.mobile.healthmanagement.widget.xrecyclerview;

import android.support.v7.widget.GridLayoutManager;

/**
 * 网格布局中刷新头、头部/底部视图和加载更多视图占满一行。
 */
class WrapSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final WrapAdapter adapter;
    final GridLayoutManager manager;

    WrapSpanSizeLookup(WrapAdapter adapter, GridLayoutManager manager) {
        this.adapter = adapter;
        this.manager = manager;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.isWrapperView(position) ? manager.getSpanCount() : 1;
    }
}
