/*
 * Hands the tapped search history entry to the view through showSearchInfo, reading it by position
 * from the presenter's history adapter.
 */
package com.dornemex.mobile.healthmanagement.business.search.hospital;

import android.view.View;

import com.dornemex.mobile.healthmanagement.base.adapter.OnItemClickListener;
import com.dornemex.mobile.healthmanagement.model.dto.SearchInfo;

class SearchHistoryClickListener implements OnItemClickListener {
    final HospitalSearchPresenter presenter;

    SearchHistoryClickListener(HospitalSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(View view, int position) {
        SearchInfo info = presenter.searchHistoryAdapter.getItem(position);
        presenter.view.showSearchInfo(info);
    }
}
