/*
 * Maps hospital list entries to view types and layouts. Entries flagged as headers get TYPE_HEADER
 * and the header layout, and all others get TYPE_NORMAL and the hospital row layout.
 */
package com.dornemex.mobile.healthmanagement.business.focus.presenter;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.MultiItemTypeSupport;
import com.dornemex.mobile.healthmanagement.model.response.hospital.TenantRelativeInfo;

class HospitalLayoutProvider implements MultiItemTypeSupport<TenantRelativeInfo> {

    final HospitalListPresenter presenter;

    static final int TYPE_HEADER = 0;
    static final int TYPE_NORMAL = 1;

    HospitalLayoutProvider(HospitalListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId(int itemType) {
        int layoutId;
        if (itemType == TYPE_HEADER) {
            layoutId = R.layout.item_recy_hospital_list_header;
        } else if (itemType == TYPE_NORMAL) {
            layoutId = R.layout.item_recy_index_hospital_list;
        } else {
            layoutId = R.layout.item_recy_hospital_list;
        }
        return layoutId;
    }

    @Override
    public int getItemViewType(int position, TenantRelativeInfo item) {
        int type;
        // The header flag is set by the presenter's createHeader for section title entries.
        if (item.isHeader()) {
            type = TYPE_HEADER;
        } else {
            type = TYPE_NORMAL;
        }
        return type;
    }
}
