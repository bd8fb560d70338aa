/*
 * Shows the health monitoring screen: a list whose header holds score texts and a histogram, with
 * an empty layout shown instead when there is no average score. initViews creates a
 * WeekMonitorPresenter, builds the header and list, and asks the presenter to load statistics. The
 * presenter then calls back showMonitorState, addItems and getItem to fill the screen. Tapping a
 * non-header row opens MonitorDetailActivity for a result. A returned review value of "true" makes
 * onResume load the statistics again.
 */
package com.dornemex.mobile.healthmanagement.business.monitor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.business.monitor.overview.WeekMonitorPresenter;
import com.dornemex.mobile.healthmanagement.business.monitor.view.MonitorView;
import com.dornemex.mobile.healthmanagement.business.monitor.view.MyHistogramView;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskManager;
import com.dornemex.mobile.healthmanagement.model.dto.PlanTaskStatistics;
import com.dornemex.mobile.healthmanagement.model.response.task.MonitorState;
import com.dornemex.mobile.healthmanagement.widget.decoration.DividerItemDecoration;
import com.dornemex.mobile.healthmanagement.widget.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 健康监控Activity
 */
public class HealthMonitorActivity extends BaseBackToolBarActivity implements MonitorView {

    @Bind(R.id.recy_health_monitor)
    XRecyclerView recyclerView;
    @Bind(R.id.ll_empty_monitor)
    LinearLayout emptyView;
    @Bind(R.id.btn_empty_monitor)
    Button btn_empty_monitor;

    TextView loginText;
    TextView avgGradeText;
    TextView gradeHighText;
    TextView avgGradeView;
    MyHistogramView histogramView;

    private View histogramHeader;
    private LayoutInflater inflater;
    private WeekMonitorPresenter presenter;

    private PlanTaskManager statisticsHelper = new PlanTaskManager();

    private double latestScore = -1;
    /**
     * Set from the detail screen's result and checked in onResume; empty means no reload.
     */
    private String reviewResult = "";

    @Override
    protected String getToolbarTitle() {
        return "健康监控";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_health_monitor;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        // Order matters: initHeaderView sets inflater and histogramHeader, which initRecyclerView
        // uses. The header views must also exist before statistics arrive and are written into
        // them.
        presenter = new WeekMonitorPresenter(this, this);
        initHeaderView();
        initRecyclerView();
        presenter.loadStatistics();
    }

    private void initHeaderView() {
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The header is inflated once and kept, so repeated calls reuse the same view.
        if (histogramHeader == null) {
            histogramHeader = inflater.inflate(R.layout.include_histogram, null);
        }

        loginText = (TextView) histogramHeader.findViewById(R.id.txt_health_monitor_login);
        avgGradeText = (TextView) histogramHeader.findViewById(R.id.txt_health_monitor_avg_grade);
        gradeHighText = (TextView) histogramHeader.findViewById(R.id.txt_health_monitor_gradehigh);
        avgGradeView = (TextView) histogramHeader.findViewById(R.id.txt_avg_grade);
        histogramView = (MyHistogramView) histogramHeader.findViewById(R.id.myHistogramView);

        emptyView.setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setPullRefreshEnabled(false);
        // Pull-to-refresh and load-more are off, so the list changes only when the presenter
        // supplies data.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        View footer = inflater.inflate(R.layout.recy_foot, null);
        recyclerView.addHeaderView(histogramHeader);
        recyclerView.addFootView(footer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume when the detail screen returns, so a "true" result
        // is seen here. Clearing it afterwards makes the reload happen once per returned result.
        if (reviewResult.equals("true")) {
            presenter.loadStatistics();
        }

        reviewResult = "";
    }

    @Override
    public void showMonitorState(SimpleRecyclerAdapter<MonitorState> adapter) {
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showResult(Object o) {
        MonitorState monitorState = (MonitorState) o;
        // Header rows are ignored. Other rows are passed whole as a Serializable extra, with
        // request code 1.
        if (!monitorState.isHeader()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("BUNDLE_KEY_MONITOR_DETAIL", monitorState);
            openActivityForResult(MonitorDetailActivity.class, 1, bundle);
        }
    }

    @Override
    public void getItem(int code) {
        super.getItem(code);
        // A zero or negative average counts as no data: the list is hidden and the empty layout's
        // button gets a listener bound to this activity.
        if (presenter.averageScore <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            btn_empty_monitor.setOnClickListener(new ToHealthPlanListener(this));
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // intValue truncates, so a score of 87.6 shows as "87分".
            setGradeHigh(presenter.maxScore.intValue() + "分");
            setAvgGrade(presenter.averageScore.intValue() + "分");
            avgGradeView.setText("" + presenter.averageScore.intValue());
            loginText.setText(presenter.planTaskCount + "天");
            Handler handler = new Handler();
            // The runnable runs 600 ms later on the looper of the thread that called getItem, so
            // it acts on this activity only after that delay.
            handler.postDelayed(new RefreshMonitorRunnable(this), 600L);
        }

    }

    public void setAvgGrade(String avgScore) {
        this.avgGradeText.setText(avgScore);
    }

    public void setGradeHigh(String maxScore) {
        this.gradeHighText.setText(maxScore);
    }

    @Override
    public void addItems(List<PlanTaskStatistics> planTaskStatisticsesData) {
        // Hands the statistics list straight to the histogram in the header.
        histogramView.setData(planTaskStatisticsesData);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only a RESULT_OK return changes reviewResult; any other result leaves it empty, so
            // onResume does not reload.
            reviewResult = data.getStringExtra("BUNDLE_KEY_REVIEW");
        }

    }
}
