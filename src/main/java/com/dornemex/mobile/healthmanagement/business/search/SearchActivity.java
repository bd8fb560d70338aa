/*
 * Hospital search screen: the user types or speaks a keyword, the keyword is saved to a
 * recent-keyword history held by the application object, and the presenter loads matching
 * hospitals page by page into a list. The activity owns the HospitalListReq that initRequest
 * builds with page 1 and the last known location; registerMessageReceiver resets that request for
 * each keyword, and LoadingMoreListener moves it to the next page. The presenter reports back
 * through the SearchView methods, which switch between the history list, the result list and an
 * error or empty area. A hospital handed to showMessage either starts card binding, opens a web
 * page for it, or opens its introduction, depending on the function given at launch.
 */
package com.dornemex.mobile.healthmanagement.business.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.NavigableActivity;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.business.hospital.dialog.AddBindCardDialog;
import com.dornemex.mobile.healthmanagement.business.search.view.SearchView;
import com.dornemex.mobile.healthmanagement.business.search.fragments.VoiceSearchFragment;
import com.dornemex.mobile.healthmanagement.business.search.hospital.HospitalSearchPresenter;
import com.dornemex.mobile.healthmanagement.business.web.CommonWebActivity;
import com.dornemex.mobile.healthmanagement.config.UrlHelper;
import com.dornemex.mobile.healthmanagement.model.dto.GeoLocation;
import com.dornemex.mobile.healthmanagement.model.dto.SearchInfo;
import com.dornemex.mobile.healthmanagement.model.dto.SearchInfoList;
import com.dornemex.mobile.healthmanagement.model.request.hospital.HospitalListReq;
import com.dornemex.mobile.healthmanagement.model.response.bind.BindUserInfo;
import com.dornemex.mobile.healthmanagement.model.response.hospital.TenantRelativeInfo;
import com.dornemex.mobile.healthmanagement.service.ServiceAction;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;
import com.dornemex.mobile.healthmanagement.utils.MessageSender;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;
import com.dornemex.mobile.healthmanagement.widget.decoration.DividerItemDecoration;
import com.dornemex.mobile.healthmanagement.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchActivity extends NavigableActivity implements SearchView {
    /**
     * Full class name, used as the log tag here and by EditorActionListener.
     */
    public static final String TAG = SearchActivity.class.getName();

    /**
     * The bound fields below are package-private, which lets the listener classes in this package
     * read and change them directly.
     */
    @Bind(R.id.ll_empty_content)
    LinearLayout mEmptyContent;
    @Bind(R.id.recy_history_search_key_list)
    RecyclerView mHistorySearchPtrrv;
    @Bind(R.id.recy_hospital_list)
    XRecyclerView mPtrrv;

    @Bind(R.id.edt_common_search)
    EditText searchEdt;
    @Bind(R.id.ll_action)
    LinearLayout llAction;
    @Bind(R.id.ib_clear)
    ImageButton iBClear;
    @Bind(R.id.ib_voice_search)
    ImageButton iBVoiceSearch;

    private String keyword;
    /**
     * Shared with LoadingMoreListener, ReloadClickListener and RetryClickListener; it is null
     * until initViews calls initRequest.
     */
    HospitalListReq request;

    /**
     * Set in initData from the launch bundle, with true when the key is missing; it is unboxed in
     * showMessage.
     */
    private Boolean redirectKill;
    private String function;
    /**
     * Created in initViews; the listeners call it directly, so none of them should run before
     * initViews.
     */
    HospitalSearchPresenter presenter;
    private String value;
    private String url4;
    private BindUserInfo bindUserInfo;
    /**
     * One dialog and one argument bundle last for the whole activity: showMessage stores tenantId
     * and hospitalName in dialogArgs, and showError case 2 adds bindUserInfo and shows the dialog.
     */
    AddBindCardDialog bindCardDialog = new AddBindCardDialog();
    Bundle dialogArgs = new Bundle();


    /**
     * Layout of this activity.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search;
    }

    /**
     * 返回按钮的点击事件
     */
    @OnClick(R.id.ib_back)
    protected void finishActivity() {
        finish();
    }

    /**
     * Starts a keyword search from whatever searchEdt holds; it is reached from the keyboard
     * search action, the voice dialog result, a tapped history entry and a launch keyword.
     */
    protected void registerMessageReceiver() {
        // Text that counts as empty stops here with a toast asking for a hospital keyword, leaving
        // the request and the history unchanged.
        if (StringUtils.isEmpty(searchEdt.getText().toString())) {
            showToast("请输入医院关键字");
            return;
        } else {
            searchEdt.setSelection(searchEdt.length());
            iBClear.setVisibility(View.GONE);
            iBVoiceSearch.setVisibility(View.VISIBLE);
        }

        // Paging restarts at 1 so a new keyword does not continue the previous keyword's pages;
        // the coordinates set by initRequest are kept.
        request.setPage(1);
        request.setKeyword(searchEdt.getText().toString());

        searchEdt.clearFocus();
        List<SearchInfo> searchInfoList;
        // On first use the saved history or its list may be null, and then a fresh list is
        // started.
        SearchInfoList searchRec = HealthMgmtApplication.getInstance().getSearchHistory();
        if (searchRec != null && searchRec.getSearchInfoList() != null) {
            searchInfoList = searchRec.getSearchInfoList();
            Iterator<SearchInfo> itr = searchInfoList.iterator();
            Boolean isContains = false;
            // Every entry equal to the keyword, ignoring case, is removed, so the keyword comes
            // back once at the front; for example, ["Clinic","park"] searched with "clinic" ends
            // as ["clinic","park"].
            while (itr.hasNext()) {
                SearchInfo info = itr.next();
                if (info.getKeyword().equalsIgnoreCase(request.getKeyword())) {
                    isContains = true;
                    itr.remove();
                }
            }

            // Only a new keyword can push an entry out: with ten or more entries the last one, the
            // oldest, is dropped before the insert, so a list of ten stays at ten. Only one entry
            // is dropped per search.
            if (!isContains && searchInfoList.size() > 9) {
                searchInfoList.remove(searchInfoList.size() - 1);
            }
        } else {
            searchInfoList = new ArrayList<>();
        }

        //search history cache
        SearchInfo info = new SearchInfo();
        info.setKeyword(request.getKeyword());
        // The newest keyword goes to index 0 and the whole list is saved back before the hospital
        // request is sent.
        searchInfoList.add(0, info);
        HealthMgmtApplication.getInstance().saveSearchHistory(searchInfoList);

        //search
        presenter.loadHospitals(request);
        LogUtils.info(TAG, "搜索关键字：" + request.getKeyword());
    }

    /**
     * 清除editText中输入内容
     */
    @OnClick(R.id.ib_clear)
    protected void clearSearchText() {
        // Setting empty text fires SearchTextWatcher, which shows and reloads the history list;
        // the button visibility set next matches what the watcher sets.
        searchEdt.setText("");
        iBClear.setVisibility(View.GONE);
        iBVoiceSearch.setVisibility(View.VISIBLE);
        presenter.resetHospitalList();
        // Focus and the keyboard return to the field so the user can type a new keyword at once.
        focusAndShowKeyboard(searchEdt);
    }

    @OnClick(R.id.ll_action)
    protected void llAction() {
        // Sends the row click to the button that is shown: clear while text exists, voice search
        // otherwise. isShown also needs every ancestor to be visible, so if neither button counts
        // as shown the click does nothing.
        if (iBClear.isShown()) {
            clearSearchText();
        } else if (iBVoiceSearch.isShown()) {
            voiceSearch();
        }
    }

    @OnClick(R.id.ib_voice_search)
    protected void voiceSearch() {
        // Each tap builds a new dialog fragment with an empty argument bundle; its result goes to
        // KeywordDialogListener, which fills the field and searches.
        VoiceSearchFragment voiceSearchFragment = new VoiceSearchFragment();
        Bundle bundle = new Bundle();
        voiceSearchFragment.setArguments(bundle);
        voiceSearchFragment.setResultListener(new KeywordDialogListener(this));
        voiceSearchFragment.setDismissListener(new DialogDismissListener(this));
        voiceSearchFragment.show(getSupportFragmentManager(), "VOICE_SEARCH");
    }

    @OnClick(R.id.tv_clear_history)
    protected void clearHistoryKeyword() {
        presenter.clearSearchHistory();
    }

    @Override
    protected void initData(Bundle bundle) {
        // Reads the launch options; a missing string key leaves its field null. function later
        // decides what showMessage does with a picked hospital, and value is passed along with it.
        keyword = bundle.getString("keyword");
        function = bundle.getString("BUNDLE_KEY_FUN");
        value = bundle.getString("BUNDLE_KEY_VALUE");
        url4 = bundle.getString("BUNDLE_KEY_URL");
        redirectKill = bundle.getBoolean("BUNDLE_KEY_REDIRECTKILL", true);
        bindUserInfo = (BindUserInfo) bundle.getSerializable("BUNDLE_KEY_USER_INFO");

    }

    @Override
    protected void initViews() {
        // The presenter has to exist before the listeners below are attached and before any
        // search, because all of them call it.
        presenter = new HospitalSearchPresenter(this, this);

        // With no launch keyword, the field gets focus and the keyboard straight away.
        if (StringUtils.isEmpty(keyword)) {
            focusAndShowKeyboard(searchEdt);
        }
        searchEdt.setOnClickListener(new SearchEdtClickListener(this));
        setupRecyclerViews();
        // initRequest must run before the launch-keyword search below, because
        // registerMessageReceiver writes the page and keyword into request.
        initRequest();
        // The listeners are bound before setText, so the watcher sees the launch keyword and
        // switches from the history list to the result list.
        bindSearchListeners();

        if (StringUtils.isNotEmpty(keyword)) {
            searchEdt.setText(keyword);
            registerMessageReceiver();
        } else {
            // Without a launch keyword the screen starts on the history list.
            presenter.loadSearchHistory();
        }
    }

    private void initRequest() {
        request = new HospitalListReq();
        // The location is read once from the application's last known fix; without one the request
        // gets no latitude or longitude.
        GeoLocation geoLocation = HealthMgmtApplication.getInstance().getLastLocation();
        request.setPage(1);
        if (geoLocation != null) {
            request.setLatitude(geoLocation.getLatitude());
            request.setLongitude(geoLocation.getLongitude());
        }
    }

    private void bindSearchListeners() {
        searchEdt.addTextChangedListener(new SearchTextWatcher(this));
        searchEdt.setOnEditorActionListener(new EditorActionListener(this));
    }

    private void setupRecyclerViews() {
        // mEmptyContent is handed to setMsgTargetView, and showError later makes this area visible
        // for its error and empty prompts.
        setMsgTargetView(mEmptyContent);
        mHistorySearchPtrrv.setLayoutManager(new LinearLayoutManager(this));
        mHistorySearchPtrrv.setHasFixedSize(true);
        mHistorySearchPtrrv.addItemDecoration(new DividerItemDecoration(this, 1));
        mHistorySearchPtrrv.setVisibility(View.VISIBLE);

        mPtrrv.setLayoutManager(new LinearLayoutManager(this));
        // The result list only pages forward: pull-to-refresh is off and load-more is on, driven
        // by LoadingMoreListener. It starts hidden so that the history list shows first.
        mPtrrv.setPullRefreshEnabled(false);
        mPtrrv.setLoadingMoreEnabled(true);
        mPtrrv.setLoadingMoreProgressStyle(0);
        mPtrrv.setHasFixedSize(true);
        mPtrrv.addItemDecoration(new DividerItemDecoration(this, 1));

        mPtrrv.setLoadingListener(new LoadingMoreListener(this));
        mPtrrv.setVisibility(View.GONE);
    }

    @Override
    public void showError(int showType, String errMsg) {
        LogUtils.warn("SearchActivity", errMsg);
        mPtrrv.setVisibility(View.GONE);
        mEmptyContent.setVisibility(View.VISIBLE);
        switch (showType) {
            case -2:
                showErrorViewWithAction("加载失败，点击屏幕重试", new RetryClickListener(this));
                break;
            case -1:
                break;
            case 1:
                break;
            case 2:
                showToast(errMsg);
                showToast("不支持自动绑卡,请补录健康卡进行绑卡");
                // bindUserInfo from the launch bundle is added to the tenantId and hospitalName
                // stored by showMessage; the same bundle and dialog instance are used on every
                // call.
                dialogArgs.putSerializable("bindUserInfo", bindUserInfo);
                bindCardDialog.setArguments(dialogArgs);
                bindCardDialog.setResultListener(new BindCardDialogListener(this));
                bindCardDialog.show(getSupportFragmentManager(), "AUTO_BIND_CARD");
                break;
            default:
                showErrorViewWithAction(errMsg, new ReloadClickListener(this));
                break;
        }
    }

    @Override
    public void getItem(int item) {
        // Any item value first hides the empty and error area and shows the result list.
        mEmptyContent.setVisibility(View.GONE);
        mPtrrv.setVisibility(View.VISIBLE);
        hideErrorView();
        // Items 2 (automatic bind) and 3 (manual bind) mean a card was bound, which ends the screen.
        switch (item) {
            case 2:
            case 3:
                showToast("绑卡成功");
                finish();
                break;
        }
    }

    @Override
    public void showStep(int showType) {
        switch (showType) {
            case -2:
                showAction("暂无数据，换个关键字试试", new EmptyDataClickListener(this));
                break;
            default:
                showAction("加载不到数据", new LoadErrorClickListener(this));
                break;
        }
    }

    @Override
    public void showTenants(SimpleRecyclerAdapter<TenantRelativeInfo> adapter) {
        mPtrrv.setAdapter(adapter);
    }

    @Override
    public void showMessage(Object object) {
        // Only a TenantRelativeInfo is handled; null and any other type are ignored.
        if (object == null) {
            return;
        }
        if (object instanceof TenantRelativeInfo) {
            TenantRelativeInfo hospitalInfo = (TenantRelativeInfo) object;
            // function chooses the path. "cardManager" asks the presenter to bind a card for value
            // at this hospital and keeps the hospital's details for a manual bind dialog. "state"
            // broadcasts the hospital as the default and opens its web page. Any other non-empty
            // function does nothing. A null or empty function opens the hospital's introduction
            // page.
            if (function != null && !function.equals("")) {
                if (function.equals("cardManager")) {
                    presenter.bindUserCard(value, hospitalInfo.getTenantId());
                    dialogArgs.putString("tenantId", hospitalInfo.getTenantId());
                    dialogArgs.putString("hospitalName", hospitalInfo.getHospitalName());
                } else if (function.equals("state")) {
                    MessageSender.sendServiceBroadcast(activity, ServiceAction.SET_DEFAULT_HOSPITAL.toString(), hospitalInfo.getTenantId());
                    Bundle bundle = new Bundle();
                    // Only the value "smartGuidance" passes false as the last URL flag; every
                    // other value passes true.
                    if (value.equals("smartGuidance")) {
                        bundle.putString("BUNDLE_KEY_URL",
                                UrlHelper.buildLoginUrl(HealthMgmtApplication.getFunctionConfig().getSuperRegionTenantId(),
                                        hospitalInfo.getTenantId(),
                                        hospitalInfo.getHospitalName(),
                                        value,
                                        false));
                    } else {
                        bundle.putString("BUNDLE_KEY_URL",
                                UrlHelper.buildLoginUrl(HealthMgmtApplication.getFunctionConfig().getSuperRegionTenantId(),
                                        hospitalInfo.getTenantId(),
                                        hospitalInfo.getHospitalName(),
                                        value,
                                        true));
                    }
                    // redirectKill chooses replaceActivityIfLoggedIn over
                    // openActivityIfLoggedInWithBundle; both get the same URL bundle.
                    if (redirectKill) {
                        replaceActivityIfLoggedIn(CommonWebActivity.class, bundle);
                    } else {
                        openActivityIfLoggedInWithBundle(CommonWebActivity.class, bundle);
                    }
                }
            } else {
                Bundle bundle = new Bundle();
                // With no function, the link is built from the tenant id and the "introduction"
                // page only.
                String homePage = UrlHelper.buildLoginUrl(hospitalInfo.getTenantId(), "introduction", false);
                bundle.putString("BUNDLE_KEY_URL", homePage);
                openActivityIfLoggedInWithBundle(CommonWebActivity.class, bundle);
            }
        }
    }

    @Override
    public void showSearchInfo(SearchInfo searchInfo) {
        // A tapped history entry is put into the field and searched like typed input; setText
        // fires the watcher before the search starts.
        searchEdt.setText(searchInfo.getKeyword());
        registerMessageReceiver();
    }

    @Override
    public void showSearchResults(SimpleRecyclerAdapter<SearchInfo> recyclerAdapter) {
        mHistorySearchPtrrv.setAdapter(recyclerAdapter);
    }

    @Override
    public void setLoading(boolean isFinding) {
        // true clears the no-more state and ends the current load-more; false marks the list as
        // having no further pages.
        if (isFinding) {
            mPtrrv.resetNoMore();
            mPtrrv.loadMoreComplete();
        } else {
            mPtrrv.noMoreLoading();
        }
    }

    /**
     * Called by SearchTextWatcher on every text change, so the loading, view and error state is
     * cleared before the watcher rearranges the lists.
     */
    public void unregisterMessageReceiver() {
        super.hideLoading();
        finishView();
        hideErrorView();
        hideErrorView();
    }
}
