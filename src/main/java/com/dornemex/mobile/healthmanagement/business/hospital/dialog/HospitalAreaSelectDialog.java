/*
 * Dialog for picking a region to filter hospitals by. bindDialogViews creates a RegionPresenter,
 * sets up two lists, requests regions and shows the app's last known city if there is one. The
 * presenter supplies both list adapters and reports picks through the GeoSelectView callbacks. A
 * pick from the first list is remembered in mProvinceGeo and scrolled into view. A pick from the
 * second list, or a tap on the current-location row, builds a HospitalListReq and a display name,
 * stores a GeoLocation as the app's current location and passes a map plus the dialog to
 * resultListener.
 */
package com.dornemex.mobile.healthmanagement.business.hospital.dialog;

import android.app.Dialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.base.ui.BaseDialogFragment;
import com.dornemex.mobile.healthmanagement.business.hospital.list.HospitalSearchPresenter;
import com.dornemex.mobile.healthmanagement.business.hospital.list.RegionPresenter;
import com.dornemex.mobile.healthmanagement.business.hospital.view.GeoSelectView;
import com.dornemex.mobile.healthmanagement.model.dto.GeoLocation;
import com.dornemex.mobile.healthmanagement.model.request.hospital.HospitalListReq;
import com.dornemex.mobile.healthmanagement.model.response.geo.BaseGeo;
import com.dornemex.mobile.healthmanagement.utils.GeoUtils;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;
import com.dornemex.mobile.healthmanagement.widget.decoration.ItemDividerDecoration;
import com.dornemex.mobile.healthmanagement.widget.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * 地址列表对话框， 封装地址列表对话框
 */
public class HospitalAreaSelectDialog extends BaseDialogFragment implements GeoSelectView {

    @Bind(R.id.ll_current_location)
    LinearLayout mCurrentLocation;
    @Bind(R.id.tv_auto_location)
    TextView mAutoLocation;
    @Bind(R.id.ll_area_select)
    LinearLayout mllAreaSelect;
    @Bind(R.id.recy_area_privice)
    XRecyclerView mPtrrvProvince;
    @Bind(R.id.recy_area_city)
    XRecyclerView mPtrrvCity;

    /**
     * Set in bindDialogViews and handed to resultListener with every result; null before then.
     */
    private Dialog mDialog;
    /**
     * Last item picked through onGeoItemSelected. It supplies the province filter and the fallback
     * display name when a later pick from the second list does not.
     */
    private BaseGeo mProvinceGeo;
    /**
     * Package-visible so AreaRefreshClickListener can call fetchRegions on retry.
     */
    RegionPresenter mPresenter;


    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_area_list;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.hint_area_select);
    }

    @Override
    protected void bindDialogViews(Dialog dialog) {
        mDialog = dialog;
        // Must be created before loadProvinces, which calls fetchRegions on it.
        mPresenter = new RegionPresenter(this, getActivity());
        initRecyclerViews();
        loadProvinces();

        // Without a last location showCurrentLocation is not called, so the row keeps whatever
        // visibility the layout gave it.
        GeoLocation geoLocation = HealthMgmtApplication.getInstance().getLastLocation();
        if (null != geoLocation) {
            showCurrentLocation(geoLocation.getCityName());
        }
    }

    private void loadProvinces() {
        mPresenter.fetchRegions();
    }

    private void initRecyclerViews() {
        mPtrrvProvince.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPtrrvProvince.setPullRefreshEnabled(false);
        mPtrrvProvince.setLoadingMoreEnabled(false);
        mPtrrvProvince.setHasFixedSize(true);
        // Only the province list gets divider decoration, drawn in colorPrimaryDark.
        mPtrrvProvince.addItemDecoration(new ItemDividerDecoration(getActivity(), 1, 0
                , getResources().getColor(R.color.colorPrimaryDark)));
        mPtrrvProvince.setItemAnimator(new DefaultItemAnimator());

        mPtrrvCity.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPtrrvCity.setPullRefreshEnabled(false);
        mPtrrvCity.setLoadingMoreEnabled(false);
        mPtrrvCity.setHasFixedSize(true);
        mPtrrvCity.setItemAnimator(new DefaultItemAnimator());

        getHostActivity().setMsgTargetView(mllAreaSelect);
    }

    @Override
    public void showError(int type, String msg) {
        // The button under msg re-runs fetchRegions through AreaRefreshClickListener.
        showDialogButton(msg, new AreaRefreshClickListener(this));
    }

    @Override
    public void getItem(int step) {

    }

    /**
     * Removes every 市 character before display, so a name ending in 市 loses that suffix. A null or
     * empty location hides the row instead.
     */
    public void showCurrentLocation(String location) {
        if (StringUtils.isNotEmpty(location)) {
            String cityName = location.replaceAll("市", "");
            mCurrentLocation.setVisibility(View.VISIBLE);
            mAutoLocation.setText(cityName);
        } else {
            mCurrentLocation.setVisibility(View.GONE);
        }
    }

    /**
     * GeoSelectView hook that puts the given adapter on the province list. setGeoSearchAdapter
     * fills the city list.
     */
    @Override
    public void setResultListener(SimpleRecyclerAdapter<BaseGeo> mAdapter) {
        mPtrrvProvince.setAdapter(mAdapter);
    }

    @Override
    public void setGeoSearchAdapter(SimpleRecyclerAdapter<BaseGeo> mAdapter) {
        mPtrrvCity.setAdapter(mAdapter);
    }

    @Override
    public void onGeoItemSelected(Object item, int pos) {
        // Remembered for the next onGeoSearchItemSelected call.
        mProvinceGeo = (BaseGeo) item;
        // Posted rather than called directly, so the scroll runs after the current click handling
        // returns.
        mPtrrvProvince.post(new ScrollToPositionTask(this, pos));
    }


    @Override
    public void onGeoSearchItemSelected(Object item, int step) {
        // Without a listener nothing happens, and the app's stored location is not updated either.
        if (resultListener != null) {
            Map datas = new HashMap();
            String lastLocationProvinceId = "";
            String lastLocationProvinceName = "";
            String lastLocationCityName = "";
            String lastLocationCityId = "";
            String lastLocationCountyId = "";
            String showName = "";
            HospitalListReq req = new HospitalListReq();
            BaseGeo checkGeo = (BaseGeo) item;
            // All three ids start empty, so levels that are not chosen go out as empty strings.
            req.setProvinceGeoId("");
            req.setCityGeoId("");
            req.setCountyGeoId("");

            // The remembered item is used only if its type is PROVINCE and its id is non-empty.
            // For example, after picking a province P and then a city C, the request carries
            // province P and city C.
            if (mProvinceGeo != null && StringUtils.isNotEmpty(mProvinceGeo.getGeoId()) && BaseGeo.GeoType.PROVINCE.equals(mProvinceGeo.getGeoTypeId())) {
                lastLocationProvinceId = mProvinceGeo.getGeoId();
                req.setProvinceGeoId(mProvinceGeo.getGeoId());
            }
            if (checkGeo != null) {
                GeoLocation geoLocation = new GeoLocation();
                // The picked item's type sets exactly one level, and a province pick overrides the
                // remembered province. An item with an empty id sets nothing.
                if (item != null && StringUtils.isNotEmpty(checkGeo.getGeoId())) {
                    if (BaseGeo.GeoType.PROVINCE.equals(checkGeo.getGeoTypeId())) {
                        lastLocationProvinceId = ((BaseGeo) item).getGeoId();
                        // Names come from a GeoUtils lookup by id, not from the item. County picks
                        // store no name.
                        lastLocationProvinceName = GeoUtils.getGeoName(lastLocationProvinceId);
                        req.setProvinceGeoId(((BaseGeo) item).getGeoId());
                    } else if (BaseGeo.GeoType.CITY.equals(checkGeo.getGeoTypeId())) {
                        lastLocationCityId = ((BaseGeo) item).getGeoId();
                        lastLocationCityName = GeoUtils.getGeoName(lastLocationCityId);
                        req.setCityGeoId(((BaseGeo) item).getGeoId());
                    } else if (BaseGeo.GeoType.COUNTRY.equals(checkGeo.getGeoTypeId())) {
                        lastLocationCountyId = checkGeo.getGeoId();
                        req.setCountyGeoId(checkGeo.getGeoId());
                    }
                }
                // The display name falls back from the picked item, to the remembered province, to
                // 全国, with 市 removed in the first two cases.
                if (checkGeo != null && StringUtils.isNotEmpty(checkGeo.getGeoId()) && StringUtils.isNotEmpty(checkGeo.getGeoName())) {
                    showName = checkGeo.getGeoName().replace("市", "");
                } else if (mProvinceGeo != null && StringUtils.isNotEmpty(mProvinceGeo.getGeoId()) && StringUtils.isNotEmpty(mProvinceGeo.getGeoName())) {
                    showName = mProvinceGeo.getGeoName().replace("市", "");
                } else {
                    showName = "全国";
                }
                // Receivers must read these exact string keys.
                datas.put("req", req);
                datas.put("BUNDLE_KEY_SELECTED_LOCATION_NAME", showName);
                geoLocation.setProvinceGeoId(lastLocationProvinceId);
                geoLocation.setProvinceName(lastLocationProvinceName);
                geoLocation.setCityGeoId(lastLocationCityId);
                geoLocation.setCityName(lastLocationCityName);
                geoLocation.setCountryGeoId(lastLocationCountyId);
                geoLocation.setLocationShowName(showName);
                // HospitalListDialog checks this current location first when presetting its
                // presenter's filter ids.
                HealthMgmtApplication.getInstance().setCurrentLocation(geoLocation);
            }
            // A null item still reaches the listener, with an empty map and no stored location.
            resultListener.onResult(mDialog, datas);
        }
    }

    @OnClick(R.id.ll_current_location)
    public void filterLocation() {
        if (resultListener != null) {
            String cityName = "";

            Map datas = new HashMap();
            // Expects a last location to exist, since its ids are read unconditionally.
            GeoLocation lastLocation = HealthMgmtApplication.getInstance().getLastLocation();
            HospitalListReq req = new HospitalListReq();
            // Unlike the list-pick path, this request sets page 1 and PAGE_SIZE and carries only
            // province and city ids, with no county.
            req.setPage(1);
            req.setPageSize(HospitalSearchPresenter.PAGE_SIZE);
            req.setProvinceGeoId(lastLocation.getProvinceGeoId());
            req.setCityGeoId(lastLocation.getCityGeoId());
            if (lastLocation != null && StringUtils.isNotEmpty(lastLocation.getCityName())) {
                cityName = lastLocation.getCityName().replace("市", "");
            }
            datas.put("req", req);
            datas.put("BUNDLE_KEY_SELECTED_LOCATION_NAME", cityName);

            // The fresh GeoLocation copies ids and names but not county or coordinates. Its show
            // name is the city name without 市.
            GeoLocation geoLocation = new GeoLocation();
            geoLocation.setProvinceGeoId(lastLocation.getProvinceGeoId());
            geoLocation.setProvinceName(lastLocation.getProvinceName());
            geoLocation.setCityGeoId(lastLocation.getCityGeoId());
            geoLocation.setCityName(lastLocation.getCityName());
            geoLocation.setLocationShowName(cityName);
            HealthMgmtApplication.getInstance().setCurrentLocation(geoLocation);
            resultListener.onResult(mDialog, datas);
        }
    }


}
