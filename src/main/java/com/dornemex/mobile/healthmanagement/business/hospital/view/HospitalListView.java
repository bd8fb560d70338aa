package com.dornemex.mobile.healthmanagement.business.hospital.view;

import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseView;
import com.dornemex.mobile.healthmanagement.model.response.hospital.TenantRelativeInfo;

/**
 * 医院选择视图
 */
public interface HospitalListView extends BaseView {
	/**
	 * 全部列表展示适配器
	 */
	void setResultListener(SimpleRecyclerAdapter<TenantRelativeInfo> adapter);

	/**
	 * @param obj 实体类
	 */
	void onHospitalSelected(Object obj);

	/**
	 * 设置是否能加载更多
	 */
	void setLoadMoreEnabled(boolean enable);

	/**
	 * 第一页没有数据
	 */
	void showEmpty(int step);
}
