package com.dornemex.mobile.healthmanagement.business.focus.view;

import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseView;
import com.dornemex.mobile.healthmanagement.model.response.doctor.DoctorInfo;

/**
 * View for the followed-doctor list; the presenter hands over a ready adapter instead of raw items.
 */
public interface FocusDoctorView extends BaseView {

    /**
     * 关注医生列表适配器
     */
    void showDoctors(SimpleRecyclerAdapter<DoctorInfo> adapter);

    /**
     * @param doctor 点击的医生
     */
    void openDoctorDetail(DoctorInfo doctor);

    /**
     * 加载结束
     *
     * @param hasMore 是否还能加载更多
     */
    void onLoadComplete(boolean hasMore);

    /**
     * 没有更多数据
     */
    void showNoMoreData(int position);
}
