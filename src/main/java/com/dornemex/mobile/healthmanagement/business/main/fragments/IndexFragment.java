/*
 * Runs the home tab: a banner slider, a location label, a hospital list filled through
 * HospitalPresenter, a search bar whose background alpha follows a shared alpha value, and service
 * entries that each open a web or list screen with a URL passed in a Bundle. initViews creates the
 * presenter before registering with MainActivity as its location callback, so onLocated can hand a
 * fix to the presenter. onResume compares the app's current location name with the label and, when
 * they differ, builds a fresh request and asks the presenter to load hospitals. The presenter
 * reports back through setLoading and refresh, which drive the list's load-more footer.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.ui.BaseFragment;
import com.dornemex.mobile.healthmanagement.business.hospital.HospitalListActivity;
import com.dornemex.mobile.healthmanagement.business.main.MainActivity;
import com.dornemex.mobile.healthmanagement.business.main.location.LocationCallback;
import com.dornemex.mobile.healthmanagement.business.main.location.LocationState;
import com.dornemex.mobile.healthmanagement.business.main.message.HospitalPresenter;
import com.dornemex.mobile.healthmanagement.business.main.view.MainTaskView;
import com.dornemex.mobile.healthmanagement.business.search.SearchActivity;
import com.dornemex.mobile.healthmanagement.business.search.fragments.VoiceSearchFragment;
import com.dornemex.mobile.healthmanagement.business.web.CommonWebActivity;
import com.dornemex.mobile.healthmanagement.config.UrlHelper;
import com.dornemex.mobile.healthmanagement.model.dto.GeoLocation;
import com.dornemex.mobile.healthmanagement.model.request.hospital.HospitalListReq;
import com.dornemex.mobile.healthmanagement.utils.DensityUtils;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;
import com.dornemex.mobile.healthmanagement.widget.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Page-change callbacks are empty. Slider clicks pick a banner target, and the location and
 * MainTaskView callbacks connect this fragment to the host activity and the presenter.
 */
public class IndexFragment extends BaseFragment implements ViewPagerEx.OnPageChangeListener,
        BaseSliderView.OnSliderClickListener, LocationCallback, MainTaskView {

    @Bind(R.id.slayout_common)
    SliderLayout mSlider;
    @Bind(R.id.txt_main_index_locate)
    TextView locateTxt;
    @Bind(R.id.recy_main_index_hospitals)
    XRecyclerView mHospitalListRecyView;
    @Bind(R.id.rl_common_search)
    RelativeLayout llCommonSearch;
    @Bind(R.id.ntsv)
    NestedScrollView nestedScrollView;
    @Bind(R.id.ll_search_label)
    LinearLayout llSearchLabel;
    @Bind(R.id.ib_search_input_tip)
    ImageButton ibSearchInputTip;
    @Bind(R.id.edt_common_search)
    EditText edtCommonSearch;
    @Bind(R.id.ib_voice_search)
    ImageButton ibVoiceSearch;

    /**
     * Set to LOCATING when locating starts, then to LOCATED_SUCCESS or LOCATED_FAILED when a
     * result arrives.
     */
    LocationState locateState;
    HospitalPresenter presenter;

    /**
     * Starts empty. It is replaced by the presenter's request after a successful fix, and rebuilt
     * in onResume when the location name changes.
     */
    HospitalListReq hospitalListReq = new HospitalListReq();

    private int sliderHeight;

    public IndexFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_index3;
    }

    /**
     * 打开通用搜索
     */
    @OnClick({R.id.edt_common_search,R.id.rl_common_search})
    protected void commonSearch(){
        Bundle extras=new Bundle();
        // The URL comes from UrlHelper.buildLoginUrl. Search opens through navigateToWithBundle,
        // unlike most service entries below, which go through startLoginRequiredActivity.
        extras.putString("BUNDLE_KEY_URL", UrlHelper.buildLoginUrl("toHospitalIndex",false));
        extras.putString("BUNDLE_KEY_FUN","state");
        extras.putString("BUNDLE_KEY_VALUE","toHospitalIndex");
        navigateToWithBundle(SearchActivity.class,extras);
    }

    @OnClick({R.id.ib_voice_search,R.id.ll_voice_search})
    protected void voiceSearch(){
        // A new dialog is created on each tap, with empty arguments and listeners that hold this
        // fragment. It is shown under the tag "VOICE_SEARCH" in the activity's support fragment
        // manager.
        VoiceSearchFragment dialog = new VoiceSearchFragment();
        dialog.setArguments(new Bundle());
        dialog.setResultListener(new HospitalSearchConfirmListener(IndexFragment.this));
        dialog.setDismissListener(new DialogDismissListener(IndexFragment.this));
        dialog.show(getActivity().getSupportFragmentManager(), "VOICE_SEARCH");
    }

    @Override
    protected void initViews() {
        // The presenter must exist before initLocate registers the location callback, because
        // onLocated calls it.
        presenter = new HospitalPresenter(this, getActivity());

        mSlider.setFocusable(true);
        mSlider.setFocusableInTouchMode(true);
        mSlider.requestFocus();

        initSlider();
        initRecyclerView();
        initLocate();
        initScrollListener();
        sliderHeight = mSlider.getHeight();
        // On API 19 or later the bar is set to full width and 73dp tall, with padding 15dp left
        // and right, 34dp top and 9dp bottom. That leaves 73 − 34 − 9 = 30dp of height for the
        // bar's content.
        if (Build.VERSION.SDK_INT >= 19){
            ViewGroup.LayoutParams params = llCommonSearch.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = DensityUtils.dpToPx(73);
            llCommonSearch.setLayoutParams(params);
            llCommonSearch.setPadding(DensityUtils.dpToPx(15),DensityUtils.dpToPx(34), DensityUtils.dpToPx(15), DensityUtils.dpToPx(9));
        }

        // Queues the first alpha update, with alpha still 0, instead of running it in the middle
        // of view setup.
        this.postAlphaUpdate();
    }

    private void initScrollListener() {
        nestedScrollView.setOnScrollChangeListener(new HomeScrollListener(this));
    }

    private void initLocate() {
        // The cast requires MainActivity as the host. Any other host throws ClassCastException
        // here.
        MainActivity activity = (MainActivity) getHostActivity();
        activity.setLocationCallback(this);
        locateTxt.setOnClickListener(new LocatedClickListener(this,activity));
    }

    private void initRecyclerView() {
        // Pull-to-refresh is off and load-more is on. Nested scrolling is disabled so the list
        // scrolls together with the outer NestedScrollView.
        mHospitalListRecyView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mHospitalListRecyView.setPullRefreshEnabled(false);
        mHospitalListRecyView.setLoadingMoreEnabled(true);
        mHospitalListRecyView.setNestedScrollingEnabled(false);
        mHospitalListRecyView.setLoadingMoreProgressStyle(0);
        mHospitalListRecyView.setLoadingListener(new IndexRefreshListener2(this));
    }

    private void initSlider() {

        // HashMap iteration order is unspecified, so the banners may not appear in the order they
        // were put.
        HashMap<String, Integer> file_maps = new HashMap<>();
        file_maps.put("医健无忧震撼上线",R.mipmap.ic_banner_1);
        file_maps.put("患者咨询服务正式上线",R.mipmap.ic_banner_2);

        for(String name : file_maps.keySet()){
            TextSliderView textSliderView = new TextSliderView(getActivity());
            textSliderView
                    .image(file_maps.get(name))
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(this);
            //add your extra information
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle().putString("extra",name);
            DefaultSliderView imageSliderView = new DefaultSliderView(getActivity());
            imageSliderView
                    .image(file_maps.get(name))
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(this);
            imageSliderView.bundle(new Bundle());
            // The banner title is stored under "extra", and onSliderClick reads it back to choose
            // where the tap leads.
            imageSliderView.getBundle().putString("extra",name);

            mSlider.addSlider(imageSliderView);
        }

        // Shows the indicator at the bottom centre, uses DescriptionAnimation, and sets a 4000 ms
        // slide duration. This fragment is registered as the page-change listener.
        mSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mSlider.setCustomAnimation(new DescriptionAnimation());
        mSlider.setDuration(4000);
        mSlider.addOnPageChangeListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Auto-cycling stops in onStop and restarts in onStart, so the banners only advance while
        // the fragment is started.
        mSlider.stopAutoCycle();
    }

    @Override
    public void onStart() {
        super.onStart();
        mSlider.startAutoCycle();
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // The title is compared with equals on a literal, so a missing or unknown title matches
        // neither branch and the tap does nothing.
        String title = (String) slider.getBundle().get("extra");
        if("医健无忧震撼上线".equals(title)){
            Bundle bundle = new Bundle();
            // The first banner opens apiUrl plus "welcome.html" without the login-required path.
            // The second banner opens the consult page with consultType "0" through
            // startLoginRequiredActivity.
            bundle.putString("BUNDLE_KEY_URL", HealthMgmtApplication.getFunctionConfig().getApiUrl()+ "welcome.html");
            navigateToWithBundle(CommonWebActivity.class, bundle);
        }else if("患者咨询服务正式上线".equals(title)){
            Bundle bundle = new Bundle();
            Map<String,String> paramsMap = new HashMap<>();
            paramsMap.put("consultType","0");
            bundle.putString("BUNDLE_KEY_URL", UrlHelper.buildLoginUrl("preConsult",false,paramsMap));
            startLoginRequiredActivity(CommonWebActivity.class,bundle);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 智能导诊
     */
    @OnClick(R.id.smart_guide)
    void smartGuide() {
        Bundle extras = new Bundle();
        extras.putString("BUNDLE_KEY_URL", UrlHelper.buildLoginUrl("smartGuidance",false));
        extras.putString("BUNDLE_KEY_FUN","state");
        extras.putString("BUNDLE_KEY_VALUE","smartGuidance");
        // Opens HospitalListActivity with FUN "state" and VALUE "smartGuidance". regiserService
        // follows the same pattern with "appointment".
        startLoginRequiredActivity(HospitalListActivity.class, extras);
    }

    /**
     * 患者咨询
     */
    @OnClick(R.id.consult_service)
    void consultService(){
        Bundle bundle = new Bundle();
        Map<String,String> paramsMap = new HashMap<>();
        paramsMap.put("consultType","0");
        bundle.putString("BUNDLE_KEY_URL", UrlHelper.buildLoginUrl("preConsult",false,paramsMap));
        // The consult entry builds the same URL as the second banner but also sets
        // BUNDLE_KEY_IS_VALIDATE_MEMBER to true.
        bundle.putBoolean("BUNDLE_KEY_IS_VALIDATE_MEMBER",true);
        startLoginRequiredActivity(CommonWebActivity.class, bundle);
    }

    /**
     * 预约挂号
     */
    @OnClick(R.id.appointment_service)
    void regiserService() {
        Bundle extras = new Bundle();
        extras.putString("BUNDLE_KEY_URL", UrlHelper.buildLoginUrl("appointment",false));
        extras.putString("BUNDLE_KEY_FUN","state");
        extras.putString("BUNDLE_KEY_VALUE","appointment");
        startLoginRequiredActivity(HospitalListActivity.class, extras);
    }

    /**
     * 就医列表
     */
    @OnClick(R.id.ll_jiuyi_list)
    void toJiuyiList(){
        Bundle bundle = new Bundle();
        // The URL is webUrl plus a fixed path ending in "ticket=", with nothing appended after it
        // here.
        bundle.putString("BUNDLE_KEY_URL", HealthMgmtApplication.getFunctionConfig().getWebUrl()+"/hospitalize/hospitalizeListView?ticket=");
        startLoginRequiredActivity(CommonWebActivity.class, bundle);

    }

    /**
     * 静态页面
     */
    @OnClick(R.id.ll_static)
    void toStatic(){
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_URL", HealthMgmtApplication.getFunctionConfig().getWebUrl()+"/demo/index.html");
        // This entry goes through navigateToWithBundle rather than startLoginRequiredActivity.
        navigateToWithBundle(CommonWebActivity.class, bundle);

    }

    /**
     * 报告解读
     */
    @OnClick(R.id.ll_service_report_reading)
    void reportReading(){

        Bundle bundle = new Bundle();
        // Report reading and medicines consult only pass a URL from buildLoginUrl, without the FUN
        // and VALUE keys.
        bundle.putString("BUNDLE_KEY_URL", UrlHelper.buildLoginUrl("reportReadingIndex",false));
        startLoginRequiredActivity(CommonWebActivity.class, bundle);

    }


    /**
     * 用药咨询
     */
    @OnClick(R.id.ll_service_medicines_consult)
    void medicinesConsult(){

        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_URL", UrlHelper.buildLoginUrl("medicinesConsultIndex",false));
        startLoginRequiredActivity(CommonWebActivity.class, bundle);

    }

    /**
     * Errors reported by the presenter are ignored; nothing is shown to the user.
     */
    @Override
    public void showError(int code, String msg) {

    }

    @Override
    public void getItem(int position) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLocating() {
        locateState = LocationState.LOCATING;
        // The label shows the "locating" string from resources while the host searches for a
        // location.
        showMessage3(getActivity().getString(R.string.label_index_locating));
    }

    @Override
    public void onLocated(AMapLocation aMapLocation) {
        // LOCATED is overwritten at once by success or failure. The code treats error code 0 as
        // success: it gives the fix to the presenter, adopts the presenter's request as
        // hospitalListReq, and sets the located icon. Any other code shows the relocate text and
        // icon.
        locateState = LocationState.LOCATED;
        if (aMapLocation.getErrorCode() == 0) {
            locateState = LocationState.LOCATED_SUCCESS;
            presenter.onLocated(aMapLocation);
            hospitalListReq=presenter.getRequest();
            setLocateIcon(R.mipmap.ic_index_located_primary);
        } else {
            locateState = LocationState.LOCATED_FAILED;
            showMessage3(getActivity().getString(R.string.label_index_relocate));
            setLocateIcon(R.mipmap.ic_index_relocate);
        }
    }

    @Override
    public void onLocateFailed() {
    }


    @Override
    public void showMessage3(String msg) {
        // Skips the update if the label is not bound. A null or empty message falls back to the
        // relocate string instead of clearing the label.
        if (locateTxt != null) {
            if (!TextUtils.isEmpty(msg)) {
                locateTxt.setText(msg);
            } else {
                locateTxt.setText(getActivity().getString(R.string.label_index_relocate));
            }
        }
    }

    /**
     * 获取当前的位置显示
     */
    public String getLocateText() {
        // Has no null check, so it must only be called while the views are bound. onResume uses it
        // for the location-name comparison.
        return locateTxt.getText().toString();
    }

    @Override
    public void refresh() {
        // Marks the list as having no more items to load.
        mHospitalListRecyView.noMoreLoading();
    }


    public void setLocateIcon(int resId) {
        // Returns early when the label is unbound or the resource ID is 0.
        if (locateTxt == null || resId == 0)
            return;
        Drawable drawable = getResources().getDrawable(resId);

    /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, DensityUtils.dpToPx(15), DensityUtils.dpToPx(15));

        locateTxt.setCompoundDrawables(null, null, drawable, null);//只放右边
    }

    // 每次回到此页面，刷新该页面定位
    @Override
    public void onResume() {
        super.onResume();
        // The search bar alpha is refreshed only while tab 0 is the current tab. The null check
        // covers views that are not bound.
        if (null != llCommonSearch && ((MainActivity) getActivity()).getCurrentTabIndex() == 0) {
            this.postAlphaUpdate();
        }

        // Reloads only when the presenter exists, a current location is known, and its display
        // name differs from the label. For example, if the label reads A and the current name is
        // B, the label becomes B first, so the next onResume finds them equal and does not reload
        // again. A request for page 1 is then built with the province and city IDs, plus
        // coordinates from the last location if there is one.
        GeoLocation location = HealthMgmtApplication.getInstance().getCurrentLocation();
        if (presenter != null&&location!=null) {
            GeoLocation lastedLocation = HealthMgmtApplication.getInstance().getLastLocation();
            if (!location.getLocationShowName().equals(getLocateText())) {
                showMessage3(location.getLocationShowName());
                hospitalListReq = new HospitalListReq();
                // The presenter is reset before the new request is loaded.
                presenter.reset();
                if (lastedLocation != null) {
                    hospitalListReq.setLongitude(lastedLocation.getLongitude());
                    hospitalListReq.setLatitude(lastedLocation.getLatitude());
                }
                hospitalListReq.setPage(1);
                hospitalListReq.setProvinceGeoId(location.getProvinceGeoId());
                hospitalListReq.setCityGeoId(location.getCityGeoId());
                presenter.loadHospitals(hospitalListReq, location.getLocationShowName());
            }
        }

    }

    @Override
    public void setLoading(boolean isLoading) {
        // True calls resetNoMore and then loadMoreComplete on the list. False calls noMoreLoading,
        // the same call refresh makes.
        if (isLoading) {
            mHospitalListRecyView.resetNoMore();
            mHospitalListRecyView.loadMoreComplete();
        } else {
            mHospitalListRecyView.noMoreLoading();
        }
    }

    @Override
    public void showCount(int count) {
    }

    /**
     * Background alpha for the search bar, intended to be 0–255. No method in this class raises
     * it, so it stays 0 unless another class in the package sets it.
     */
    int alpha = 0;

    final void postAlphaUpdate() {
        // Posts with a 1 ms delay, so the update runs on a later turn of the handler's looper
        // rather than inside the caller.
        handler.postDelayed(alphaUpdateRunnable, 1);
    }

    /**
     * Handler() binds to the looper of the thread that constructs the fragment.
     */
    private Handler handler=new Handler();
    private Runnable alphaUpdateRunnable=new DelayedRefreshTask(this);

    final void updateSearchAlpha() {
        LogUtils.log("要设定控件的透明度是：" + alpha);

        // Only the upper bound is clamped; a negative alpha passes through unchanged.
        alpha =(alpha>=255)?255:alpha;

        // Maps alpha 0–255 onto 122–245 using integer division. For example, alpha 128 gives
        // 128·123/255 = 61, plus 122 = 183.
        int labelAlpha=(alpha*123/255+122);

        LogUtils.log("nestedScrollView滚动的labelAlpha透明度变化：" + labelAlpha);

        llCommonSearch.getBackground().setAlpha(alpha);
        llSearchLabel.getBackground().setAlpha(labelAlpha);

        // The switch happens at alpha 121, which gives 58 + 122 = 180; alpha 120 gives 179. At 180
        // or above the icons turn dark and the hint uses cl_a8afb9; below it they use the white
        // variants.
        if(labelAlpha >=180){
            ibSearchInputTip.setImageDrawable(getResources().getDrawable(R.mipmap.search_input_tip));
            edtCommonSearch.setHintTextColor(getResources().getColor(R.color.cl_a8afb9));
            ibVoiceSearch.setImageDrawable(getResources().getDrawable(R.mipmap.icon_voice_to_search));
        }else{
            ibSearchInputTip.setImageDrawable(getResources().getDrawable(R.mipmap.search_input_tip_white));
            edtCommonSearch.setHintTextColor(getResources().getColor(R.color.white));
            ibVoiceSearch.setImageDrawable(getResources().getDrawable(R.mipmap.icon_voice_to_search_white));
        }
    }


}
