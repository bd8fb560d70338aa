/*
 * Handles a tap in the province column. It records the new selection in the adapter tag, fills the
 * city column with the group's child geos, and redraws the old and new rows so ProvinceAdapter
 * restyles them. It then tells the view.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.list;

import android.view.View;

import com.dornemex.mobile.healthmanagement.base.adapter.OnItemClickListener;
import com.dornemex.mobile.healthmanagement.model.response.geo.BaseGeo;

class ProvinceClickListener implements OnItemClickListener {

    final RegionPresenter presenter;

    ProvinceClickListener(RegionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Read before setTag so that the previously highlighted row can still be redrawn.
        int previousSelectIndex = presenter.provinceAdapter.getTag();
        // 存储当前选择索引
        presenter.provinceAdapter.setTag(position);
        // 取得当前选择城市对象
        BaseGeo geo = presenter.provinceAdapter.getItem(position);
        // 显示城市列表
        presenter.cityAdapter.replaceItems(geo.getChildGeos());
        // 刷新之前和当前选中的条目
        presenter.provinceAdapter.notifyItemChanged(previousSelectIndex + 1);
        // Both notified positions are the list index plus one. Example: moving from 0 to 2
        // notifies 1 and 3; with no earlier selection (-1) it notifies 0.
        presenter.provinceAdapter.notifyItemChanged(position + 1);
        // 通知界面
        presenter.view.onGeoItemSelected(geo, position);
    }
}
