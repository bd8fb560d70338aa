/*
 * Gives every province row the same layout. getItemViewType always returns 1 and getLayoutId
 * ignores the type, so every row inflates item_recy_geo_province_list.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.list;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.MultiItemTypeSupport;
import com.dornemex.mobile.healthmanagement.model.response.geo.BaseGeo;

class ProvinceLayoutProvider implements MultiItemTypeSupport<BaseGeo> {

    final RegionPresenter presenter;

    ProvinceLayoutProvider(RegionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_recy_geo_province_list;
    }

    @Override
    public int getItemViewType(int position, BaseGeo item) {
        return 1;
    }
}
