/*
 * Drives the week monitor screen. It fires two statistics requests, builds the header and day row
 * list, and keeps the scores and adapter that its subscriber and adapter classes read and write
 * directly.
 */
package com.dornemex.mobile.healthmanagement.business.monitor.overview;

import android.content.Context;

import com.dornemex.mobile.healthmanagement.base.adapter.MultiItemTypeSupport;
import com.dornemex.mobile.healthmanagement.base.adapter.SimpleRecyclerAdapter;
import com.dornemex.mobile.healthmanagement.base.mvp.BasePresenter;
import com.dornemex.mobile.healthmanagement.business.monitor.view.MonitorView;
import com.dornemex.mobile.healthmanagement.dao.plantask.PlanTaskManager;
import com.dornemex.mobile.healthmanagement.model.dto.PlanTaskStatistics;
import com.dornemex.mobile.healthmanagement.model.response.task.MonitorState;

import java.util.List;

public class WeekMonitorPresenter extends BasePresenter<MonitorView> {

    /**
     * Written by StatisticsLoadSubscriber after the history loads.
     */
    public Double averageScore = 0D;
    public Double maxScore = 0D;
    public int planTaskCount = 0;
    SimpleRecyclerAdapter<MonitorState> adapter;
    /**
     * Holds the history list that StatisticsLoadSubscriber trims in place.
     */
    List<PlanTaskStatistics> statistics;
    MonitorView view = getView();
    private PlanTaskManager repository;

    public WeekMonitorPresenter(MonitorView view, Context context) {
        super(view, context);
        repository = new PlanTaskManager();
    }

    /**
     * Wires the type provider, adapter and click listener together, then shows them.
     */
    void setupAdapter(List<MonitorState> list) {
        MultiItemTypeSupport<MonitorState> support = new MonitorStateTypeProvider(this);
        adapter = new MonitorStateAdapter(this, getContext(), support, list);
        adapter.setOnItemClickListener(new MonitorStateClickListener(this));
        view.showMonitorState(adapter);
    }

    /**
     * Header rows carry only a title. Their date and score fields stay unset.
     */
    MonitorState createHeader(String headerTitle) {
        MonitorState state = new MonitorState();
        state.setHeader(true);
        state.setHeaderTitle(headerTitle);
        return state;
    }

    /**
     * Both requests start independently. Only the history subscriber hides the loading indicator,
     * in its onFinally.
     */
    public void loadStatistics() {
        view.showLoading();
        subscribe(repository.fetchPlanTaskStatistics(), new StatisticsSubscriber(this));

        subscribe(repository.fetchPlanTaskStatisticsHistory(), new StatisticsLoadSubscriber(this));
    }


}
