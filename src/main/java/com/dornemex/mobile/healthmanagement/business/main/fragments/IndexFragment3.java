/*
 * Shows the home tab, with today's health plan completion as a doughnut state and a score button,
 * and runs a first-install onboarding mask in steps. initViews sizes the spacers under the status
 * bar, creates the HospitalPresenter and hands the doughnut the activity's rating pictures. When
 * logged in on first install, it also shows the mask and reports false to the host activity.
 * onResume does its work only while MainActivity is on tab 0: it switches between logged-out and
 * logged-in layouts and refreshes. The MainTaskView callbacks getItem and showCount then redraw
 * the button and badge. getItem stores percent, which toMonitorDetail reads later to choose its
 * destination.
 */
package com.dornemex.mobile.healthmanagement.business.main.fragments;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.ui.BaseFragment;
import com.dornemex.mobile.healthmanagement.business.main.MainActivity;
import com.dornemex.mobile.healthmanagement.business.main.message.HospitalPresenter;
import com.dornemex.mobile.healthmanagement.business.main.view.MainTaskView;
import com.dornemex.mobile.healthmanagement.business.monitor.HealthMonitorActivity;
import com.dornemex.mobile.healthmanagement.business.monitor.MonitorDetailActivity;
import com.dornemex.mobile.healthmanagement.business.monitor.view.DoughnutView;
import com.dornemex.mobile.healthmanagement.business.task.HealthPlanActivity;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskManager;
import com.dornemex.mobile.healthmanagement.model.dto.PlanTaskStatistics;
import com.dornemex.mobile.healthmanagement.model.response.task.MonitorState;
import com.dornemex.mobile.healthmanagement.service.ServiceAction;
import com.dornemex.mobile.healthmanagement.tips.HealthTips;
import com.dornemex.mobile.healthmanagement.utils.DateUtils;
import com.dornemex.mobile.healthmanagement.utils.DensityUtils;
import com.dornemex.mobile.healthmanagement.utils.MessageSender;
import com.dornemex.mobile.healthmanagement.utils.SettingUtils;

import java.util.ArrayList;
import java.util.Date;

public class IndexFragment3 extends BaseFragment implements MainTaskView {


    @Bind(R.id.doughnutView)
    DoughnutView doughnutView;

    @Bind(R.id.btn_index_monitor)
    Button indexMonitorBtn;

    @Bind(R.id.index_login)
    LinearLayout index_login;

    @Bind(R.id.ll_index_unlogin_show)
    LinearLayout ll_index_unlogin_show;

    @Bind(R.id.txt_index_padding)
    TextView txt_index_padding;

    @Bind(R.id.txt_index_also_padding)
    TextView txt_index_also_padding;

    @Bind(R.id.txt_index_top_padding)
    TextView txt_index_top_padding;

    @Bind(R.id.progress_index)
    ProgressBar progress_index;
    @Bind(R.id.txt_main_index_badge)
    TextView unDonePlanTaskCountTV;

    @Bind(R.id.rl_index_mask)
    RelativeLayout rl_index_mask;

    @Bind(R.id.rl_mask_left)
    RelativeLayout rl_mask_left;

    @Bind(R.id.rl_mask_right)
    RelativeLayout rl_mask_right;

    /**
     * onResume compares this with "keepState" to reopen the mask at its left step instead of the
     * full index mask.
     */
    String state = "";

    private HospitalPresenter presenter;
    /**
     * The hosting activity cast to BooleanResultCallback; it gets false when the mask appears and
     * true when hideMask ends it, so the activity must implement that interface.
     */
    private BooleanResultCallback host;


    /**
     * Supplies both today's completion percent for getItem and the daily statistics copied into
     * monitorState by the two detail clicks.
     */
    private PlanTaskManager statisticsRepo = new PlanTaskManager();

    /**
     * Written only by getItem; until the first call it is 0, so toMonitorDetail opens
     * MonitorDetailActivity.
     */
    double percent;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_index5;
    }

    @Override
    protected void initViews() {

        if(Build.VERSION.SDK_INT<21){//4.4版本的tab颜色与整体颜色一致，5.0以上状态栏是透明的，不需要撑高
            txt_index_padding.setVisibility(View.GONE);
            txt_index_also_padding.setVisibility(View.GONE);
            txt_index_top_padding.setVisibility(View.GONE);
        }else{
            //动态调整plantask顶部的状态栏撑起的间隔
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the platform dimension is not found, which makes the
            // height 0 and the offset below negative. If dpToPx(13) gives 39, a 72 px status bar
            // yields a 33 px offset.
            final int statusBarHeight = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The first spacer is pushed down with a top margin, while the other two get the same
            // amount as top padding.
            layoutParams.setMargins(0, statusBarHeight - DensityUtils.dpToPx(13), 0, 0);
            txt_index_padding.setLayoutParams(layoutParams);
            txt_index_also_padding.setPadding(0, statusBarHeight - DensityUtils.dpToPx(13), 0, 0);
            txt_index_top_padding.setPadding(0, statusBarHeight - DensityUtils.dpToPx(13), 0, 0);
        }
        presenter = new HospitalPresenter(this, getActivity());

        // These four pictures are looked up in the activity's layout, not in this fragment's
        // views, so they must exist there; a missing id would put null into the list.
        ArrayList<View> viewList = new ArrayList<>();
        viewList.add(getActivity().findViewById(R.id.pic_bad));
        viewList.add(getActivity().findViewById(R.id.pic_soso));
        viewList.add(getActivity().findViewById(R.id.pic_good));
        viewList.add(getActivity().findViewById(R.id.pic_excellent));
        doughnutView.setBgList(viewList);

        // The preference defaults to true, so the mask appears on every logged-in start until
        // hideMask stores false.
        if (HealthMgmtApplication.isLoggedIn() && SettingUtils.getBooleanPreference(getActivity(), "first_install_key", true)) {
            rl_index_mask.setVisibility(View.VISIBLE);
            host = (BooleanResultCallback) getActivity();
            host.onResult(false);
            presenter.addOnboardingTask();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The cast ties this fragment to MainActivity; when another tab is current, resuming
        // changes nothing.
        if (((MainActivity) getActivity()).getCurrentTabIndex() == 0) {
            if (!HealthMgmtApplication.isLoggedIn()) {//未登陆时
                new ArrayList<View>();
                getActivity().findViewById(R.id.pic_bad).setVisibility(View.INVISIBLE);
                getActivity().findViewById(R.id.pic_soso).setVisibility(View.INVISIBLE);
                getActivity().findViewById(R.id.pic_good).setVisibility(View.INVISIBLE);
                unDonePlanTaskCountTV.setVisibility(View.INVISIBLE);
                ll_index_unlogin_show.setVisibility(View.VISIBLE);
                index_login.setVisibility(View.GONE);
                indexMonitorBtn.setBackgroundResource(R.drawable.bg_index_login);
                indexMonitorBtn.setText("登录体验");
            } else {//已登录时
                // The spinner shown here is hidden either by the runnable that getItem posts or,
                // for code 404, by showError.
                progress_index.setVisibility(View.VISIBLE);
                MessageSender.sendServiceBroadcast(getContext(), ServiceAction.REFRESH_TASK_Notification.toString(), "");
                getActivity().findViewById(R.id.pic_bad).setVisibility(View.VISIBLE);
                getActivity().findViewById(R.id.pic_soso).setVisibility(View.VISIBLE);
                getActivity().findViewById(R.id.pic_good).setVisibility(View.VISIBLE);

                ll_index_unlogin_show.setVisibility(View.GONE);
                index_login.setVisibility(View.VISIBLE);
                // If the mask field was cleared by unbind, the left mask is looked up again in the
                // activity's views before it is shown.
                if (state.equals("keepState")) {//保持状态蒙版显示
                    if (rl_index_mask != null) {
                        rl_index_mask.setVisibility(View.GONE);
                    }
                    if (rl_mask_left == null) {
                        rl_mask_left = (RelativeLayout) getActivity().findViewById(R.id.rl_mask_left);
                    }
                    rl_mask_left.setVisibility(View.VISIBLE);
                }
                presenter.refresh();
            }
        }
    }

    @Override
    public void refresh() {
    }

    /**
     * pos is ignored; the percent is read again from the repository for the current date each
     * time.
     */
    @Override
    public void getItem(int pos) {
        // The answer may come back after the tab was left and the views unbound; the next resume
        // loads again.
        if (indexMonitorBtn == null) {
            return;
        }
        String progressInt;
        percent = statisticsRepo.getCompletionByDate(new Date()).getPercent();
        //设置评分状态
        if (null != doughnutView) {
            // The level text comes from HealthTips for the raw percent, so it is set before the
            // percent is split into the button text.
            doughnutView.setState(HealthTips.getScoreLevelText(percent));
        }
        if (percent < 100) {
            indexMonitorBtn.setBackgroundResource(R.drawable.bg_index_todo);
            // Example: percent 73.6 truncates to 73, giving "27" and the text "健康提升   +27分" of 11
            // chars. The spans cover 7–8 ("+"), 8–10 ("27") and 10–11 ("分").
            progressInt = (100 - (int) percent) + "";
            String textStart = "健康提升   ";
            String textMiddle = "+" + progressInt;
            String textEnd = "分";
            String text = textStart + textMiddle + textEnd;
            SpannableStringBuilder spannableText = new SpannableStringBuilder(text);
            // Span ranges: the "+" gets 12, the number 20 and "分" 10. These sizes are already
            // pixels after dpToPx, so the dip flag is false.
            spannableText.setSpan(new AbsoluteSizeSpan(DensityUtils.dpToPx(12), false), textStart.length(), textStart.length() + textMiddle.length() - progressInt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableText.setSpan(new AbsoluteSizeSpan(DensityUtils.dpToPx(20), false), textStart.length() + textMiddle.length() - progressInt.length(), textStart.length() + textMiddle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableText.setSpan(new AbsoluteSizeSpan(DensityUtils.dpToPx(10), false), text.length() - textEnd.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            indexMonitorBtn.setText(spannableText);
        } else {
            // A percent of 100 or more counts as complete and switches the button to the
            // record-viewing label.
            indexMonitorBtn.setBackgroundResource(R.drawable.bg_index_complete);
            indexMonitorBtn.setText("点击查看健康记录");
        }
        // Hides the spinner and sets the doughnut to the percent 300 ms later. The runnable checks
        // for views that were unbound in the meantime.
        new Handler().postDelayed(new IndexFragment3ProgressRunnable(this), 300L);
    }

    /**
     * Counts of 0 or below hide the badge; a positive count is shown as plain digits.
     */
    @Override
    public void showCount(int num) {
        if (unDonePlanTaskCountTV == null) {
            return;
        }
        if (num <= 0) {
            unDonePlanTaskCountTV.setVisibility(View.GONE);
        } else {
            unDonePlanTaskCountTV.setVisibility(View.VISIBLE);
            unDonePlanTaskCountTV.setText(num + "");
        }
    }

    @OnClick(R.id.rl_index_solution)
    void toHealthPlan() {
        // The plan screen gets an empty Bundle, while the monitor screen below gets null.
        startActivityWithBindPhone(HealthPlanActivity.class, new Bundle());
    }

    @OnClick(R.id.ll_health_monitor)
    void toHealthMonitor() {
        startActivityWithBindPhone(HealthMonitorActivity.class, null);
    }

    /**
     * The rocket button on the mask opens the detail screen. 800 ms later it puts the index mask
     * back at its left step with the right step hidden, so the onboarding continues when the user
     * returns.
     */
    @OnClick(R.id.btn_mask_rocket)
    void toDetail() {
        Bundle bundle = new Bundle();
        PlanTaskStatistics statistics = statisticsRepo.getPlanTaskStatistics(new Date());
        if (statistics != null) {
            // When today has no statistics, monitorState keeps whatever an earlier click stored,
            // or stays a fresh MonitorState, and that is what the bundle carries.
            monitorState.setTime(DateUtils.formatMonthDay(statistics.getDate()));
            monitorState.setDate(statistics.getDate());
            monitorState.setWeek(statistics.getWeekCN());
            monitorState.setScore(statistics.getScore());
        }
        bundle.putSerializable("BUNDLE_KEY_MONITOR_DETAIL", monitorState);

        startActivityWithBindPhone(MonitorDetailActivity.class, bundle);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (rl_index_mask != null) {
                    rl_index_mask.setVisibility(View.VISIBLE);
                }
                if (rl_mask_right != null) {
                    rl_mask_right.setVisibility(View.GONE);
                }
                if (rl_mask_left == null) {
                    rl_mask_left = (RelativeLayout) getActivity().findViewById(R.id.rl_mask_left);
                }
                rl_mask_left.setVisibility(View.VISIBLE);
            }
        }, 800L);

    }

    /**
     * One instance is shared by toDetail and toMonitorDetail and refilled on each click, not
     * created per click.
     */
    MonitorState monitorState = new MonitorState();

    @OnClick(R.id.btn_index_monitor)
    void toMonitorDetail() {
        Bundle bundle = new Bundle();
        PlanTaskStatistics statistics = statisticsRepo.getPlanTaskStatistics(new Date());
        if (statistics != null) {
            monitorState.setTime(DateUtils.formatMonthDay(statistics.getDate()));
            monitorState.setDate(statistics.getDate());
            monitorState.setWeek(statistics.getWeekCN());
            monitorState.setScore(statistics.getScore());
        }
        bundle.putSerializable("BUNDLE_KEY_MONITOR_DETAIL", monitorState);
        // percent is the value from the last getItem, not a fresh read, so the destination follows
        // what the button currently shows.
        if (percent < 100) {//当未完成健康管理时
            startActivityWithBindPhone(MonitorDetailActivity.class, bundle);
        } else {//当完成健康管理时，默认跳转到健康打卡
            startActivityWithBindPhone(HealthMonitorActivity.class, null);
        }
    }

    /**
     * Empty on purpose, as the existing comments say; the handlers exist so the mask layers
     * capture taps.
     */
    @OnClick(R.id.rl_index_mask)
    void toIndexMask() {//点击蒙版无效
    }

    @OnClick(R.id.rl_mask_left)
    void toLeftMask() {//点击蒙版无效
    }

    @OnClick(R.id.rl_mask_right)
    void toRightMask() {//点击蒙版无效
    }

    /**
     * Moves the onboarding from the left mask to the right mask.
     */
    @OnClick(R.id.img_mask_index_left)
    void showRightMask() {
        if (rl_mask_left != null) {
            rl_mask_left.setVisibility(View.GONE);
        }
        rl_mask_right.setVisibility(View.VISIBLE);
    }

    /**
     * Storing false stops initViews from showing the mask again, and onResult(true) tells the host
     * the mask is gone.
     */
    @OnClick(R.id.img_mask_index_right)
    void hideMask() {
        SettingUtils.savePreference(getActivity(), "first_install_key", false);
        host = (BooleanResultCallback) getActivity();
        host.onResult(true);
        if (rl_mask_right != null) {
            rl_mask_right.setVisibility(View.GONE);
        }
    }


    /**
     * Only code 404 acts here: the spinner is hidden after 2200 ms, with a null check because the
     * views may be unbound by then.
     */
    @Override
    public void showError(int code, String errorMessage) {
        if (code == 404) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (progress_index != null) {
                        progress_index.setVisibility(View.GONE);
                    }
                }
            }, 2200L);
        }
    }

    @Override
    public void showMessage3(String message) {

    }

    @Override
    public void setLoading(boolean on) {

    }
}
