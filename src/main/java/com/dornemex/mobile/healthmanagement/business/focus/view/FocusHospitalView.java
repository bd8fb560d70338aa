package com.dornemex.mobile.healthmanagement.business.focus.view;

import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseView;
import com.dornemex.mobile.healthmanagement.model.response.hospital.TenantRelativeInfo;

/**
 * View for the followed-hospital list; the presenter hands over a ready adapter instead of raw items.
 */
public interface FocusHospitalView extends BaseView {

    /**
     * 关注医院列表适配器
     */
    void showHospitals(SimpleRecyclerAdapter<TenantRelativeInfo> adapter);

    /**
     * @param hospital 点击的医院
     */
    void openHospitalDetail(TenantRelativeInfo hospital);

    /**
     * 加载结束
     *
     * @param hasMore 是否还能加载更多
     */
    void onLoadComplete(boolean hasMore);
}
