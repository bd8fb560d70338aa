/*
 * Lists hospitals around the user's area for picking one. initData keeps the launch bundle.
 * initViews then builds the HospitalSearchPresenter, sets up the list, fills the area ids from the
 * current or last location, and either asks about switching city or runs the first search. The
 * presenter answers through the HospitalListView methods: it supplies the adapter, toggles
 * load-more, and reports errors and steps. What a tap on a hospital does depends on the function
 * string from the bundle: open the hospital's page, bind a card, or set a default hospital and
 * open a function page.
 */
package com.dornemex.mobile.healthmanagement.business.hospital;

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

public class AddCardActivity extends BaseBackToolBarActivity implements HospitalListView {

    @Bind(R.id.recy_hospital_list)
    XRecyclerView mPtrrv;
    /**
     * Created in initViews, so onReset, checkLocationSwitch and onHospitalSelected need initViews
     * to have run.
     */
    HospitalSearchPresenter presenter;
    @Bind(R.id.ll_empty_content)
    LinearLayout mEmptyContent;
    /**
     * function and value come from BUNDLE_KEY_FUN and BUNDLE_KEY_VALUE. function chooses the
     * toolbar title and the branch in onHospitalSelected. value is the page key for the "state"
     * title and URL, or the first bindCard argument.
     */
    private String function;
    private String value;
    /**
     * The whole launch bundle, forwarded unchanged to SearchActivity.
     */
    private Bundle arguments;
    /**
     * Read with a false default, so it is non-null once initData has run. It decides between
     * replacing and opening in the "state" branch.
     */
    private Boolean redirectKill;
    private String url;
    /**
     * Read from BUNDLE_KEY_USER_INFO and handed to the manual bind dialog when showError gets tag
     * 2.
     */
    private BindUserInfo userInfo;
    /**
     * There is one dialog and one argument bundle per activity. onHospitalSelected puts the tenant
     * id and hospital name into dialogArguments, and showError adds the user info before showing
     * the dialog with them.
     */
    AddBindCardDialog bindCardDialog = new AddBindCardDialog();
    Bundle dialogArguments = new Bundle();

    @Override
    protected String getSubTitle() {
        return "";
    }

    @Override
    protected String getToolbarTitle() {
        // Example: function "state" with page title T gives "T_添加健康卡". A null function, any other
        // function, or an empty page title keeps the default.
        String title = "添加健康卡";
        if (function != null && function.equals("state")) {
            String  pageTitle = UrlHelper.getPageTitle(value);
            if (StringUtils.isNotEmpty(pageTitle)){
                title = pageTitle + "_添加健康卡";
            }
        }
        return title;
    }

    @Override
    protected String getClickText() {
        // Default label text. setLocationName overwrites it through setClickText when onReset
        // finds a location.
        return "全国";
    }

    @Override
    protected int getClickIcon() {
        return R.mipmap.ic_index_located_white;
    }

    @OnClick(R.id.edt_common_search)
    protected void toSearchActivity() {
        // Forwards the original launch bundle, so the search page receives the same function and
        // value.
        openActivityWithBundle(SearchActivity.class, arguments);
    }

    @Override
    protected View.OnClickListener getClickListener() {
        return new AddCardAreaClickListener(this);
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
        // Order matters here. The list must be set up before results arrive, and onReset must set
        // the area ids before checkLocationSwitch can start a search with them.
        initRecyclerView();
        onReset();
        checkLocationSwitch();
    }

    /**
     * Clears the presenter's filters, then fills the area from the current location if there is
     * one, else from the last location. The current location carries province, city and county
     * ids. The last one has only names, so province and city ids are looked up through GeoUtils
     * and the county is left unset. The label drops "市": "杭州市" shows as "杭州", and with no city
     * name the province is used, so "北京市" becomes "北京". An exception stops the branch where it
     * happens, keeping any ids already set and the old label. With neither location, only the
     * reset happens.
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
     * Prompts to switch city only when all of these hold: both locations exist, isSearchChanged()
     * is false, and the last location's city is non-empty and differs from the current one. A null
     * current city counts as different. Example: last "杭州市" and current "上海市" give a prompt about
     * "杭州", and the listener receives the last location and that short name. The prompt path
     * returns before searching. In every other case a search with an empty keyword runs on the
     * area set by onReset.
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
                            R.string.dialog_btn_toggle, R.string.dialog_btn_no, new AddCardLocationDialogListener(this, lastLocation,cityShortName));
                    return;
                }
            }
        }
        presenter.search("");
    }

    /**
     * Hands mEmptyContent to the base activity as its message target. Pull-to-refresh is off and
     * load-more is on, and paging goes through AddCardRefreshListener.
     */
    private void initRecyclerView() {
        setMsgTargetView(mEmptyContent);
        mPtrrv.setLayoutManager(new LinearLayoutManager(this));
        mPtrrv.setPullRefreshEnabled(false);
        mPtrrv.setLoadingMoreEnabled(true);
        mPtrrv.setHasFixedSize(true);
        mPtrrv.addItemDecoration(new DividerItemDecoration(this, 1));
        mPtrrv.setLoadingListener(new AddCardRefreshListener(this));
    }

    /**
     * Every tag first hides the list and shows the empty area, and tags 0, 1 and -1 stop there.
     * Tag 2 toasts the message and a fallback notice, then opens the manual bind dialog. The
     * dialog gets the user info plus the tenant id and hospital name saved by the last cardManager
     * selection, and its result goes to AddCardBindCallback. Any other tag shows the message with
     * an action handled by AddCardEmptyClickListener.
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
                bindCardDialog.setResultListener(new AddCardBindCallback(this));
                bindCardDialog.show(getSupportFragmentManager(), "AUTO_BIND_CARD");
                break;
            default:
                showAction(msg, new AddCardEmptyClickListener(this));
        }
    }

    /**
     * Any step brings the list back and calls finishView. Steps 2 and 3 then toast success and
     * close the activity. Other steps, including 0 and 1, stop after restoring the list.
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
            case 3:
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
        // Because this delegates to showStep, codes 2 and 3 arriving here also close the activity.
        showStep(step);
    }

    /**
     * The step argument is ignored. The message goes out with a retry action handled by
     * AddCardRetryClickListener, and visibility is not changed here.
     */
    @Override
    public void showEmpty(int step) {
        showAction("加载不到数据", new AddCardRetryClickListener(this));
    }

    /**
     * Attaches the adapter supplied by the presenter to the list.
     */
    @Override
    public void setResultListener(SimpleRecyclerAdapter<TenantRelativeInfo> adapter) {
        mPtrrv.setAdapter(adapter);
    }

    /**
     * Ignores anything that is not a TenantRelativeInfo, including null. With no function, the
     * hospital's introduction page opens in CommonWebActivity. With "cardManager", the presenter
     * binds a card using value and the tenant id, and the tenant id and hospital name are kept for
     * the manual bind dialog. With "state", the default hospital is broadcast and a function page
     * opens. Other function values do nothing.
     */
    @Override
    public void onHospitalSelected(Object obj) {
        if (obj == null || !(obj instanceof TenantRelativeInfo)) {
            return;
        }
        TenantRelativeInfo data = (TenantRelativeInfo) obj;
        if (function == null || function.equals("")) {
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_KEY_URL", UrlHelper.buildLoginUrl(data.getTenantId(), "introduction", false));
            openActivityWithBundle(CommonWebActivity.class, bundle);
        } else if (function.equals("cardManager")) {
            presenter.bindCard(value, data.getTenantId());
            dialogArguments.putString("tenantId", data.getTenantId());
            dialogArguments.putString("hospitalName", data.getHospitalName());
        } else if (function.equals("state")) {
            // 设置默认医院
            MessageSender.sendServiceBroadcast(activity, ServiceAction.SET_DEFAULT_HOSPITAL.toString(), data.getTenantId());
            Bundle bundle = new Bundle();
            // value must be non-null in this branch. "smartGuidance" passes false as the last
            // buildLoginUrl argument, and every other value passes true.
            if (value.equals("smartGuidance")){
                bundle.putString("BUNDLE_KEY_URL", UrlHelper.buildLoginUrl(HealthMgmtApplication.getFunctionConfig().getSuperRegionTenantId(), data.getTenantId(), data.getHospitalName(), value, false));
            }else {
                bundle.putString("BUNDLE_KEY_URL", UrlHelper.buildLoginUrl(HealthMgmtApplication.getFunctionConfig().getSuperRegionTenantId(), data.getTenantId(), data.getHospitalName(), value, true));
            }
            // With redirectKill, the web page replaces this activity. Otherwise it opens on top
            // and the list stays.
            if (redirectKill) {
                replaceWithActivityAndBundle(CommonWebActivity.class, bundle);
            } else {
                openActivityWithBundle(CommonWebActivity.class, bundle);
            }
        }
    }

    /**
     * true clears any earlier no-more state and then ends the current load-more, in that order.
     * false marks the list as having no more pages.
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
     * onReset calls this with the resolved place name, which replaces the default label.
     */
    public void setLocationName(String name) {
        setClickText(name);
    }

}
