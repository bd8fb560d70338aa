/*
 * Deletes one search history entry at the position captured when its row was bound. It then saves
 * the shortened history and refills the presenter's history adapter from it.
 */
package com.dornemex.mobile.healthmanagement.business.search.hospital;

import android.view.View;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.model.dto.SearchInfoList;

class SearchHistoryClearListener implements View.OnClickListener {
    final SearchHistoryAdapter adapter;
    final int position;

    SearchHistoryClearListener(SearchHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final SearchInfoList searchInfoList = HealthMgmtApplication.getInstance().getSearchHistory();
        // List.remove(int) removes by index, so the adapter position must match the entry's place
        // in the stored history list, in the order loadSearchHistory lays it out.
        searchInfoList.getSearchInfoList().remove(position);
        HealthMgmtApplication.getInstance().saveSearchHistory(searchInfoList.getSearchInfoList());
        adapter.presenter.searchHistoryAdapter.clear();
        adapter.presenter.searchHistoryAdapter.addItems(searchInfoList.getSearchInfoList());
    }
}
