/*
 * Maps each TenantRelativeInfo to a view type, and each view type to a row layout, for the
 * hospital list adapters.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.list;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.MultiItemTypeSupport;
import com.dornemex.mobile.healthmanagement.model.response.hospital.TenantRelativeInfo;

class HospitalItemLayoutResolver implements MultiItemTypeSupport<TenantRelativeInfo> {

    final HospitalSearchPresenter owner;

    HospitalItemLayoutResolver(HospitalSearchPresenter owner) {
        this.owner = owner;
    }

    @Override
    public int getLayoutId(int viewType) {
        // getItemViewType here yields only 0 (header) or 1 (hospital), so the default layout is
        // reached only when some other type is passed in.
        switch (viewType) {
            case 0:
                return R.layout.item_recy_hospital_list_header;

            case 1:
                return R.layout.item_recy_index_hospital_list;

            default:
                return R.layout.item_recy_hospital_list;
        }
    }

    @Override
    public int getItemViewType(int position, TenantRelativeInfo hospitalInfo) {
        return hospitalInfo.isHeader() ? 0 : 1;
    }
}
