/*
 * Lists hospitals around the user's area for choosing one. initData keeps the launch bundle.
 * initViews builds the HospitalSearchPresenter, sets up the list, fills the area ids from the
 * current or last location, and then either asks about switching city or runs the first search.
 * The presenter reports back through the HospitalListView methods. Depending on the function
 * string, a tap on a hospital opens its introduction page, binds a card, or sets a default
 * hospital and opens a function page. Web pages open for a result, and onActivityResult closes
 * this list when the page returns the matching extra.
 */
package com.dornemex.mobile.healthmanagement.business.hospital;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.business.hospital.dialog.AddBindCardDialog;
import com.dornemex.mobile.healthmanagement.business.hospital.list.HospitalSearchPresenter;
import com.dornemex.mobile.healthmanagement.business.hospital.view.HospitalListView;
import com.dornemex.mobile.healthmanagement.business.search.SearchActivity;
import com.dornemex.mobile.healthmanagement.business.web.CommonWebActivity;
import com.dornemex.mobile.healthmanagement.config.UrlHelper;
import com.dornemex.mobile.healthmanagement.model.dto.GeoLocation;
import com.dornemex.mobile.healthmanagement.model.response.bind.BindUserInfo;
import com.dornemex.mobile.healthmanagement.model.response.hospital.TenantRelativeInfo;
import com.dornemex.mobile.healthmanagement.service.ServiceAction;
import com.dornemex.mobile.healthmanagement.utils.DialogUtils;
import com.dornemex.mobile.healthmanagement.utils.GeoUtils;
import com.dornemex.mobile.healthmanagement.utils.MessageSender;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;
import com.dornemex.mobile.healthmanagement.widget.decoration.DividerItemDecoration;
import com.dornemex.mobile.healthmanagement.widget.xrecyclerview.XRecyclerView;

public class HospitalListActivity extends BaseBackToolBarActivity implements HospitalListView {

    @Bind(R.id.recy_hospital_list)
    XRecyclerView mPtrrv;
    /**
     * Created in initViews, so onReset, checkLocationSwitch and onHospitalSelected depend on
     * initViews having run first.
     */
    HospitalSearchPresenter presenter;
    @Bind(R.id.ll_empty_content)
    LinearLayout mEmptyContent;
    /**
     * function picks the toolbar title and the branch in onHospitalSelected. value is the page key
     * in the "state" branch, or the first bindCard argument.
     */
    private String function;
    private String value;
    /**
     * The whole launch bundle, passed on unchanged to SearchActivity.
     */
    private Bundle arguments;
    /**
     * Read with a false default, so it is non-null after initData. In the "state" branch it
     * decides whether this list finishes after opening the page.
     */
    private Boolean redirectKill;
    /**
     * Set to 1 in onHospitalSelected and passed as the int argument of openActivityForResult.
     * onActivityResult's parameter of the same name shadows this field.
     */
    private int resultCode;
    private String url;
    private BindUserInfo userInfo;
    /**
     * One shared dialog and bundle. A cardManager selection stores the tenant id and hospital name
     * in dialogArguments, and showError with tag 2 adds the user info and shows the dialog.
     */
    AddBindCardDialog bindCardDialog = new AddBindCardDialog();
    Bundle dialogArguments = new Bundle();

    @Override
    protected String getSubTitle() {
        return "";
    }

    @Override
    protected String getToolbarTitle() {
        // Example: function "state" with page title T gives "T_选择医院". Any other case, or an empty
        // page title, keeps the default.
        String title = "选择医院";
        if (function != null && function.equals("state")) {
            String  pageTitle = UrlHelper.getPageTitle(value);
            if (StringUtils.isNotEmpty(pageTitle)){
                title = pageTitle + "_选择医院";
            }
        }
        return title;
    }

    @Override
    protected String getClickText() {
        // Default label, replaced through setLocationName when onReset finds a location.
        return "全国";
    }

    @Override
    protected int getClickIcon() {
        return R.mipmap.ic_index_located_white;
    }

    @OnClick(R.id.edt_common_search)
    protected void toSearchActivity() {
        openActivityWithBundle(SearchActivity.class, arguments);
    }

    @Override
    protected View.OnClickListener getClickListener() {
        return new HospitalListAreaClickListener(this);
    }

    @Override
    protected void onAppBarExpanded() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hospital_list;
    }

    @Override
    protected void initData(Bundle args) {
        this.arguments = args;
        function = args.getString("BUNDLE_KEY_FUN");
        value = args.getString("BUNDLE_KEY_VALUE");
        url = args.getString("BUNDLE_KEY_URL");
        redirectKill = args.getBoolean("BUNDLE_KEY_REDIRECTKILL", false);
        userInfo = (BindUserInfo) args.getSerializable("BUNDLE_KEY_USER_INFO");
    }

    @Override
    protected void initViews() {
        presenter = new HospitalSearchPresenter<>(this, this);
        // The list is set up first. onReset then fills the area ids, and only after that may
        // checkLocationSwitch start a search with them.
        initRecyclerView();
        onReset();
        checkLocationSwitch();
    }

    /**
     * Clears the presenter's filters, then prefers the current location, which has province, city
     * and county ids. Failing that, it uses the last location, whose province and city names are
     * turned into ids by GeoUtils and which sets no county. The label strips "市", so "杭州市" becomes
     * "杭州"; with no city name the province name is used, e.g. "北京市" becomes "北京". An exception
     * ends the branch early, keeping ids already set and the previous label. With no location at
     * all, only the reset runs.
     */
    private void onReset() {
        presenter.reset();
        if (HealthMgmtApplication.getInstance().getCurrentLocation() != null) {
            try {
                GeoLocation location = HealthMgmtApplication.getInstance().getCurrentLocation();
                presenter.setProvinceGeoId(location.getProvinceGeoId());
                presenter.setCityGeoId(location.getCityGeoId());
                presenter.setCountyGeoId(location.getCountryGeoId());
                setLocationName(location.getLocationShowName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (HealthMgmtApplication.getInstance().getLastLocation() != null) {
                try {
                    GeoLocation location = HealthMgmtApplication.getInstance().getLastLocation();
                    presenter.setProvinceGeoId(GeoUtils.getProvinceId(location.getProvinceName()));
                    presenter.setCityGeoId(GeoUtils.getCityId(location.getCityName()));
                    if (StringUtils.isNotEmpty(location.getCityName())) {
                        setLocationName(location.getCityName().replace("市", ""));
                    } else if (StringUtils.isNotEmpty(location.getProvinceName())) {
                        setLocationName(location.getProvinceName().replace("市", ""));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The city-switch prompt appears only when both locations are known, isSearchChanged() is
     * false, and the last location's city is non-empty and not equal to the current city (a null
     * current city counts as unequal). Example: last "杭州市", current "上海市" asks about "杭州" and
     * hands the listener the last location and "杭州". That path returns before searching. Otherwise
     * an empty-keyword search runs on the area set by onReset.
     */
    private void checkLocationSwitch() {
        GeoLocation lastLocation = HealthMgmtApplication.getInstance().getLastLocation();
        GeoLocation currentLocation = HealthMgmtApplication.getInstance().getCurrentLocation();
        if (lastLocation != null && currentLocation != null) {
            String lastCity = lastLocation.getCityName();
            String currentCity = currentLocation.getCityName();
            if (!HealthMgmtApplication.getInstance().isSearchChanged()) {
                if (StringUtils.isNotEmpty(lastCity) && !lastCity.equals(currentCity)) {
                    String cityShortName = lastCity.replace("市", "");
                    String msg = "定位到您当前所在的城市在『" + cityShortName + "』，是否切换？";
                    DialogUtils.createDialogWithMessage(activity, R.string.dialog_info_location_title, msg,
                            R.string.dialog_btn_toggle, R.string.dialog_btn_no, new HospitalListLocationDialogListener(this, lastLocation,cityShortName));
                    return;
                }
            }
        }
        presenter.search("");
    }

    /**
     * mEmptyContent becomes the base activity's message target. Pull-to-refresh is disabled and
     * load-more enabled, with paging through HospitalListRefreshListener.
     */
    private void initRecyclerView() {
        setMsgTargetView(mEmptyContent);
        mPtrrv.setLayoutManager(new LinearLayoutManager(this));
        mPtrrv.setPullRefreshEnabled(false);
        mPtrrv.setLoadingMoreEnabled(true);
        mPtrrv.setHasFixedSize(true);
        mPtrrv.addItemDecoration(new DividerItemDecoration(this, 1));
        mPtrrv.setLoadingListener(new HospitalListRefreshListener(this));
    }

    /**
     * The list is hidden and the empty area shown for every tag, and tags 0, 1 and -1 do nothing
     * more. Tag 2 toasts the message and a fallback notice, then shows the manual bind dialog.
     * That dialog carries the user info and the tenant id and hospital name from the last
     * cardManager tap, and reports to HospitalListBindCallback. Other tags show the message with
     * an action handled by HospitalListEmptyClickListener.
     */
    @Override
    public void showError(int tag, String msg) {
        mPtrrv.setVisibility(View.GONE);
        mEmptyContent.setVisibility(View.VISIBLE);
        switch (tag) {
            case 0:
                break;
            case 1:
                break;
            case -1:
                break;
            case 2:
                showToast(msg);
                showToast("不支持自动绑卡,请补录健康卡进行绑卡");
                dialogArguments.putSerializable("bindUserInfo", userInfo);
                bindCardDialog.setArguments(dialogArguments);
                bindCardDialog.setResultListener(new HospitalListBindCallback(this));
                bindCardDialog.show(getSupportFragmentManager(), "AUTO_BIND_CARD");
                break;
            default:
                showAction(msg, new HospitalListEmptyClickListener(this));
        }
    }

    /**
     * Restores the list and calls finishView for any step. Only step 2 then toasts success and
     * finishes the activity.
     */
    @Override
    public void showStep(int step) {
        mEmptyContent.setVisibility(View.GONE);
        mPtrrv.setVisibility(View.VISIBLE);
        finishView();
        switch (step) {
            case 2:
                showToast("绑卡成功");
                finish();
                break;
        }
    }

    /**
     * A page of hospitals arrived (0 first page, 1 next page): the list is shown again. Overridden
     * so that AccountActivity's add-user callback does not take these codes.
     */
    @Override
    public void getItem(int step) {
        // Goes through showStep, so only code 2 here closes the activity.
        showStep(step);
    }

    /**
     * The step is not used. The message is shown with a retry action from
     * HospitalListRetryClickListener, and visibility is left as it is.
     */
    @Override
    public void showEmpty(int step) {
        showAction("加载不到数据", new HospitalListRetryClickListener(this));
    }

    /**
     * Puts the presenter's adapter on the list.
     */
    @Override
    public void setResultListener(SimpleRecyclerAdapter<TenantRelativeInfo> adapter) {
        mPtrrv.setAdapter(adapter);
    }

    /**
     * Anything other than a TenantRelativeInfo, null included, is ignored. A null or empty
     * function opens the hospital's introduction page for a result. "cardManager" asks the
     * presenter to bind a card with value and the tenant id, and keeps the tenant id and hospital
     * name for the manual bind dialog. "state" broadcasts the default hospital and opens a
     * function page for a result. Any other function does nothing.
     */
    @Override
    public void onHospitalSelected(Object obj) {
        // Set before the type check, so it becomes 1 even when the tap is ignored.
        resultCode = 1;
        if (obj == null || !(obj instanceof TenantRelativeInfo)) {
            return;
        }
        TenantRelativeInfo data = (TenantRelativeInfo) obj;
        if (function == null || function.equals("")) {
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_KEY_URL", UrlHelper.buildLoginUrl(data.getTenantId(), "introduction", false));
            openActivityForResult(CommonWebActivity.class, resultCode, bundle);
        } else if (function.equals("cardManager")) {
            presenter.bindCard(value, data.getTenantId());
            dialogArguments.putString("tenantId", data.getTenantId());
            dialogArguments.putString("hospitalName", data.getHospitalName());
        } else if (function.equals("state")) {
            // 设置默认医院
            MessageSender.sendServiceBroadcast(activity, ServiceAction.SET_DEFAULT_HOSPITAL.toString(), data.getTenantId());
            Bundle bundle = new Bundle();
            // value must be non-null in the "state" branch. "smartGuidance" passes false as the
            // last buildLoginUrl argument, and any other value passes true.
            if (value.equals("smartGuidance")){
                bundle.putString("BUNDLE_KEY_URL", UrlHelper.buildLoginUrl(HealthMgmtApplication.getFunctionConfig().getSuperRegionTenantId(), data.getTenantId(), data.getHospitalName(), value, false));
            }else {
                bundle.putString("BUNDLE_KEY_URL", UrlHelper.buildLoginUrl(HealthMgmtApplication.getFunctionConfig().getSuperRegionTenantId(), data.getTenantId(), data.getHospitalName(), value, true));
            }
            // With redirectKill the page is started and this activity finishes right away.
            // Otherwise the list stays underneath the page.
            if (redirectKill) {
                openActivityForResult(CommonWebActivity.class, resultCode, bundle);
                finish();
            } else {
                openActivityForResult(CommonWebActivity.class, resultCode, bundle);
            }
        }
    }

    /**
     * Only RESULT_OK with a closeView extra of "1000" closes this list, and requestCode is not
     * looked at. A null intent gives a null closeView, which "1000".equals compares as not equal.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String closeView = data != null ? data.getStringExtra("closeView") : null;
        switch (resultCode) {
            case RESULT_OK:
                if ("1000".equals(closeView)) {
                    finish();
                }
                break;
        }
    }

    /**
     * true clears any earlier no-more state, then ends the current load-more. false marks that no
     * more pages follow.
     */
    @Override
    public void setLoadMoreEnabled(boolean enable) {
        if (enable) {
            mPtrrv.resetNoMore();
            mPtrrv.loadMoreComplete();
        } else {
            mPtrrv.noMoreLoading();
        }
    }

    /**
     * onReset passes the resolved place name here to replace the default label.
     */
    public void setLocationName(String name) {
        setClickText(name);
    }

}
