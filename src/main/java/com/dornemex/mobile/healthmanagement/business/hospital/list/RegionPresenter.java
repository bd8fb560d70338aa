/*
 * Loads hot areas and drives the two-column region picker. fetchRegions sends an empty BaseReq to
 * getHotAreas, and GeoListCallback passes the resulting province groups to showProvinces.
 * showProvinces builds the province adapter and at once fills the city column with the first
 * group's children. Taps then flow through ProvinceClickListener and CityClickListener, which
 * reach both adapters through this presenter's package-private fields.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.list;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.base.mvp.BasePresenter;
import com.dornemex.mobile.healthmanagement.business.hospital.view.GeoSelectView;
import com.dornemex.mobile.healthmanagement.model.request.BaseReq;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.model.response.geo.BaseGeo;

import java.util.List;

public class RegionPresenter extends BasePresenter<GeoSelectView> {

    GeoSelectView view = getView();
    SimpleRecyclerAdapter<BaseGeo> provinceAdapter;
    SimpleRecyclerAdapter<BaseGeo> cityAdapter;

    public RegionPresenter(GeoSelectView view, Context context) {
        super(view, context);
    }

    public void fetchRegions() {
        // Loading shows only on the first fetch; a refresh with adapters already on screen stays
        // silent.
        if (provinceAdapter == null) {
            view.showLoading();
        }
        loadRegions(new GeoListCallback(this));
    }

    private void loadRegions(BaseObserver<BaseDataResponse<List<BaseGeo>>, GeoSelectView> callback) {
        BaseReq baseReq = new BaseReq();
        request(getDataManager().getHotAreas(toParams(baseReq)), callback);
    }

    void showProvinces(List<BaseGeo> geos) {
        // 初始化省列表
        ProvinceLayoutProvider layoutProvider = new ProvinceLayoutProvider(this);
        // Each call builds a new adapter and replaces the field, along with the click listener.
        provinceAdapter = new ProvinceAdapter(this, getContext(), layoutProvider, geos);
        provinceAdapter.setOnItemClickListener(new ProvinceClickListener(this));
        // 设置adapter
        view.setResultListener(provinceAdapter);
        // The first group's children fill the city column, so geos must hold at least one entry or
        // get(0) throws.
        showCities(geos.get(0).getChildGeos());
    }

    private void showCities(List<BaseGeo> geos) {
        CityLayoutProvider layoutProvider = new CityLayoutProvider(this);
        cityAdapter = new CityAdapter(this, getContext(), layoutProvider, geos);
        cityAdapter.setOnItemClickListener(new CityClickListener(this));
        view.setGeoSearchAdapter(cityAdapter);
    }
}
