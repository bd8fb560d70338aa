/*
 * Drives the hospital search screen. It loads hospital pages and search history into adapters it
 * creates on first use, and it runs the card binding calls; each callback class reports back
 * through the shared view field and the adapters. loadHospitals clears the list and replaces it
 * with a fresh page, while requestHospitals appends the next page. bindUserCard records the
 * sub-tenant id that bindHealthCard and bindCard later send, so it has to run before them.
 */
package com.dornemex.mobile.healthmanagement.business.search.hospital;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.base.mvp.BasePresenter;
import com.dornemex.mobile.healthmanagement.business.search.view.SearchView;
import com.dornemex.mobile.healthmanagement.model.dto.SearchInfo;
import com.dornemex.mobile.healthmanagement.model.dto.SearchInfoList;
import com.dornemex.mobile.healthmanagement.model.request.hospital.HospitalListReq;
import com.dornemex.mobile.healthmanagement.model.request.user.BindCardReq;
import com.dornemex.mobile.healthmanagement.model.request.user.BindHealthCardReq;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.model.response.hospital.TenantRelativeInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HospitalSearchPresenter extends BasePresenter<SearchView> {

    public static final Integer PAGE_SIZE = 10;
    /**
     * This is filled once from getView() when the presenter is built, after the BasePresenter
     * constructor has run. Every callback class reads this field.
     */
    SearchView view = getView();

    private Integer page = 1;//分页页数
    private String keyword = "";

    /**
     * hospitalAdapter stays null until a hospital page with items arrives, which is why callers
     * check for null before clearing it.
     */
    SimpleRecyclerAdapter<TenantRelativeInfo> hospitalAdapter;
    SimpleRecyclerAdapter<SearchInfo> searchHistoryAdapter;

    /**
     * Set only by bindUserCard and reused by bindHealthCard and bindCard; it stays null until
     * bindUserCard has run.
     */
    private String subTenantId;

    public HospitalSearchPresenter(SearchView view, Context context) {
        super(view, context);
    }

    public void loadHospitals(HospitalListReq request) {
        // -2 is the step code that the callback hands back to the view for this load.
        loadHospitalsPage(request, -2);
    }

    public void loadSearchHistory() {
        final List<SearchInfo> data = new ArrayList<>();
        SearchInfoList searchList = HealthMgmtApplication.getInstance().getSearchHistory();
        if (searchList != null) {
            // With no stored history the list stays empty, but the adapter is still created so the
            // view has something to show.
            data.addAll(searchList.getSearchInfoList());
        }
        if (searchHistoryAdapter == null) {
            showSearchHistory(data);
        } else {
            searchHistoryAdapter.clear();
            searchHistoryAdapter.addItems(data);
        }

    }

    public void loadHospitalsPage(HospitalListReq request, int errorType) {
        view.showLoading();
        if (hospitalAdapter != null) {
            hospitalAdapter.clear();
        }
        sendRequest(new HospitalListCallback(this, errorType, request), request);
    }

    void showHospitalList(List<TenantRelativeInfo> data) {
        final HospitalItemTypeResolver hospitalTypeResolver = new HospitalItemTypeResolver(this);

        hospitalAdapter = new HospitalListAdapter(this, getContext(), hospitalTypeResolver, data);
        hospitalAdapter.setOnItemClickListener(new HospitalItemClickListener(this));
        view.showTenants(hospitalAdapter);
    }

    public void requestHospitals(HospitalListReq request) {
        sendRequest(new HospitalListRequestCallback(this), request);
    }

    private void showSearchHistory(List<SearchInfo> data) {
        final SearchHistoryTypeResolver typeResolver = new SearchHistoryTypeResolver(this);

        searchHistoryAdapter = new SearchHistoryAdapter(this, getContext(),
                typeResolver, data);

        searchHistoryAdapter.setOnItemClickListener(new SearchHistoryClickListener(this));
        view.showSearchResults(searchHistoryAdapter);
    }

    public void resetHospitalList() {
        if (hospitalAdapter != null) {
            hospitalAdapter.clear();
            // Only an existing adapter is cleared, and loading is re-enabled for the next page
            // only in that case.
            view.setLoading(true);
        }
    }

    public void clearSearchHistory() {
        if (searchHistoryAdapter != null) {
            searchHistoryAdapter.clear();
        }
        // The stored history is replaced by an empty list even when no adapter has been built yet.
        HealthMgmtApplication.getInstance().saveSearchHistory(Collections.<SearchInfo>emptyList());
    }

    public void bindUserCard(String userId, String tenantId) {
        // The id is stored before the request is sent, so a later bindHealthCard or bindCard
        // targets the same tenant whether or not this bind succeeds.
        this.subTenantId = tenantId;
        view.showLoading();
        BindCardReq request = new BindCardReq();
        request.setBindingUserId(userId);
        request.setSubTenantId(tenantId);

        request(getDataManager().autoBindCard(toParams(request)), new BindUserCardCallback(this));
    }

    public void bindHealthCard(BindHealthCardReq request) {
        request.setTenantId(subTenantId);
        view.showLoading();
        request(getDataManager().bindHealthCard(toParams(request)), new BindHealthCardCallback(this));
    }

    public void bindCard(BindCardReq request) {
        request.setSubTenantId(subTenantId);
        view.showLoading();

        request(getDataManager().addUserBindCard(toParams(request)), new BindCardCallback(this));
    }

    /**
     * Both hospital list loads share this method; only the callback decides whether the page
     * replaces the list or extends it.
     */
    private void sendRequest(BaseObserver<BaseDataResponse<List<TenantRelativeInfo>>, SearchView> callback,
                             HospitalListReq request) {
        request(getDataManager().getHospitalList(toParams(request)), callback);
    }
}
