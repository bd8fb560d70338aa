/*
 * Extends the hospital list view with a callback that hands the view the adapter for search
 * results.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.view;

import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.model.response.hospital.TenantRelativeInfo;

public interface HospitalSearchView extends HospitalListView{
	/**
	 * 医院搜索适配器
	 */
	void setSearchAdapter(SimpleRecyclerAdapter<TenantRelativeInfo> adapter);

}
