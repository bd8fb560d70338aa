/*
 * Gives every city row the same layout. getItemViewType always returns 1 and getLayoutId ignores
 * the type, so the city list has one view type and every row inflates item_recy_geo_city_list.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.list;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.MultiItemTypeSupport;
import com.dornemex.mobile.healthmanagement.model.response.geo.BaseGeo;

class CityLayoutProvider implements MultiItemTypeSupport<BaseGeo> {

    final RegionPresenter presenter;

    CityLayoutProvider(RegionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_recy_geo_city_list;
    }

    @Override
    public int getItemViewType(int position, BaseGeo item) {
        return 1;
    }
}
