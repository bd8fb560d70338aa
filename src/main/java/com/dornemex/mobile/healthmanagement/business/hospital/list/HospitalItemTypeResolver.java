/*
 * Gives the same view types and layouts as HospitalItemLayoutResolver: header items get type 0 and
 * the header layout, and all other items get type 1 and the index hospital row layout.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.list;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.MultiItemTypeSupport;
import com.dornemex.mobile.healthmanagement.model.response.hospital.TenantRelativeInfo;

class HospitalItemTypeResolver implements MultiItemTypeSupport<TenantRelativeInfo> {

    final HospitalSearchPresenter owner;

    HospitalItemTypeResolver(HospitalSearchPresenter owner) {
        this.owner = owner;
    }

    @Override
    public int getLayoutId(int viewType) {
        // Any type other than 0 or 1 falls back to item_recy_hospital_list.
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
