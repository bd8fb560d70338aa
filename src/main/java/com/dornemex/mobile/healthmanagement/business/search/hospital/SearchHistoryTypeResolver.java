/*
 * Chooses row types for the search history list. Entries flagged as headers use the same header
 * layout as the hospital list, and all other entries use the keyword row layout.
 */
package com.dornemex.mobile.healthmanagement.business.search.hospital;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.MultiItemTypeSupport;
import com.dornemex.mobile.healthmanagement.model.dto.SearchInfo;

class SearchHistoryTypeResolver implements MultiItemTypeSupport<SearchInfo> {
    final HospitalSearchPresenter presenter;

    SearchHistoryTypeResolver(HospitalSearchPresenter presenter) {
        this.presenter = presenter;
    }

    // item type 0 is a header row, 1 a keyword row
    @Override
    public int getLayoutId(int itemType) {
        if (itemType == 0) {
            return R.layout.item_recy_hospital_list_header;
        } else {
            return R.layout.item_recy_keyword_list;
        }
    }

    @Override
    public int getItemViewType(int position, SearchInfo info) {
        // These two values match the two cases that SearchHistoryAdapter.convert binds.
        return info.isHeader() ? 0
                : 1;
    }
}
