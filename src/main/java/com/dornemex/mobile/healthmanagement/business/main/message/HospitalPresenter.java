/*
 * Drives the hospital list and the plan-task parts of the main task view. onLocated caches the
 * device position and builds the shared HospitalListReq with page 1 and either geo IDs or a
 * keyword, then fetches the first page. loadNextPage bumps the page on that same request, so
 * onLocated must have run first. loadHospitals sends a request built by the caller instead.
 * refresh starts the newest-plan-task lookup, which leads to a server plan-task fetch, and a count
 * of undone local tasks. The replies arrive through this package's callback classes, which read
 * taskView, adapter, planTasks and planTaskManager directly.
 */
package com.dornemex.mobile.healthmanagement.business.main.message;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.base.mvp.BasePresenter;
import com.dornemex.mobile.healthmanagement.business.main.view.MainTaskView;
import com.dornemex.mobile.healthmanagement.dao.message.MessageService;
import com.dornemex.mobile.healthmanagement.dao.message.MessageServiceImpl;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskManager;
import com.dornemex.mobile.healthmanagement.model.dto.GeoLocation;
import com.dornemex.mobile.healthmanagement.model.request.BaseReq;
import com.dornemex.mobile.healthmanagement.model.request.hospital.HospitalListReq;
import com.dornemex.mobile.healthmanagement.model.request.plantask.NewPlanTaskReq;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.model.response.hospital.TenantRelativeInfo;
import com.dornemex.mobile.healthmanagement.model.response.plantask.CommonPlanTask;
import com.dornemex.mobile.healthmanagement.model.response.plantask.PlanTask;
import com.dornemex.mobile.healthmanagement.utils.DateUtils;
import com.dornemex.mobile.healthmanagement.utils.GeoUtils;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class HospitalPresenter extends BasePresenter<MainTaskView> {

    private MessageService repository = new MessageServiceImpl();
    /**
     * Read once during field initialisation, right after the base constructor runs; the callbacks
     * use this field rather than calling getView().
     */
    MainTaskView taskView = getView();

    /**
     * Shared request that loadNextPage reuses; it stays null until onLocated or the setter assigns
     * it, and each onLocated replaces it rather than resetting it.
     */
    @Setter
    @Getter
    private HospitalListReq request;

    /**
     * Sent as the page size on each request; HospitalLoadMoreCallback compares a returned page's
     * size against it to decide whether more pages exist.
     */
    public static final Integer DEFAULT_PAGE_SIZE = 8;

    /**
     * Page counter starting at 1; onLocated and loadNextPage copy it into the request, but reset
     * only changes this field.
     */
    private Integer page = 1;
    private String keyword = "";
    private Double longitude;

    private Double latitude;
    private String provinceGeoId;
    private String cityGeoId;
    private String countryGeoId;

    PlanTaskManager planTaskManager = new PlanTaskManager();

    List<PlanTask> planTasks = new ArrayList<>();

    /**
     * Assigned from outside this class; the refresh and reload callbacks skip updating it while it
     * is null.
     */
    SimpleRecyclerAdapter adapter;

    public HospitalPresenter(MainTaskView view, Context context) {
        super(view, context);
    }

    public void onLocated(AMapLocation location) {
        if (location != null) {
            // 缓存位置
            GeoLocation loc = new GeoLocation();
            loc.setLongitude(location.getLongitude());
            loc.setLatitude(location.getLatitude());
            loc.setProvinceName(location.getProvince());
            loc.setProvinceGeoId(GeoUtils.getProvinceId(location.getProvince()));
            loc.setCityName(location.getCity());
            loc.setCityGeoId(GeoUtils.getCityId(location.getCity()));
            loc.setCountryName(location.getCountry());
            loc.setCountryGeoId(GeoUtils.getCountyId(location.getDistrict()));
            HealthMgmtApplication.getInstance().setLastLocation(loc);
        }

        // Joins eight location fields with '|' in the order
        // country|province|city|cityCode|district|adCode|address|poiName; the keyword is sent only
        // when no city geo ID is resolved.
        keyword = new StringBuffer()
                .append(location.getCountry() + "|")
                .append(location.getProvince() + "|")
                .append(location.getCity() + "|")
                .append(location.getCityCode() + "|")
                .append(location.getDistrict() + "|")
                .append(location.getAdCode() + "|")
                .append(location.getAddress() + "|")
                .append(location.getPoiName()).toString();
        longitude = location.getLongitude();
        latitude = location.getLatitude();
        // A new location restarts paging at the first page.
        page = 1;
        provinceGeoId = GeoUtils.getProvinceId(location.getProvince());
        cityGeoId = GeoUtils.getCityId(location.getCity());
        countryGeoId = GeoUtils.getCountyId(location.getDistrict());
        LogUtils.i(keyword);

        String subTitle;
        try {
            // Removes every '市' from the city name for the subtitle; if the replace throws, the
            // raw city value is used instead.
            subTitle = location.getCity().replace("市", "");
        } catch (Exception e) {
            subTitle = location.getCity();
        }
        taskView.showMessage3(subTitle);
        // Replaces the shared request. loadNextPage then advances the page counter and the page of
        // this object.
        this.request = new HospitalListReq();
        getRequest().setPage(page);
        getRequest().setPageSize(DEFAULT_PAGE_SIZE);
        getRequest().setLongitude(this.longitude);
        getRequest().setLatitude(this.latitude);

        // A resolved city geo ID makes the request filter by province and city IDs; otherwise the
        // free-text keyword goes out instead.
        if (!StringUtils.isEmpty(cityGeoId)) {
            getRequest().setProvinceGeoId(provinceGeoId);
            getRequest().setCityGeoId(cityGeoId);
        } else {
            getRequest().setKeyword(keyword);
        }
        // HospitalRefreshCallback clears the adapter before adding, so these results replace any
        // earlier list.
        fetchHospitals(new HospitalRefreshCallback(this));
    }

    /**
     * Sends the given request as it is rather than the shared one, so a later loadNextPage still
     * pages the request that onLocated built; the subtitle is shown only when non-empty.
     */
    public void loadHospitals(HospitalListReq request, String subTitle) {
        if (StringUtils.isNotEmpty(subTitle)) {
            taskView.showMessage3(subTitle);
        }
        fetchHospitalsByRequest(new HospitalReloadCallback(this), request);
    }

    public void loadNextPage() {
        // this.page is incremented and copied into getRequest() before it is sent.
        this.page++;
        getRequest().setPage(page);
        fetchHospitals(new HospitalLoadMoreCallback(this));
    }

    public void loadLastPlanTask() {
        // LastPlanTaskCallback receives the result and then requests server plan tasks after the
        // returned record.
        subscribe(planTaskManager.fetchNewestPlanTask(), new LastPlanTaskCallback(this));
    }

    public void refresh() {
        loadLastPlanTask();
        loadPlanTaskCount();
    }

    /**
     * 查询计划任务数量
     */
    public void loadPlanTaskCount() {
        queryPlanTasks(new PlanTaskCountCallback(this));
    }

    /**
     * Reads getRequest(), so it depends on onLocated or the setter having supplied the shared
     * request.
     */
    private void fetchHospitals(BaseObserver<BaseDataResponse<List<TenantRelativeInfo>>, MainTaskView> callback) {
        fetchHospitalsByRequest(callback, getRequest());
    }

    private void fetchHospitalsByRequest(
            BaseObserver<BaseDataResponse<List<TenantRelativeInfo>>, MainTaskView> callback, HospitalListReq request) {
        // The request is cast to BaseReq and then converted by toParams into the parameters for
        // the hospital list call.
        request(getDataManager().getHospitalList(toParams((BaseReq) request)), callback);
    }

    private void queryPlanTasks(BaseObserver<BaseDataResponse<List<SyncRecord>>, MainTaskView> callback) {
        subscribe(planTaskManager.fetchUndonePlanTasks(), callback);
    }

    void fetchCommonPlanTasks(BaseObserver<BaseDataResponse<List<CommonPlanTask>>, MainTaskView> callback,
            NewPlanTaskReq newPlanTaskReq) {
        request(getDataManager().getPlanTasks(toParams(newPlanTaskReq)), callback);
    }

    /**
     * Leaves longitude, latitude and the shared request untouched: after reset, loadNextPage moves
     * page from 1 to 2 and sends page 2 on the old request.
     */
    public void reset() {
        this.page = 1;
        this.keyword = "";
        this.provinceGeoId = "";
        this.cityGeoId = "";
        this.countryGeoId = "";
    }

    /**
     * Saves a local, undone, all-day plan task whose execution and tip times are the start of
     * today and whose deadline and timeout are the end of today, with parent ID "-1".
     */
    public void addOnboardingTask() {
        // 新功能引导任务
        CommonPlanTask onboardingTaskTemplate = new CommonPlanTask();
        onboardingTaskTemplate.setPlanTaskId("planTaskTempl_FIRST_INSTALL");
        onboardingTaskTemplate.setPlanType("OTHER");
        onboardingTaskTemplate.setTitle("学习医健无忧新功能操作指引");
        onboardingTaskTemplate.setSubTitle("");
        onboardingTaskTemplate.setIsAllDayTask(true);
        onboardingTaskTemplate.setParentPlanTaskId("-1");
        onboardingTaskTemplate.setStatus("UNDONE");
        onboardingTaskTemplate.setDescription("完整走一遍医健无忧新手操作指引流程，了解医健无忧的相关功能和操作。");
        onboardingTaskTemplate.setCreateDate(new Date());
        onboardingTaskTemplate.setExecTime(DateUtils.truncateToDay(new Date()));
        onboardingTaskTemplate.setTipTime(DateUtils.truncateToDay(new Date()));
        onboardingTaskTemplate.setThurTime(DateUtils.endOfDay(new Date()));
        onboardingTaskTemplate.setTimeoutTime(DateUtils.endOfDay(new Date()));
        planTaskManager.savePlanTask(onboardingTaskTemplate);
    }

}
