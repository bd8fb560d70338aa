package com.dornemex.mobile.healthmanagement.widget.xrecyclerview;

/**
 * XRecyclerView 的下拉刷新和上拉加载更多回调。
 */
public interface LoadingListener {

    /**
     * 下拉刷新：完成后调用 XRecyclerView.refreshComplete()
     */
    void onRefresh();

    /**
     * 滑到底部加载更多：完成后调用 loadMoreComplete()，没有更多数据时调用 noMoreLoading()
     */
    void onLoadMore();
}
