/*
 * RecyclerView that wraps any adapter it is given in a WrapAdapter and owns the shared pieces that
 * wrapper reads: the refresh header, the loading footer, the header and foot view lists, and the
 * two enable flags. Touch moves made at the top feed the refresh header, and release may call
 * onRefresh. Reaching the last row when scrolling stops calls onLoadMore. isLoadingData and
 * isNoMore block repeated load-more calls until the caller reports back through loadMoreComplete,
 * noMoreLoading or resetNoMore.
 */
package com.dornemex.mobile.healthmanagement.widget.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持下拉刷新、滑到底部加载更多以及头部/底部视图的 RecyclerView。
 *
 * 下拉刷新结束后调用 refreshComplete()；加载更多结束后调用 loadMoreComplete()，没有更多数据时调用
 * noMoreLoading()，重新允许加载更多时调用 resetNoMore()。
 */
public class XRecyclerView extends RecyclerView {

    /**
     * Finger movement is divided by this value, so a 90px drag grows the header by 30px.
     */
    private static final float DRAG_RATE = 3;

    boolean pullRefreshEnabled = true;
    boolean loadingMoreEnabled = true;
    private boolean isLoadingData = false;
    private boolean isNoMore = false;
    /**
     * -1 means no position is being tracked; onTouchEvent then takes the current Y as the starting
     * point.
     */
    private float lastY = -1;

    List<View> headerViews = new ArrayList<View>();
    List<View> footViews = new ArrayList<View>();
    RefreshHeaderView refreshHeader;
    LoadingMoreFooter loadingFooter;
    private View emptyView;

    WrapAdapter wrapAdapter;
    private Adapter innerAdapter;
    private final WrapDataObserver dataObserver = new WrapDataObserver(this);
    private LoadingListener loadingListener;

    public XRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        refreshHeader = new RefreshHeaderView(context);
        loadingFooter = new LoadingMoreFooter(context);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer moves from the old inner adapter to the new one, so changes in the old
        // adapter stop reaching the new wrapper.
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        innerAdapter = adapter;
        wrapAdapter = adapter == null ? null : new WrapAdapter(this, adapter);
        super.setAdapter(wrapAdapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
    }

    private void notifyWrapAdapter() {
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Added after an adapter is set, the list is fully refreshed; before that, the view is only
     * stored and is picked up when the wrapper is created.
     */
    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyWrapAdapter();
    }

    public void addFootView(View view) {
        footViews.add(view);
        notifyWrapAdapter();
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        notifyWrapAdapter();
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        // Disabling also hides the footer, and after the notify the wrapper drops the footer row
        // from its count.
        if (!enabled) {
            loadingFooter.setState(LoadingMoreFooter.STATE_COMPLETE);
        }
        notifyWrapAdapter();
    }

    public void setRefreshProgressStyle(int style) {
        refreshHeader.progressStyle = style;
    }

    public void setLoadingMoreProgressStyle(int style) {
        loadingFooter.progressStyle = style;
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * 加载更多结束
     */
    public void loadMoreComplete() {
        isLoadingData = false;
        // The footer shows the no-more text if noMoreLoading has already run; otherwise it hides.
        loadingFooter.setState(isNoMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    /**
     * 没有更多数据：不再触发加载更多
     */
    public void noMoreLoading() {
        isLoadingData = false;
        isNoMore = true;
        loadingFooter.setState(LoadingMoreFooter.STATE_NOMORE);
    }

    /**
     * 重新允许加载更多
     */
    public void resetNoMore() {
        isNoMore = false;
        loadingFooter.setState(LoadingMoreFooter.STATE_COMPLETE);
    }

    /**
     * 下拉刷新结束
     */
    public void refreshComplete() {
        refreshHeader.refreshComplete();
    }

    /**
     * 回到初始状态：允许加载更多，收起刷新头和加载更多视图
     */
    public void reset() {
        isNoMore = false;
        isLoadingData = false;
        loadingFooter.setState(LoadingMoreFooter.STATE_COMPLETE);
        refreshHeader.reset();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load more fires only when scrolling settles, a listener is set, no load or refresh is
        // running, loading more is enabled and more data remains.
        if (state == SCROLL_STATE_IDLE && loadingListener != null && !isLoadingData && loadingMoreEnabled && !isNoMore
                && refreshHeader.getState() < RefreshHeaderView.STATE_REFRESHING) {
            LayoutManager layoutManager = getLayoutManager();
            int lastVisibleItemPosition;
            if (layoutManager instanceof LinearLayoutManager) {
                lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                // For staggered grids the largest last-visible position across all spans is used,
                // so [7, 9, 8] gives 9.
                int[] into = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(into);
                lastVisibleItemPosition = into[0];
                for (int value : into) {
                    if (value > lastVisibleItemPosition) {
                        lastVisibleItemPosition = value;
                    }
                }
            } else {
                // Other layout managers never trigger load more.
                return;
            }
            // Requires the last row, normally the loading footer, to be visible, and more rows
            // than are on screen, so a list that fits on one screen never loads more by scrolling.
            if (layoutManager.getChildCount() > 0
                    && lastVisibleItemPosition >= layoutManager.getItemCount() - 1
                    && layoutManager.getItemCount() > layoutManager.getChildCount()) {
                // The flag is set before the callback, so another idle event cannot start a second
                // load.
                isLoadingData = true;
                loadingFooter.setState(LoadingMoreFooter.STATE_LOADING);
                loadingListener.onLoadMore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Gives a real starting point when no ACTION_DOWN was recorded, so the first delta is not
        // measured from -1.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (isOnTop() && pullRefreshEnabled) {
                    refreshHeader.onMove(deltaY / DRAG_RATE);
                    // While the header is open and not refreshing, this returns before
                    // super.onTouchEvent, so the list does not scroll while the header is being
                    // pulled.
                    if (refreshHeader.getVisibleHeight() > 0 && refreshHeader.getState() < RefreshHeaderView.STATE_REFRESHING) {
                        return false;
                    }
                }
                break;
            default:
                // Up, cancel and any other action end the gesture: tracking resets, and the header
                // either starts refreshing or animates back.
                lastY = -1;
                if (isOnTop() && pullRefreshEnabled) {
                    if (refreshHeader.releaseAction() && loadingListener != null) {
                        loadingListener.onRefresh();
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 刷新头在列表中显示时即为滑到了顶部
     */
    private boolean isOnTop() {
        // RecyclerView detaches rows that are off screen, so the header, which is always the first
        // row, has a parent only while the list is scrolled to the top.
        return refreshHeader.getParent() != null;
    }
}
