package com.dornemex.mobile.healthmanagement.business.hospital.view;

import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseView;
import com.dornemex.mobile.healthmanagement.model.response.geo.BaseGeo;

/**
 * 地区选择的视图
 * setResultListener：全部地区项目展示适配
 * setGeoSearchAdapter：有搜索关键字时的项目适配
 */
public interface GeoSelectView extends BaseView {

    /**
     * 地区选择适配器
     */
    void setResultListener(SimpleRecyclerAdapter<BaseGeo> adapter);

    /**
     * @param obj      实体类
     * @param position 点击位置
     */
    void onGeoItemSelected(Object obj, int position);

    /**
     * 搜索适配器
     */
    void setGeoSearchAdapter(SimpleRecyclerAdapter<BaseGeo> adapter);

    /**
     * @param obj      实体类
     * @param position 点击位置
     */
    void onGeoSearchItemSelected(Object obj, int position);
}
