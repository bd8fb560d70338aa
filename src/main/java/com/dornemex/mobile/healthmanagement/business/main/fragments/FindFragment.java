/*
 * Fragment listing the app's services, each of which opens a page when tapped. initViews sets the
 * title and icon colours, then parses the user's label JSON to decide whether a pregnancy entry
 * exists and which URL it opens. hasPregnancyAction and pregnancyUrl, set there, are read later by
 * onResume, updateBadge and the pregnancy click handler, so both stay false and empty until
 * initViews has run. Each click handler packs a URL into a Bundle and launches an activity through
 * a BaseFragment helper. The application-wide test mode flag always ends up matching the badge's
 * visibility.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.ui.BaseFragment;
import com.dornemex.mobile.healthmanagement.business.hospital.HospitalListActivity;
import com.dornemex.mobile.healthmanagement.business.web.CommonWebActivity;
import com.dornemex.mobile.healthmanagement.config.UrlHelper;
import com.dornemex.mobile.healthmanagement.model.response.find.CommonAction;
import com.dornemex.mobile.healthmanagement.utils.UrlUtils;
import com.dornemex.mobile.healthmanagement.widget.icontextview.IconFontTextView;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 发现页面
 */
public class FindFragment extends BaseFragment {

    /**
     * These fields are assigned directly by the generated ViewBinder in the same package, so they
     * must stay non-private and keep these ids.
     */
    @Bind(R.id.txt_common_fragment_toolbar_title)
    TextView mToolbarTitleTxt;
    /** 孕大夫 */
    @Bind(R.id.ll_manager_pregnent)
    RelativeLayout pregnentManager;
    /** 孕大夫小红点 */
    @Bind(R.id.txt_find_pregnacy_badge)
    TextView badgeTxt;

    /**
     * The four icon views exist so that setIconColors can tint each with its own colour.
     */
    @Bind(R.id.temp_img_find_health)
    IconFontTextView temp_img_find_health;
    @Bind(R.id.temp_img_find_pregnent)
    IconFontTextView temp_img_find_pregnent;
    @Bind(R.id.temp_img_find_report)
    IconFontTextView temp_img_find_report;
    @Bind(R.id.temp_img_find_medecine)
    IconFontTextView temp_img_find_medecine;

    /** 是否有孕大夫的入口 */
    private boolean hasPregnancyAction;

    /** 孕大夫地址 */
    private String pregnancyUrl = "";

    /**
     * Every id bound by the ViewBinder must exist in this layout.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initViews() {
        // title
        mToolbarTitleTxt.setText(getString(R.string.label_find_title));

        // 设置图标颜色
        setIconColors();

        // 判断是否有孕大夫模块
        if (HealthMgmtApplication.getUserInfo() != null) {
            // With no user info or a null label string, the fields keep their defaults and the
            // pregnancy entry stays disabled.
            String userLabels = HealthMgmtApplication.getUserInfo().getUserLabels();
            if (userLabels != null) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic type, so Gson builds
                // CommonAction values rather than untyped maps.
                Type typeOfT = new TypeToken<Map<String, CommonAction>>() {
                }.getType();
                Map<String,CommonAction> map = gson.fromJson(userLabels,typeOfT);
                // Keys in the map are unique, so at most one entry can set pregnancyUrl. Only
                // that entry's URL is read.
                if (map != null) {
                for (Map.Entry<String, CommonAction> entry : map.entrySet()){
                        CommonAction commonAction = entry.getValue();
                        String key = entry.getKey();
                        // The match on the key PREGNACY is exact and case-sensitive. An action
                        // whose parameter exists but whose URL is null still sets the flag, and
                        // pregnancyUrl then holds null.
                        if("PREGNACY".equals(key) && commonAction != null
                                && commonAction.getActionParameter() != null){
                            commonAction.getAction();
                            String url = commonAction.getActionParameter().getUrl();
                            // Nothing in this class sets the flag back to false, so it keeps its
                            // last value for as long as the fragment instance lives.
                            hasPregnancyAction =true;
                            pregnancyUrl = url;
                        }
                }
                }

            }
        }

    }

    private void setIconColors() {
        temp_img_find_health.setTextColor(getResources().getColor(R.color.cl_44d4d9));
        temp_img_find_pregnent.setTextColor(getResources().getColor(R.color.cl_ff7777));
        temp_img_find_report.setTextColor(getResources().getColor(R.color.cl_5bc5fe));
        temp_img_find_medecine.setTextColor(getResources().getColor(R.color.cl_8dcc66));
    }

    /**
     * onResume runs each time the fragment returns to the foreground, so the entry's visibility
     * follows the current login state.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (HealthMgmtApplication.isLoggedIn()) {
            if (hasPregnancyAction) {
                pregnentManager.setVisibility(View.VISIBLE);
            } else {
                // 如果没有孕大夫，重置一下
                HealthMgmtApplication.setTestMode(false);
            }
        } else {
            pregnentManager.setVisibility(View.GONE);
        }

        // updateBadge runs last, so its test mode setting overrides the reset above; without a
        // pregnancy action both paths end with test mode false.
        updateBadge();
    }

    /**
     * The login URL goes to the hospital list together with a function name and value ("state",
     * "appointment"); startLoginRequiredActivity decides whether to launch it.
     */
    @OnClick(R.id.appointment_service) void regiserService() {
        Bundle bundle = new Bundle();
        String url = UrlHelper.buildLoginUrl("appointment",false);
        bundle.putString("BUNDLE_KEY_URL", url);
        bundle.putString("BUNDLE_KEY_FUN", "state");
        bundle.putString("BUNDLE_KEY_VALUE", "appointment");
        startLoginRequiredActivity(HospitalListActivity.class, bundle);

    }
    @OnClick(R.id.ll_service_report_reading) void reportReading() {

        Bundle bundle = new Bundle();
        // This handler and medicinesConsult differ only in the page name passed to buildLoginUrl;
        // both ask the web page to validate membership.
        String url = UrlHelper.buildLoginUrl("reportReadingIndex",false);
        bundle.putString("BUNDLE_KEY_URL", url);
        bundle.putBoolean("BUNDLE_KEY_IS_VALIDATE_MEMBER",true);
        startActivityWithBindCheck(CommonWebActivity.class, bundle);
    }

    @OnClick(R.id.ll_service_medicines_consult) void medicinesConsult() {

        Bundle bundle = new Bundle();
        String url = UrlHelper.buildLoginUrl("medicinesConsultIndex",false);
        bundle.putString("BUNDLE_KEY_URL", url);
        bundle.putBoolean("BUNDLE_KEY_IS_VALIDATE_MEMBER",true);
        startActivityWithBindCheck(CommonWebActivity.class, bundle);
    }
    /***
     * 打开健康资讯页面
     */
    @OnClick(R.id.ll_pic_health)
    void toPicHealth() {
        Bundle bundle = new Bundle();
        // The URL is built by plain concatenation: web base + "info/healthinfo?ticket=" + ticket,
        // so the base URL must end with a slash.
        String url = HealthMgmtApplication.getFunctionConfig().getWebUrl() + "info/healthinfo?ticket=" + HealthMgmtApplication.getTicket();
        bundle.putString("BUNDLE_KEY_URL", url);
        startActivityWithLoginRedirect(CommonWebActivity.class, bundle);
    }

    /**
     * 跳转到孕大夫
     */
    @OnClick(R.id.ll_manager_pregnent) void pregnentManager() {
        // 隐藏红点
        if (badgeTxt.getVisibility() == View.VISIBLE) {
            badgeTxt.setVisibility(View.GONE);
        }
        // markRedPregnancyTip records the tip as seen, and updateBadge shows the badge only while
        // hasRedPregnancyTip is false, so the badge stays hidden on later resumes.
        HealthMgmtApplication.setTestMode(false);
        HealthMgmtApplication.markRedPregnancyTip();

        // 打开页面
        openPageWithTicket(pregnancyUrl);
    }

    /**
     * 是否显示孕大夫红点
     */
    public void updateBadge() {
        // The badge appears only when all four conditions hold: a member exists, the user is
        // logged in, the tip has not been recorded, and a pregnancy action was found.
        if (HealthMgmtApplication.isHasMember() && HealthMgmtApplication.isLoggedIn() && !HealthMgmtApplication
            .hasRedPregnancyTip()&&hasPregnancyAction) {
            badgeTxt.setVisibility(View.VISIBLE);
            HealthMgmtApplication.setTestMode(true);
        } else {
            badgeTxt.setVisibility(View.GONE);
            HealthMgmtApplication.setTestMode(false);
        }
    }


    /**
     * The ticket is added through UrlUtils as a query parameter, not by string concatenation as in
     * toPicHealth.
     */
    private void openPageWithTicket(String pageUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_URL", UrlUtils
            .appendQueryParam(pageUrl, "ticket", HealthMgmtApplication.getTicket()));
        startActivityWithBindPhone(CommonWebActivity.class, bundle);
    }

    /**
     * showError and getItem are BaseFragment callbacks that this page leaves empty.
     */
    @Override
    public void showError(int status, String error_msg) {

    }

    @Override
    public void getItem(int pos) {

    }

}
