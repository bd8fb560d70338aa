/*
 * Pages the hospital result list: XRecyclerView calls onLoadMore when the user scrolls to the end,
 * and the next page is requested.
 */
package com.dornemex.mobile.healthmanagement.business.search;

import com.dornemex.mobile.healthmanagement.widget.xrecyclerview.LoadingListener;

final class LoadingMoreListener implements LoadingListener {
  final SearchActivity activity;

  LoadingMoreListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
  }

  @Override
  public void onLoadMore() {
    // Advances the request shared with the activity before sending it; for example, page 1 becomes
    // 2. registerMessageReceiver sets it back to 1 for each new keyword.
    activity.request.setPage(activity.request.getPage() + 1);
    activity.presenter.requestHospitals(activity.request);
  }
}
