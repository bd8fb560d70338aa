/*
 * Home screen fragment that shows a toolbar, a badge for undone tasks, a login-dependent info area
 * and a list, and opens web or native screens from four tap targets. initViews prepares the list,
 * hides the empty-task panel, creates a HospitalPresenter for this fragment and turns the
 * swipe-refresh spinner on. onResume reloads the avatar, asks the presenter to refresh and swaps
 * the logged-in and logged-out blocks. The MainTaskView callbacks showCount, getItem and showError
 * update the badge and the empty-task panel.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.ui.BaseFragment;
import com.dornemex.mobile.healthmanagement.business.hospital.HospitalListActivity;
import com.dornemex.mobile.healthmanagement.business.main.message.HospitalPresenter;
import com.dornemex.mobile.healthmanagement.business.main.view.MainTaskView;
import com.dornemex.mobile.healthmanagement.business.monitor.HealthMonitorActivity;
import com.dornemex.mobile.healthmanagement.business.task.HealthPlanActivity;
import com.dornemex.mobile.healthmanagement.business.web.CommonWebActivity;
import com.dornemex.mobile.healthmanagement.config.UrlHelper;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;
import com.dornemex.mobile.healthmanagement.service.ServiceAction;
import com.dornemex.mobile.healthmanagement.utils.DensityUtils;
import com.dornemex.mobile.healthmanagement.utils.MessageSender;
import com.dornemex.mobile.healthmanagement.widget.xrecyclerview.XRecyclerView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class IndexFragment2 extends BaseFragment implements MainTaskView {

    // 未处理任务
    @Bind(R.id.txt_main_index_badge)
    TextView unDonePlanTaskCountTV;

    // 标题
    @Bind(R.id.txt_index_fragment_toolbar_title)
    TextView toolbarTitleTxt;
    @Bind(R.id.txt_index_solution_info)
    TextView solutionInfo;

    @Bind(R.id.toolbar_index_fragment)
    Toolbar toolbar;


    @Bind(R.id.recy_main_index_hospitals)
    XRecyclerView mainListRecy;
    @Bind(R.id.ntsv)
    NestedScrollView scrollView;
    private View footerView;
    /**
     * Re-read from HealthMgmtApplication on every loadAvatar call and may be null, which
     * loadAvatar handles.
     */
    private UserInfo userInfo;

    /**
     * Set in initInflater; initRecyclerView inflates the footer with it, so initInflater has to
     * run first.
     */
    private LayoutInflater inflater;

    @Bind(R.id.img_index_my)
    CircleImageView imageView;

    @Bind(R.id.id_swipe_ly)
    SwipeRefreshLayout mSwipeLayout;

    @Bind(R.id.rl_index_empty_task)
    RelativeLayout emptyRl;

    @Bind(R.id.ll_index_login_show)
    LinearLayout ll_index_login_show;

    @Bind(R.id.ll_index_unlogin_show)
    LinearLayout ll_index_unlogin_show;

    /**
     * Created in initViews. onResume calls refresh on it without a null check, so initViews must
     * have run before the first resume.
     */
    private HospitalPresenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_index4;
    }

    @Override
    protected void initViews() {
        // The scroll view is scrolled to y = 20 before any other setup.
        scrollView.smoothScrollTo(0, 20);
        initInflater();
        initRecyclerView();
        // Hidden at start; showError and getItem can make it visible again.
        emptyRl.setVisibility(View.GONE);
        presenter = new HospitalPresenter(this, getActivity());
        toolbarTitleTxt.setText(getString(R.string.app_name));
        mSwipeLayout.setOnRefreshListener(new IndexRefreshListener(this));
        // The spinner is shown right away, before any data has arrived.
        mSwipeLayout.setRefreshing(true);
        mSwipeLayout.setColorSchemeResources(R.color.colorPrimary);
    }

    private void initInflater() {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 初始化
     */
    private void initRecyclerView() {
        mainListRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list's own pull-to-refresh and load-more are switched off, so it never starts a
        // refresh or a page load by itself.
        mainListRecy.setPullRefreshEnabled(false);
        mainListRecy.setLoadingMoreEnabled(false);
        mainListRecy.setHasFixedSize(true);
        // Inflated with a null parent, so the layout_ attributes on the footer's root element are
        // not applied.
        footerView = inflater.inflate(R.layout.recy_foot, null);
        mainListRecy.addFootView(footerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAvatar();
        // The presenter refreshes on every resume, not only the first one.
        presenter.refresh();
        // Logged out: the badge is hidden, the solution text becomes the unlogin label, and the
        // unlogin block replaces the login block. Logged in: only the two blocks are swapped, and
        // the badge and text stay as they are.
        if (!HealthMgmtApplication.isLoggedIn()) {
            unDonePlanTaskCountTV.setVisibility(View.INVISIBLE);
            solutionInfo.setText(getResources().getText(R.string.label_unlogin_info));
            ll_index_unlogin_show.setVisibility(View.VISIBLE);
            ll_index_login_show.setVisibility(View.GONE);
        } else {
            ll_index_unlogin_show.setVisibility(View.GONE);
            ll_index_login_show.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCount(int count) {
        // A count of 0 or less hides the badge; a count of 3 shows "3". INVISIBLE keeps the
        // badge's space in the layout.
        if (count <= 0) {
            unDonePlanTaskCountTV.setVisibility(View.INVISIBLE);
        } else {
            unDonePlanTaskCountTV.setVisibility(View.VISIBLE);
            unDonePlanTaskCountTV.setText("" + count);
        }
    }

    /**
     * ----------------------事件--------------------------------
     */

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 住院预约
     */
    @OnClick(R.id.hospitalize)
    void hospitalize() {
        Bundle bundle = new Bundle();
        // The URL joins the configured web root, the hospitalize list path and the session ticket
        // as the ticket query parameter. With root R and ticket T it becomes R +
        // "/hospitalize/hospitalizeListView?ticket=" + T.
        bundle.putString("BUNDLE_KEY_URL", HealthMgmtApplication.getFunctionConfig().getWebUrl() + "/hospitalize/hospitalizeListView?" + "ticket=" + HealthMgmtApplication.getTicket());
        startActivityWithBindCheck(CommonWebActivity.class, bundle);
    }

    /**
     * 就诊预约
     */
    @OnClick(R.id.appointment_service)
    void regiserService() {
        Bundle bundle = new Bundle();
        // Unlike hospitalize, the URL comes from UrlHelper.buildLoginUrl. Two more entries,
        // BUNDLE_KEY_FUN "state" and BUNDLE_KEY_VALUE "appointment", are sent to
        // HospitalListActivity.
        bundle.putString("BUNDLE_KEY_URL", UrlHelper.buildLoginUrl("appointment", false));
        bundle.putString("BUNDLE_KEY_FUN", "state");
        bundle.putString("BUNDLE_KEY_VALUE", "appointment");
        startActivityWithBindCheck(HospitalListActivity.class, bundle);
    }

    /**
     * 健康管理服务方案
     */
    @OnClick(R.id.rl_index_solution)
    void toHealthPlan() {
        startActivityWithBindCheck(HealthPlanActivity.class, new Bundle());
    }

    /**
     * 自测
     */
    @OnClick(R.id.ll_health_monitor)
    void toHealthMonitor() {
        // Passes a null bundle, while toHealthPlan passes an empty one.
        startActivityWithBindCheck(HealthMonitorActivity.class, null);
    }

    @Override
    public void showMessage3(String msg) {

    }

    @Override
    public void showError(int action, String msg) {
        // Any failure shows the empty-task panel; action and msg are not used.
        emptyRl.setVisibility(View.VISIBLE);
    }


    @Override
    public void getItem(int size) {
        // Each call first sends a REFRESH_TASK_Notification service broadcast with an empty extra,
        // before the layout changes.
        MessageSender.sendServiceBroadcast(getContext(), ServiceAction.REFRESH_TASK_Notification.toString(), "");
        // The cast needs the list's parent to be a LinearLayout; with any other parent this line
        // throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mainListRecy.getLayoutParams();
        // Only a size of exactly 100 hides the empty-task panel; any other size, such as 0 or 5,
        // shows it. Both branches set the bottom margin to dpToPx(0), so all margins end up zero
        // either way.
        if (100 == size) {
            emptyRl.setVisibility(View.GONE);
            layoutParams.setMargins(0, 0, 0, DensityUtils.dpToPx(0));
            mainListRecy.setLayoutParams(layoutParams);
        } else {
            emptyRl.setVisibility(View.VISIBLE);
            layoutParams.setMargins(0, 0, 0, DensityUtils.dpToPx(0));
            mainListRecy.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void refresh() {

    }

    @Override
    public void setLoading(boolean b) {
    }

    private void loadAvatar() {
        // There are three outcomes. A user with a non-empty avatar URL gets it loaded at 80x80 dp,
        // with the default man icon as placeholder and error image. A user with an empty avatar
        // leaves the image unchanged. No user loads the default icon.
        userInfo = HealthMgmtApplication.getUserInfo();
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                Picasso.with(getActivity()).load(userInfo.getAvatar()).resize(DensityUtils.dpToPx(80), DensityUtils.dpToPx(80)).error(R.mipmap.ic_my_man).placeholder(R.mipmap.ic_my_man).into(imageView);
            }
        } else {
            Picasso.with(getActivity()).load(R.mipmap.ic_my_man).into(imageView);
        }
    }


}
