/*
 * Adapter that lays out the refresh header, the header views, the wrapped adapter's items, the
 * foot views and the loading footer as one list. Negative view types mark the extra rows: -1000 is
 * the refresh header, -1001 the loading footer, -2000 minus index a header, and -3000 minus index
 * a footer; every other type comes from the wrapped adapter. Type lookup, binding and item ids all
 * depend on this numbering. The lists and flags are read directly from XRecyclerView, so changes
 * there show up here after a notify.
 */
package com.dornemex.mobile.healthmanagement.widget.xrecyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

/**
 * 包装使用者的 Adapter：依次为 下拉刷新头、头部视图、数据项、底部视图、加载更多视图。
 * 数据项的位置在交给内部 Adapter 前减去前面的视图数，所以内部 Adapter 看到的始终是自己的位置。
 */
class WrapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int TYPE_REFRESH_HEADER = -1000;
    static final int TYPE_LOADING_FOOTER = -1001;
    static final int TYPE_HEADER_BASE = -2000;
    static final int TYPE_FOOT_BASE = -3000;

    final XRecyclerView recyclerView;
    final RecyclerView.Adapter adapter;

    WrapAdapter(XRecyclerView recyclerView, RecyclerView.Adapter adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        // Copies the wrapped adapter's stable-id setting. RecyclerView only accepts this before
        // the adapter has observers, which is why it is done in the constructor.
        setHasStableIds(adapter.hasStableIds());
    }

    int getRefreshHeaderCount() {
        return recyclerView.pullRefreshEnabled ? 1 : 0;
    }

    /**
     * 数据项之前的视图数
     */
    int getStartCount() {
        return getRefreshHeaderCount() + recyclerView.headerViews.size();
    }

    int getAdapterCount() {
        return adapter != null ? adapter.getItemCount() : 0;
    }

    @Override
    public int getItemCount() {
        return getStartCount() + getAdapterCount() + recyclerView.footViews.size()
                + (recyclerView.loadingMoreEnabled ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // With refresh on, 2 headers, 5 items and 1 footer: position 0 is the refresh header, 1
        // and 2 give -2000 and -2001, 3 to 7 map to inner positions 0 to 4, 8 gives -3000 and 9 is
        // the loading footer.
        int refreshCount = getRefreshHeaderCount();
        if (position < refreshCount) {
            return TYPE_REFRESH_HEADER;
        }
        position -= refreshCount;
        if (position < recyclerView.headerViews.size()) {
            return TYPE_HEADER_BASE - position;
        }
        position -= recyclerView.headerViews.size();
        if (position < getAdapterCount()) {
            return adapter.getItemViewType(position);
        }
        position -= getAdapterCount();
        if (position < recyclerView.footViews.size()) {
            return TYPE_FOOT_BASE - position;
        }
        return TYPE_LOADING_FOOTER;
    }

    /**
     * Classification goes by view type, so the wrapped adapter must keep its own types out of
     * -1000, -1001 and the header and footer ranges.
     */
    boolean isWrapperView(int position) {
        int type = getItemViewType(position);
        return type == TYPE_REFRESH_HEADER || type == TYPE_LOADING_FOOTER
                || (type <= TYPE_HEADER_BASE && type > TYPE_HEADER_BASE - recyclerView.headerViews.size())
                || (type <= TYPE_FOOT_BASE && type > TYPE_FOOT_BASE - recyclerView.footViews.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_REFRESH_HEADER) {
            return new WrapViewHolder(recyclerView.refreshHeader);
        } else if (viewType == TYPE_LOADING_FOOTER) {
            return new WrapViewHolder(recyclerView.loadingFooter);
        } else if (viewType <= TYPE_HEADER_BASE && viewType > TYPE_HEADER_BASE - recyclerView.headerViews.size()) {
            // The header index comes back from the type: -2001 gives index 1.
            return new WrapViewHolder(detach(recyclerView.headerViews.get(TYPE_HEADER_BASE - viewType)));
        } else if (viewType <= TYPE_FOOT_BASE && viewType > TYPE_FOOT_BASE - recyclerView.footViews.size()) {
            return new WrapViewHolder(detach(recyclerView.footViews.get(TYPE_FOOT_BASE - viewType)));
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    /**
     * 头部/底部视图只有一个实例，重建 ViewHolder 前先从原父布局中移除
     */
    private View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Extra rows are already-built views, so only data rows are bound, with the position
        // shifted back to the inner adapter's own index.
        if (isWrapperView(position)) {
            return;
        }
        adapter.onBindViewHolder(holder, position - getStartCount());
    }

    @Override
    public long getItemId(int position) {
        if (adapter != null && !isWrapperView(position)) {
            return adapter.getItemId(position - getStartCount());
        }
        // Extra rows all report -1, which equals RecyclerView.NO_ID.
        return -1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager present at attach time gets the full-row lookup.
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new WrapSpanSizeLookup(this, gridManager));
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Staggered grids have no span lookup, so each extra row is made full-span as it attaches.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams
                && isWrapperView(holder.getLayoutPosition())) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }
}
