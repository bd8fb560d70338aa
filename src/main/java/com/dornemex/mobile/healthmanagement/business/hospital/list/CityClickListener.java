/*
 * Forwards a tap in the city list to the view. The tapped position is resolved to its BaseGeo
 * through the presenter's cityAdapter, and that geo and its position go to
 * onGeoSearchItemSelected.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.list;

import android.view.View;

import com.dornemex.mobile.healthmanagement.base.adapter.OnItemClickListener;
import com.dornemex.mobile.healthmanagement.model.response.geo.BaseGeo;

class CityClickListener implements OnItemClickListener {

    final RegionPresenter presenter;

    CityClickListener(RegionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(View view, int position) {
        // 取得当前选择城市对象
        BaseGeo geo = presenter.cityAdapter.getItem(position);
        presenter.view.onGeoSearchItemSelected(geo, position);
    }
}
