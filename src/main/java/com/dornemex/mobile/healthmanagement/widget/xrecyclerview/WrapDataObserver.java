/*
 * Registered by XRecyclerView on the wrapped adapter. Each inner change notification is re-sent on
 * the wrap adapter with positions shifted by getStartCount, so updates reach the right rows. With
 * a refresh header and one header view, an insert at inner position 0 becomes an insert at
 * position 2.
 */
package com.dornemex.mobile.healthmanagement.widget.xrecyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * 把内部 Adapter 的数据变化转给包装 Adapter，位置加上数据项之前的视图数。
 */
class WrapDataObserver extends RecyclerView.AdapterDataObserver {

    final XRecyclerView recyclerView;

    WrapDataObserver(XRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged() {
        if (recyclerView.wrapAdapter != null) {
            recyclerView.wrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        // Only the start position is shifted; the item count stays the same because the extra rows
        // sit before the range.
        recyclerView.wrapAdapter.notifyItemRangeChanged(positionStart + recyclerView.wrapAdapter.getStartCount(), itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        recyclerView.wrapAdapter.notifyItemRangeChanged(positionStart + recyclerView.wrapAdapter.getStartCount(), itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        recyclerView.wrapAdapter.notifyItemRangeInserted(positionStart + recyclerView.wrapAdapter.getStartCount(), itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        recyclerView.wrapAdapter.notifyItemRangeRemoved(positionStart + recyclerView.wrapAdapter.getStartCount(), itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        int start = recyclerView.wrapAdapter.getStartCount();
        recyclerView.wrapAdapter.notifyItemMoved(fromPosition + start, toPosition + start);
    }
}
