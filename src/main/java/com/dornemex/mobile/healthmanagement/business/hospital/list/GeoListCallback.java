/*
 * Turns the hot-area reply into the province column of the region picker. On success, every 市
 * character is removed from the returned city names. Those cities are then wrapped in one
 * synthetic 热门地区 group placed in front of the provinces cached by GeoUtils. On failure, only the
 * cached provinces are shown. Either way the list goes to showProvinces or to the existing
 * provinceAdapter, and the loading indicator is hidden in onCompleted or onFail.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.list;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.hospital.view.GeoSelectView;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.model.response.geo.BaseGeo;
import com.dornemex.mobile.healthmanagement.utils.GeoUtils;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

class GeoListCallback extends BaseObserver<BaseDataResponse<List<BaseGeo>>, GeoSelectView> {

    final RegionPresenter presenter;

    GeoListCallback(RegionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseDataResponse<List<BaseGeo>> response) {
        presenter.view.getItem(0);
        // Data may be null or empty; in that case no hot-area group is added and the list is the
        // cached provinces alone.
        List<BaseGeo> geos = response.getData();
        List<BaseGeo> hotGeos = new ArrayList<>();
        List<BaseGeo> cachedGeos = GeoUtils.getProvinceGeos();
        // 如果服务端返回了数据
        if (geos != null && geos.size() > 0) {
            // 格式化热门地区
            if (geos != null && geos.size() > 0) {
                for (BaseGeo geo : geos) {
                    if (StringUtils.isNotEmpty(geo.getGeoName())) {
                        // Removes every 市 character from the name, so a name ending in 市 loses
                        // that suffix.
                        geo.setGeoName(geo.getGeoName().replace("市", ""));
                    }
                }
            }
            // 填充到热门区域
            BaseGeo hotGeo = new BaseGeo();
            hotGeo.setGeoName("热门地区");
            // The hot cities become the group's children, so selecting the group through
            // ProvinceClickListener shows them in the city column.
            hotGeo.setChildGeos(geos);
            hotGeos.add(hotGeo);
        }
        hotGeos.addAll(cachedGeos);
        // showProvinces reads the first group's children to fill the city column, so hotGeos must
        // not be empty here.
        presenter.showProvinces(hotGeos);

        if (presenter.provinceAdapter == null) {
            presenter.showProvinces(hotGeos);
        } else {
            presenter.provinceAdapter.clear();
            presenter.provinceAdapter.addItems(hotGeos);
        }
    }

    @Override
    protected void onFail(int errorCode, String errorMsg) {
        presenter.view.showError(0, errorMsg);
        // The loading indicator is hidden before the cached fallback list is shown.
        presenter.view.hideLoading();
        //加载缓存为热门地区
        List<BaseGeo> cityGeos = GeoUtils.getProvinceGeos();
        if (presenter.provinceAdapter == null) {
            presenter.showProvinces(cityGeos);
        } else {
            presenter.provinceAdapter.clear();
            presenter.provinceAdapter.addItems(cityGeos);
        }
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        presenter.view.hideLoading();
    }
}
