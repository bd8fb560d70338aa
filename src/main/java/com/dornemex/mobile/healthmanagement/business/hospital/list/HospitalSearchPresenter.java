/*
 * Drives the hospital search screen. It holds the query state (keyword, page and the province,
 * city and county geo ids), builds list requests from it, and routes each reply to a callback
 * class that fills the adapters and the view. A search first loads the user's recent hospitals
 * once through RecentHospitalsCallback, then the first result page through
 * FirstPageHospitalsCallback. loadNextPage then advances the page and appends results through
 * LoadMoreHospitalsCallback. The card-binding steps also run here: bindCard records the sub-tenant
 * id that bindHealthCard and bindSubTenantCard reuse, so bindCard must run first.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.list;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.base.mvp.BasePresenter;
import com.dornemex.mobile.healthmanagement.business.hospital.view.HospitalListView;
import com.dornemex.mobile.healthmanagement.business.hospital.view.HospitalSearchView;
import com.dornemex.mobile.healthmanagement.model.dto.GeoLocation;
import com.dornemex.mobile.healthmanagement.model.request.hospital.HospitalListReq;
import com.dornemex.mobile.healthmanagement.model.request.user.BindCardReq;
import com.dornemex.mobile.healthmanagement.model.request.user.BindHealthCardReq;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.model.response.hospital.TenantRelativeInfo;
import com.dornemex.mobile.healthmanagement.utils.CollectionUtils;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;

import java.util.List;

public class HospitalSearchPresenter<V extends HospitalListView> extends BasePresenter {

    /**
     * Rows per request; callbacks compare each reply's size with it to decide whether load-more
     * stays on.
     */
    public static final Integer PAGE_SIZE = 10;

    /**
     * A field initializer runs right after the BasePresenter constructor returns, so this reads
     * the view that constructor was given.
     */
    V view = (V) getView();
    /**
     * Results adapter; null until the first reply is shown, after which later replies clear and
     * refill it.
     */
    SimpleRecyclerAdapter<TenantRelativeInfo> hospitalAdapter;
    /**
     * Set by setupAllHospitalsAdapter and read by HospitalClickListener.
     */
    SimpleRecyclerAdapter<TenantRelativeInfo> allHospitalsAdapter;
    /**
     * One-based page number; search and reset set it back to 1, and loadNextPage increments it
     * before the request is built.
     */
    private Integer page = 1;
    private String provinceGeoId;
    private String cityGeoId;
    private String countyGeoId;
    /**
     * Stored by bindCard and copied into the later bind requests.
     */
    private String subTenantId;
    /**
     * Cached recent hospitals; once non-empty, search skips the recent request and goes straight
     * to the list.
     */
    List<TenantRelativeInfo> recentHospitals;
    /**
     * A blank keyword means no search term, which is also the only case where the recent group is
     * shown on the first page.
     */
    String keyword = "";

    public HospitalSearchPresenter(V view, Context context) {
        super(view, context);
    }

    /**
     * Builds a request from the current page, PAGE_SIZE, keyword and filters; the last known
     * location is optional, and without it no coordinates are sent.
     */
    private HospitalListReq buildRequest() {
        // 获取上次记录的定位信息
        GeoLocation lastLocation = HealthMgmtApplication.getInstance().getLastLocation();
        HospitalListReq req = new HospitalListReq();
        req.setPage(getPage());
        req.setPageSize(PAGE_SIZE);
        req.setKeyword(keyword);
        if (lastLocation != null) {
            req.setLatitude(lastLocation.getLatitude());
            req.setLongitude(lastLocation.getLongitude());
        }
        // Empty geo ids, such as those set by reset, are left out of the request.
        if (StringUtils.isNotEmpty(getProvinceGeoId())) {
            req.setProvinceGeoId(getProvinceGeoId());
        }
        if (StringUtils.isNotEmpty(getCityGeoId())) {
            req.setCityGeoId(getCityGeoId());
        }
        if (StringUtils.isNotEmpty(getCountyGeoId())) {
            req.setCountyGeoId(getCountyGeoId());
        }
        return req;
    }

    public void search(String keyword) {
        this.keyword = keyword;
        this.page = 1;
        // An empty or null cache triggers the recent request first; its callback calls
        // fetchHospitals on both success and failure, so the list always follows.
        if (CollectionUtils.isEmpty(recentHospitals)) {
            // Old results are cleared at once so they do not stay on screen while the recent
            // request runs.
            if (hospitalAdapter != null) hospitalAdapter.clear();
            fetchRecentHospitals();
            LogUtils.d("fetchMostHospitalList 获取最近就医:");
        } else {
            fetchHospitals();
            LogUtils.d("fetchHospitals 根据关键字获取医院");
        }
    }

    public void loadHospitalPage(HospitalListReq req) {
        loadHospitalPage(req, true);
    }

    public void loadHospitalPage(HospitalListReq req, boolean loading) {
        // The same flag becomes the callback's refresh value, pairing showLoading with
        // hideLoading.
        if (loading) view.showLoading();
        if (hospitalAdapter != null) {
            hospitalAdapter.clear();
        }
        // Unlike fetchHospitals, this sends the caller's request as given instead of using
        // buildRequest, so page and filters come from req.
        requestHospitalPage(new HospitalListCallback(this, req, loading), req);
    }

    public void fetchHospitals() {
        if (hospitalAdapter == null) {
        }
        // Requests the page currently held in page, which search has just reset to 1.
        requestCurrentHospitalPage(new FirstPageHospitalsCallback(this));
    }

    private void fetchRecentHospitals() {
        view.showLoading();
        // The loading shown here is hidden by FirstPageHospitalsCallback after the follow-up list
        // request.
        request(getDataManager().getMyHospital(), new RecentHospitalsCallback(this));
    }

    public void fetchAllHospitals() {
        request(getDataManager().getMyHospital(), new HospitalListLoadCallback(this));
    }

    final TenantRelativeInfo createHeader(String title) {
        // Header rows carry only the flag and a title; HospitalClickListener ignores taps on them
        // through isHeader.
        TenantRelativeInfo recent = new TenantRelativeInfo();
        recent.setHeader(true);
        recent.setHeaderTitle(title);
        return recent;
    }

    void setupHospitalAdapter(List<TenantRelativeInfo> hospitals) {
        // 初始化Adapter
        HospitalItemTypeResolver layoutSupport = new HospitalItemTypeResolver(this);
        // Replaces any previous adapter and hands the new one to the view, so later replies refill
        // this instance.
        hospitalAdapter = new HospitalListAdapter(this, getContext(), layoutSupport, hospitals);
        hospitalAdapter.setOnItemClickListener(new HospitalItemClickListener(this));
        // 设置adapter
        view.setResultListener(hospitalAdapter);
    }

    /**
     * Builds the all-hospitals adapter with HospitalClickListener; only a view that is a
     * HospitalSearchView receives it, and other views keep it only in the field.
     */
    void setupAllHospitalsAdapter(List<TenantRelativeInfo> hospitals) {
        HospitalItemLayoutResolver layoutSupport = new HospitalItemLayoutResolver(this);
        allHospitalsAdapter = new HospitalIndexAdapter(this, getContext(), layoutSupport, hospitals);
        allHospitalsAdapter.setOnItemClickListener(new HospitalClickListener(this));
        // 设置adapter
        if (view instanceof HospitalSearchView) {
            ((HospitalSearchView) view).setSearchAdapter(allHospitalsAdapter);
        }
    }

    public void loadNextPage() {
        // Incremented before buildRequest reads it. Example: after the first page, page goes from
        // 1 to 2 for this request.
        page++;
        requestCurrentHospitalPage(new LoadMoreHospitalsCallback(this));
    }

    public void bindCard(String bindingUserId, String subTenantId) {
        // Remembered for bindHealthCard and bindSubTenantCard, which copy it into their requests;
        // reset does not clear it.
        this.subTenantId = subTenantId;
        view.showLoading();
        BindCardReq req = new BindCardReq();
        req.setBindingUserId(bindingUserId);
        req.setSubTenantId(subTenantId);
        request(getDataManager().autoBindCard(toParams(req)), new BindCardCallback(this));
    }

    public void bindHealthCard(BindHealthCardReq req) {
        // The stored sub-tenant id overrides any tenant id the caller put in req.
        req.setTenantId(subTenantId);
        view.showLoading();
        request(getDataManager().bindHealthCard(toParams(req)), new BindHealthCardCallback(this));
    }

    public void bindSubTenantCard(BindCardReq req) {
        // The stored sub-tenant id overrides any sub-tenant id the caller put in req.
        req.setSubTenantId(subTenantId);
        view.showLoading();
        request(getDataManager().addUserBindCard(toParams(req)), new BindSubTenantCardCallback(this));
    }

    private void requestHospitalPage(BaseObserver<BaseDataResponse<List<TenantRelativeInfo>>, HospitalListView> callback, HospitalListReq req) {
        // Every list request passes through here, so all page callbacks share the same parameter
        // conversion.
        request(getDataManager().getHospitalList(toParams(req)), callback);
    }

    private void requestCurrentHospitalPage(BaseObserver<BaseDataResponse<List<TenantRelativeInfo>>, HospitalListView> callback) {
        requestHospitalPage(callback, buildRequest());
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public String getProvinceGeoId() {
        return provinceGeoId;
    }

    public void setProvinceGeoId(String provinceGeoId) {
        this.provinceGeoId = provinceGeoId;
    }

    public String getCityGeoId() {
        return cityGeoId;
    }

    public void setCityGeoId(String cityGeoId) {
        this.cityGeoId = cityGeoId;
    }

    public String getCountyGeoId() {
        return countyGeoId;
    }

    public void setCountyGeoId(String countyGeoId) {
        this.countyGeoId = countyGeoId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void reset() {
        // Filters become empty strings, which buildRequest leaves out. recentHospitals, the
        // adapters and subTenantId are not touched.
        this.page = 1;
        this.keyword = "";
        this.provinceGeoId = "";
        this.cityGeoId = "";
        this.countyGeoId = "";
    }
}
