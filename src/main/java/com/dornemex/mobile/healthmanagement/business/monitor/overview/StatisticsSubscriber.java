/*
 * Passes the current plan task statistics from the first of the two statistics requests straight
 * to the view's addItems. Failures are ignored, and it does not hide the loading indicator.
 */
package com.dornemex.mobile.healthmanagement.business.monitor.overview;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.monitor.view.MonitorView;
import com.dornemex.mobile.healthmanagement.model.dto.PlanTaskStatistics;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;

import java.util.List;

class StatisticsSubscriber extends BaseObserver<BaseDataResponse<List<PlanTaskStatistics>>, MonitorView> {

    final WeekMonitorPresenter presenter;

    StatisticsSubscriber(WeekMonitorPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseDataResponse<List<PlanTaskStatistics>> value) {
        // The data list is handed over as returned, with no filtering or trimming.
        List<PlanTaskStatistics> data = value.getData();
        presenter.view.addItems(data);
    }

    /**
     * Left empty, so a failed request changes nothing on screen.
     */
    @Override
    protected void onFail(int code, String message) {
    }
}
