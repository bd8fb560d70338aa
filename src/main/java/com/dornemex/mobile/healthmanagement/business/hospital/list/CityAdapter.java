/*
 * Renders the city column of the region picker. Each BaseGeo row gets its name written into
 * item_city_title, using the row layout from the CityLayoutProvider it is given.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.list;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.BaseViewHolder;
import com.dornemex.mobile.healthmanagement.base.adapter.MultiItemTypeSupport;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.model.response.geo.BaseGeo;

import java.util.List;

class CityAdapter extends SimpleRecyclerAdapter<BaseGeo> {

    final RegionPresenter presenter;

    /**
     * RegionPresenter.showCities builds this adapter from the child geos of the province group on
     * screen, so the raw list is expected to hold BaseGeo items.
     */
    CityAdapter(RegionPresenter presenter, Context context, MultiItemTypeSupport layoutSupport, List list) {
        super(context, layoutSupport, list);
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseGeo item, int position) {
        // Set Data
        holder.setText(R.id.item_city_title, item.getGeoName());
    }
}
