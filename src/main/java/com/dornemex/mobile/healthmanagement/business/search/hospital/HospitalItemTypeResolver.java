/*
 * Maps each TenantRelativeInfo to a view type and each view type to a row layout for
 * HospitalListAdapter. Header entries get the header layout and all other entries get the index
 * hospital row layout.
 */
package com.dornemex.mobile.healthmanagement.business.search.hospital;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.MultiItemTypeSupport;
import com.dornemex.mobile.healthmanagement.model.response.hospital.TenantRelativeInfo;

class HospitalItemTypeResolver implements MultiItemTypeSupport<TenantRelativeInfo> {
    final HospitalSearchPresenter presenter;

    HospitalItemTypeResolver(HospitalSearchPresenter presenter) {
        this.presenter = presenter;
    }

    // item type 0 is a header row, 1 a hospital row
    @Override
    public int getLayoutId(int itemType) {
        if (itemType == 0) {
            return R.layout.item_recy_hospital_list_header;
        } else if (itemType == 1) {
            return R.layout.item_recy_index_hospital_list;
        } else {
            return R.layout.item_recy_hospital_list;
        }
    }

    @Override
    public int getItemViewType(int position, TenantRelativeInfo obj) {
        // Only 0 and 1 come out of here, which are the same two cases that
        // HospitalListAdapter.convert fills in.
        return obj.isHeader() ? 0 : 1;
    }
}
