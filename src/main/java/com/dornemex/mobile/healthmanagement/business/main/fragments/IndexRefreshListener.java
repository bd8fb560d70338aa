/*
 * Pull-to-refresh listener holding an IndexFragment2. Its onRefresh body is empty, so a swipe
 * gesture runs no fragment code.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

class IndexRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
  final IndexFragment2 fragment;

  IndexRefreshListener(IndexFragment2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
  }
}
