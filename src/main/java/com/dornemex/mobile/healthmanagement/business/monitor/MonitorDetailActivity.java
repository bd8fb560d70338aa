/*
 * Shows one day's health monitor detail: the day's score on a doughnut chart with a tip text, and
 * that day's plan tasks in a list. A DailyTaskPresenter loads the tasks and calls back
 * showPlanTask, showResult and showError through PlanTaskView. getToolbarTitle and onResume both
 * need the MonitorState that initData reads from the launch bundle. Each onResume takes the score
 * from the locally stored completion for that date. Only when that score has changed does onResume
 * redraw the chart and reload the tasks, and after the first redraw it also returns RESULT_OK with
 * a review flag. First-install guide masks are shown and hidden by delayed runnables.
 */
package com.dornemex.mobile.healthmanagement.business.monitor;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity;
import com.dornemex.mobile.healthmanagement.business.monitor.overview.DailyTaskPresenter;
import com.dornemex.mobile.healthmanagement.business.monitor.view.DoughnutView;
import com.dornemex.mobile.healthmanagement.business.monitor.view.PlanTaskView;
import com.dornemex.mobile.healthmanagement.business.task.PlanDetailActivity;
import com.dornemex.mobile.healthmanagement.business.web.CommonWebActivity;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskManager;
import com.dornemex.mobile.healthmanagement.model.dto.PerCompleted;
import com.dornemex.mobile.healthmanagement.model.response.plantask.PlanTask;
import com.dornemex.mobile.healthmanagement.model.response.task.MonitorState;
import com.dornemex.mobile.healthmanagement.tips.HealthTips;
import com.dornemex.mobile.healthmanagement.utils.CollectionUtils;
import com.dornemex.mobile.healthmanagement.utils.DensityUtils;
import com.dornemex.mobile.healthmanagement.utils.SettingUtils;
import com.dornemex.mobile.healthmanagement.widget.decoration.DividerItemDecoration;
import com.dornemex.mobile.healthmanagement.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class MonitorDetailActivity extends BaseBackToolBarActivity implements PlanTaskView {

    @Bind(R.id.recy_monitor_detail)
    XRecyclerView recyclerView;
    @Bind(R.id.rl_empty_task)
    RelativeLayout emptyRl;
    @Bind(R.id.rl_monitor_mask_toDetail)
    RelativeLayout rl_monitor_mask_toDetail;
    private MonitorState monitorState;
    @Bind(R.id.rl_mask_score)
    RelativeLayout rl_mask_score;
    @Bind(R.id.doughnutView)
    DoughnutView doughnutView;
    @Bind(R.id.txt_monitor_detail_state)
    TextView monitorDetailStateTV;
    @Bind(R.id.toolbar_padding)
    TextView toolbar_padding;
    /**
     * Created in initRecyclerView; onResume sets its click listener, so initRecyclerView must run
     * before the first resume.
     */
    private View footerView;
    /**
     * Score shown last; -1 makes the first onResume redraw unless the score itself is -1.
     */
    private double lastPercent = -1;
    /**
     * Counts redraws in onResume; once above zero, a further score change is reported through
     * setResult.
     */
    private int updateCount = 0;

    private DailyTaskPresenter presenter;
    private LayoutInflater inflater;
    /**
     * Local task store queried by date for the day's completion and its undone tasks.
     */
    private PlanTaskManager completedStore = new PlanTaskManager();

    @Override
    protected String getToolbarTitle() {
        // Title is the time, two spaces, then the week day; needs monitorState from initData.
        return monitorState.getTime() + "  " + monitorState.getWeek();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_monitor_detail;
    }

    @Override
    protected void initData(Bundle args) {
        // A missing entry leaves monitorState null, and getToolbarTitle and onResume both
        // dereference it.
        monitorState = (MonitorState) args.getSerializable("BUNDLE_KEY_MONITOR_DETAIL");
    }

    @Override
    protected void initViews() {
        Window window = getWindow();
        // With translucent bars the layout draws under the status bar, which is why the padding
        // view below is adjusted.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Below API 21 the padding view is removed; from 21 on, its top margin follows the real
        // status bar height.
        if (Build.VERSION.SDK_INT < 21) {
            toolbar_padding.setVisibility(View.GONE);
        } else {
            //动态设置状态栏高度
            int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = 0;
            // getIdentifier returns 0 when the dimen is not found, which leaves the height at 0.
            if (identifier > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(identifier);
            }
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // If dpToPx(13) returns 39, a 72px status bar gives a 33px top margin; a bar shorter
            // than that value gives a negative margin.
            params1.setMargins(0, statusBarHeight - DensityUtils.dpToPx(13), 0, 0);
            toolbar_padding.setLayoutParams(params1);
        }
        presenter = new DailyTaskPresenter(this, this);
        // Must run before initRecyclerView, which inflates the footer with the inflater set here.
        onReset();
        initRecyclerView();
        // Stays hidden until onResume or showError decides whether the day has tasks.
        emptyRl.setVisibility(View.GONE);

        // Score-level images passed to the doughnut view in the order bad, so-so, good, excellent.
        ArrayList<View> list = new ArrayList<>();
        list.add(findViewById(R.id.pic_bad));
        list.add(findViewById(R.id.pic_soso));
        list.add(findViewById(R.id.pic_good));
        list.add(findViewById(R.id.pic_excellent));
        doughnutView.setBgList(list);



        // The flag defaults to true, so a device without the preference shows the detail guide
        // mask.
        if (SettingUtils.getBooleanPreference(this, "first_install_key", true)) {
            rl_monitor_mask_toDetail.setVisibility(View.VISIBLE);
        }
    }

    private void onReset() {
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
    }
    /**
     * 初始化页面
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        // Pull-to-refresh and load-more are off; the list changes only when the presenter delivers
        // an adapter.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setHasFixedSize(true);

        // With a null parent, the layout params of the footer XML's root are not applied.
        footerView = inflater.inflate(R.layout.recy_footer,null);
        recyclerView.addFootView(footerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        double percent;
        // A stored completion for the date takes precedence over the score carried in the
        // MonitorState, so progress made on other screens shows on return.
        PerCompleted completion = completedStore.getCompletionByDate(monitorState.getDate());
        if (completion != null) {
            percent=completion.getPercent();
        } else {
            percent = monitorState.getScore();
        }
        // Exact comparison: 40 then 40 skips this block, while 40 then 60 reloads and, because
        // updateCount is 1, sets the result.
        if (lastPercent != percent) {
            if (updateCount > 0) {
                Intent intent = new Intent();
                intent.putExtra("BUNDLE_KEY_REVIEW", "true");
                setResult(RESULT_OK, intent);
            }
            presenter.loadTasksForDay(monitorState);
            doughnutView.setState(HealthTips.getScoreLevelText(percent));
            monitorDetailStateTV.setText(HealthTips.getRandomTip(percent));
            // The chart value is set 600 ms later, and the runnable skips it if the view has been
            // unbound by then.
            new Handler().postDelayed(new DoughnutValueRunnable(this,percent), 600);
            updateCount++;
        }
        // The empty view is decided on every resume from the undone tasks for the date, even when
        // the score is unchanged.
        if (CollectionUtils.isEmpty(completedStore.getUndonePlanTasksByDate(monitorState.getDate()))) {
            emptyRl.setVisibility(View.VISIBLE);
            recyclerView.getEmptyView();
        }else {
            emptyRl.setVisibility(View.GONE);
        }
        // A new listener is set on each resume and replaces the previous one.
        footerView.setOnClickListener(new ToHealthPlanClickListener(this));
        // Stored after the comparison, so the next resume compares against this score.
        lastPercent=percent;
    }

    @OnClick(R.id.temp_rl_mask_monitor_top)
    void toMonitorTop() {
    }

    @OnClick(R.id.rl_mask_bottom)
    void toMonitorBottpm() {
    }

    @OnClick(R.id.rl_mask_score)
    void toNull() {
    }

    @OnClick(R.id.img_mask_toIndex)
    void toIndex() {
        finish();
        // finish only requests closing; 600 ms later the runnable hides the score mask if that
        // view is still bound.
        new Handler().postDelayed(new HideScoreMaskRunnable(this), 600);
    }

    @Override
    public void showPlanTask(SimpleRecyclerAdapter<PlanTask> adapter) {
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showResult(Object result) {
        // The presenter passes the tapped task as an Object; a value that is not a PlanTask throws
        // ClassCastException here.
        PlanTask planTask = (PlanTask) result;
        Bundle args = new Bundle();
        args.putString("BUNDLE_KEY_PLAN_DETAIL_ID", planTask.getPlanTaskId());
        // WEBVIEW tasks open a web page whose URL joins the configured base URL, the application's
        // ticket and the task id; every other render type opens PlanDetailActivity, and both
        // screens get the task id in the bundle.
        if ("WEBVIEW".equals(planTask.getRenderType())) {
            args.putString("BUNDLE_KEY_URL", HealthMgmtApplication.getFunctionConfig().getWebUrl() + "/planTask/getPlanTaskWebDetail?ticket=" + HealthMgmtApplication.getTicket() + "&&planTaskId=" + planTask.getPlanTaskId());
            startLoginCheckedActivity(CommonWebActivity.class, args);
        } else {
            openActivityWithBundle(PlanDetailActivity.class, args);
        }
        // While the first-install flag is set, the score mask appears 400 ms later, and the same
        // runnable hides the detail guide mask.
        if (SettingUtils.getBooleanPreference(this, "first_install_key", true)) {
            new Handler().postDelayed(new ShowScoreMaskRunnable(this), 400);
        }
    }

    @Override
    public void getItem(int strId) {
        super.getItem(strId);
        emptyRl.setVisibility(View.GONE);
    }

    @Override
    public void showError(int type, String msg) {
        super.showError(type, msg);
        // Runs after the base class has handled the error, so a failed load shows the empty view.
        emptyRl.setVisibility(View.VISIBLE);
        recyclerView.getEmptyView();
    }
}
