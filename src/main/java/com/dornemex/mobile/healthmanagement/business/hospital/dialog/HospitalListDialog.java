/*
 * Dialog for choosing a hospital. bindDialogViews creates a HospitalSearchPresenter and a
 * first-page request, sets up two lists and attaches a text watcher to the search box. It then
 * presets the presenter's province, city and county filters from the app's stored location before
 * loading all hospitals. The presenter fills both adapters and drives paging through
 * setLoadMoreEnabled and getItem, which switches between the upper panel (step -1) and the lower
 * panel (steps 0 and 1). A picked hospital is passed, with the dialog, to resultListener.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.dialog;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.base.ui.BaseDialogFragment;
import com.dornemex.mobile.healthmanagement.business.hospital.list.HospitalSearchPresenter;
import com.dornemex.mobile.healthmanagement.business.hospital.view.HospitalSearchView;
import com.dornemex.mobile.healthmanagement.model.dto.GeoLocation;
import com.dornemex.mobile.healthmanagement.model.request.hospital.HospitalListReq;
import com.dornemex.mobile.healthmanagement.model.response.hospital.TenantRelativeInfo;
import com.dornemex.mobile.healthmanagement.utils.GeoUtils;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;
import com.dornemex.mobile.healthmanagement.widget.decoration.ListDividerDecoration;
import com.dornemex.mobile.healthmanagement.widget.xrecyclerview.XRecyclerView;

/**
 * 医院列表对话框， 封装医院列表对话框
 */
public class HospitalListDialog extends BaseDialogFragment implements HospitalSearchView {

    @Bind(R.id.rl_common_search)
    RelativeLayout mCommomSearch;
    @Bind(R.id.ll_most_hospital_list)
    LinearLayout mMostHospitalList;
    @Bind(R.id.recy_hospital_most_list)
    XRecyclerView mMostPtrrv;
    @Bind(R.id.ll_hospital_list)
    LinearLayout mHospitalList;
    @Bind(R.id.recy_hospital_list)
    XRecyclerView mPtrrv;
    @Bind(R.id.edt_common_search)
    EditText searchEdt;
    @Bind(R.id.ib_clear)
    ImageButton iBClear;

    HospitalSearchPresenter mPresenter;
    private Dialog mDialog;
    /**
     * Starts at page 1 with PAGE_SIZE, plus the latitude and longitude of the last location when
     * one exists.
     */
    HospitalListReq mRequest;


    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_hospital_list_v2;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.list_hospital_choose);
    }

    @Override
    protected void bindDialogViews(Dialog dialog) {
        mDialog = dialog;
        searchEdt.setEnabled(true);
        mPresenter = new HospitalSearchPresenter(this, getActivity());
        mRequest = new HospitalListReq();
        GeoLocation geoLocation = HealthMgmtApplication.getInstance().getLastLocation();
        if (geoLocation != null) {
            //存储经纬度
            mRequest.setLatitude(geoLocation.getLatitude());
            mRequest.setLongitude(geoLocation.getLongitude());
        }
        mRequest.setPage(1);
        mRequest.setPageSize(HospitalSearchPresenter.PAGE_SIZE);
        initRecyclerViews();
        initSearch();
    }

    private void initSearch() {
        searchEdt.addTextChangedListener(new HospitalSearchWatcher(this));
    }

    @OnClick(R.id.ib_clear)
    protected void clearSearchText() {
        // setText also notifies the search watcher, since TextWatcher callbacks fire on
        // programmatic changes.
        searchEdt.setText("");
        iBClear.setVisibility(View.GONE);
    }

    private void initRecyclerViews() {
        mMostPtrrv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The upper list supports only pull-to-refresh, through HospitalRefreshListener. The lower
        // list supports only load-more, through HospitalLoadMoreListener.
        mMostPtrrv.setPullRefreshEnabled(true);
        mMostPtrrv.setRefreshProgressStyle(0);
        mMostPtrrv.setLoadingMoreEnabled(false);
        mMostPtrrv.setLoadingMoreProgressStyle(0);
        mMostPtrrv.setHasFixedSize(true);
        mMostPtrrv.addItemDecoration(new ListDividerDecoration(getActivity(), 1));
        mMostPtrrv.setLoadingListener(new HospitalRefreshListener(this));


        mPtrrv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPtrrv.setPullRefreshEnabled(false);
        mPtrrv.setLoadingMoreEnabled(true);
        mMostPtrrv.setLoadingMoreProgressStyle(0);
        mPtrrv.setHasFixedSize(true);
        mPtrrv.addItemDecoration(new ListDividerDecoration(getActivity(), 1));
        mPtrrv.setLoadingListener(new HospitalLoadMoreListener(this));

        getHostActivity().setMsgTargetView(mPtrrv);
        // A stored current location, such as one set by HospitalAreaSelectDialog, wins and its ids
        // are copied directly. Otherwise the last location's names are turned into ids through
        // GeoUtils.
        if (HealthMgmtApplication.getInstance().getCurrentLocation() != null) {
            GeoLocation lastLocation = HealthMgmtApplication.getInstance().getCurrentLocation();
            mPresenter.setProvinceGeoId(lastLocation.getProvinceGeoId());
            mPresenter.setCityGeoId(lastLocation.getCityGeoId());
            mPresenter.setCountyGeoId(lastLocation.getCountryGeoId());
            showCurrentLocation(lastLocation.getLocationShowName());
        } else if (HealthMgmtApplication.getInstance().getLastLocation() != null) {
            GeoLocation lastLocation = HealthMgmtApplication.getInstance().getLastLocation();
            mPresenter.setProvinceGeoId(GeoUtils.getProvinceId(lastLocation.getProvinceName()));
            mPresenter.setCityGeoId(GeoUtils.getCityId(lastLocation.getCityName()));
            mPresenter.setCountyGeoId(GeoUtils.getCountyId(lastLocation.getCountryName()));
            // The label prefers county, then city, then province name, each with 市 removed. For
            // example, with no county and a city name ending in 市, the city shows without that
            // suffix.
            if (StringUtils.isNotEmpty(lastLocation.getCountryName())) {
                showCurrentLocation(lastLocation.getCountryName().replace("市", ""));
            } else if (StringUtils.isNotEmpty(lastLocation.getCityName())) {
                showCurrentLocation(lastLocation.getCityName().replace("市", ""));
            } else if (StringUtils.isNotEmpty(lastLocation.getProvinceName())) {
                showCurrentLocation(lastLocation.getProvinceName().replace("市", ""));
            }
        }
        // Runs even when neither location exists, in which case no filter ids are set here.
        mPresenter.fetchAllHospitals();
    }

    @Override
    public void setSearchAdapter(SimpleRecyclerAdapter<TenantRelativeInfo> mAdapter) {
        mMostPtrrv.setAdapter(mAdapter);
    }

    @Override
    public void setResultListener(SimpleRecyclerAdapter<TenantRelativeInfo> mAdapter) {
        mPtrrv.setAdapter(mAdapter);
    }

    @Override
    public void onHospitalSelected(Object item) {
        if (resultListener != null) {
            resultListener.onResult(mDialog, item);
        }
    }

    /**
     * Ends any pending refresh on both lists in every case. The flag only decides whether the
     * lower list may keep loading more pages.
     */
    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        if (enabled) {
            mPtrrv.reset();
            mPtrrv.loadMoreComplete();
        } else {
            mPtrrv.noMoreLoading();
        }
        mPtrrv.refreshComplete();
        mMostPtrrv.refreshComplete();
    }

    public void showCurrentLocation(String location) {

    }

    @Override
    public void showError(int type, String msg) {
        showDialogButton(msg, new HospitalClearClickListener(this));
    }

    @Override
    public void getItem(int step) {
        // Step -1 shows the upper panel and step 0 or 1 shows the lower one. Any other value
        // leaves both panels as they are.
        closeActivityDialog();
        finishView();
        if (-1 == step) {
            mMostHospitalList.setVisibility(View.VISIBLE);
            mHospitalList.setVisibility(View.GONE);
        } else if (step == 0 || 1 == step) {
            mMostHospitalList.setVisibility(View.GONE);
            mHospitalList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showStep(int step) {
        // After the base step handling, always shows the no-data hint with no action attached.
        super.showStep(step);
        showAction("暂无数据，换个关键字试试", null);
    }

    @Override
    public void showEmpty(int step) {
        // Empty results reuse showStep, so they get the same hint.
        showStep(step);
    }
}
