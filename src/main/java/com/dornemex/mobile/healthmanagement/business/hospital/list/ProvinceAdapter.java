/*
 * Renders the province column of the region picker, writing each group's name and marking the
 * selected row. The selected position is the adapter's tag, which ProvinceClickListener sets on
 * each tap; -1 means no row is selected.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.list;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.BaseViewHolder;
import com.dornemex.mobile.healthmanagement.base.adapter.MultiItemTypeSupport;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.model.response.geo.BaseGeo;

import java.util.List;

class ProvinceAdapter extends SimpleRecyclerAdapter<BaseGeo> {

    final RegionPresenter presenter;

    ProvinceAdapter(RegionPresenter presenter, Context context, MultiItemTypeSupport layoutSupport, List list) {
        super(context, layoutSupport, list);
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseGeo item, int position) {
        // Reads the tag through the presenter's provinceAdapter field, which refers to this
        // adapter once showProvinces has assigned it. The selected row gets a white background and
        // primary-color text; every other row gets the gray pair below.
        if (presenter.provinceAdapter.getTag() != -1 && position == presenter.provinceAdapter.getTag()) {
            holder.getItemView().setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.setTextColor(R.id.item_province_title, context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.getItemView().setBackgroundColor(context.getResources().getColor(R.color.cl_d5dade));
            holder.setTextColor(R.id.item_province_title, context.getResources().getColor(R.color.cl_6e6e6e));
        }
        // Set Data
        holder.setText(R.id.item_province_title, item.getGeoName());
    }
}
