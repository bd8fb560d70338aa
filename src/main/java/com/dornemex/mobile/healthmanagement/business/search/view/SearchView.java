/*
 * Declares what the search screen's view must provide: a loading toggle, display of one search
 * record, search results and related tenants shown through recycler adapters, and a message
 * display.
 */
package com.dornemex.mobile.healthmanagement.business.search.view;

import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseView;
import com.dornemex.mobile.healthmanagement.model.dto.SearchInfo;
import com.dornemex.mobile.healthmanagement.model.response.hospital.TenantRelativeInfo;

public interface SearchView extends BaseView {

    void setLoading(boolean show);

    void showSearchInfo(SearchInfo info);

    void showSearchResults(SimpleRecyclerAdapter<SearchInfo> adapter);

    void showTenants(SimpleRecyclerAdapter<TenantRelativeInfo> adapter);

    void showMessage(Object message);

}
