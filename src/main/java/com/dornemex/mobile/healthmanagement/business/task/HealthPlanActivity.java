/*
 * Lists plan tasks in a RecyclerView with pull-to-refresh, load-more and a footer, filled by a
 * PlanTaskPresenter that initViews creates and asks to load once. The presenter passes back the
 * adapter through showPlanTaskList and a chosen task through showPlanTask. showPlanTask skips
 * header rows and opens either a web page or PlanDetailActivity, both with request code 1.
 * Encyclopedia web tasks are signed as done before opening, and a broadcast tells the service.
 * Other tasks are marked done through the presenter when a screen returns OK with a planTaskId.
 */
package com.dornemex.mobile.healthmanagement.business.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.base.activity.BaseBackToolBarActivity;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskManager;
import com.dornemex.mobile.healthmanagement.business.task.list.PlanTaskPresenter;
import com.dornemex.mobile.healthmanagement.business.task.view.PlanTaskView;
import com.dornemex.mobile.healthmanagement.business.web.CommonWebActivity;
import com.dornemex.mobile.healthmanagement.model.response.plantask.PlanTask;
import com.dornemex.mobile.healthmanagement.service.ServiceAction;
import com.dornemex.mobile.healthmanagement.utils.MessageSender;
import com.dornemex.mobile.healthmanagement.widget.divider.ListDividerDecoration;
import com.dornemex.mobile.healthmanagement.widget.xrecyclerview.XRecyclerView;

/**
 * 健康计划列表
 */
public class HealthPlanActivity extends BaseBackToolBarActivity implements PlanTaskView {

    PlanTaskPresenter healthPlanPresenter;
    /**
     * Used only in showPlanTask, to record an encyclopedia task as done before its page opens.
     */
    private PlanTaskManager taskStatusChecker = new PlanTaskManager();

    @Bind(R.id.recy_health_plan_list)
    XRecyclerView mRecyView;

    private LinearLayoutManager layoutManager;


    @Override
    protected String getToolbarTitle() {
        return "健康计划";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_health_plan;
    }

    @Override
    protected void initData(Bundle bundle) {
    }

    @Override
    protected void initViews() {
        healthPlanPresenter = new PlanTaskPresenter(this, this);
        initRecyclerView();
        healthPlanPresenter.loadPlanTasks();
    }

    private void initRecyclerView() {
        mRecyView.setLayoutManager(new LinearLayoutManager(this));
        layoutManager = (LinearLayoutManager) mRecyView.getLayoutManager();

        mRecyView.setPullRefreshEnabled(true);
        mRecyView.setLoadingMoreEnabled(true);
        mRecyView.setHasFixedSize(true);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the layout attributes on the root of recy_foot are not
        // turned into layout params at inflation.
        View footView = layoutInflater.inflate(R.layout.recy_foot, null);
        mRecyView.addFootView(footView);
        mRecyView.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL));
    }

    /**
     * Posts HealthPlanRefreshTask to run 1000 ms later on the looper of the calling thread; each
     * call posts a separate task.
     */
    final void refreshDelayed() {
        new Handler().postDelayed(new HealthPlanRefreshTask(this), 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, replacing any listener installed earlier.
        mRecyView.setLoadingListener(new HealthPlanRecyclerListener(this));
    }

    @Override
    public void showPlanTaskList(SimpleRecyclerAdapter<PlanTask> adapter) {
        mRecyView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result is handled whatever the request code; results that are not OK, or that
        // lack a planTaskId extra, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            Bundle resultBundle = data.getExtras();
            String planTaskId = resultBundle.getString("planTaskId");
            if (planTaskId != null) {
                // The status string DONE matches the one used when signing encyclopedia tasks in
                // showPlanTask.
                healthPlanPresenter.markTaskDone(planTaskId, "DONE");
            }
        }
    }

    @Override
    public void showPlanTask(Object planTaskObj) {
        PlanTask planTask = (PlanTask) planTaskObj;
        // Header rows open nothing.
        if (!planTask.isHeader()) {
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_KEY_PLAN_DETAIL_ID", planTask.getPlanTaskId());
            // With the constant first, a null render type falls through to PlanDetailActivity
            // instead of throwing.
            if ("WEBVIEW".equals(planTask.getRenderType())) {
                // encyclopedia tasks are marked done as soon as they are opened
                if (planTask.getPlanType().equals("ENCYCLOPEDIA")) {
                    String planTaskId = planTask.getPlanTaskId();
                    // The broadcast goes out only if the local sign succeeds; either way the page
                    // still opens.
                    boolean signResult = taskStatusChecker.signPlanTask(planTaskId, "DONE");
                    if (signResult) {
                        bundle.putString("planTaskId", planTaskId);
                        bundle.putString("status", "DONE");
                        // This bundle is later passed to CommonWebActivity as well, so planTaskId
                        // and status travel with the web launch too.
                        MessageSender.sendServiceBroadcast(this, ServiceAction.SIGN_TASK.toString(), bundle);
                    }
                }
                bundle.putString("BUNDLE_KEY_PLAN_ID", planTask.getPlanTaskId());
                // The URL is the configured web base plus /planTask/getPlanTaskWebDetail, with the
                // login ticket and task id appended as query parameters without encoding.
                bundle.putString("BUNDLE_KEY_URL", HealthMgmtApplication.getFunctionConfig().getWebUrl() + "/planTask/getPlanTaskWebDetail?ticket=" + HealthMgmtApplication.getTicket() + "&planTaskId=" + planTask.getPlanTaskId());
                startLoginCheckedActivityForResult(CommonWebActivity.class, 1, bundle);
            } else {
                // Non-web tasks open PlanDetailActivity with only the detail id in the bundle.
                openActivityForResult(PlanDetailActivity.class, 1, bundle);
            }
        }
    }

}
