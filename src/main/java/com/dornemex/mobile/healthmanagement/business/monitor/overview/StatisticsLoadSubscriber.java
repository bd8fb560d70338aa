/*
 * Turns the weekly statistics history into list rows. It stores the raw list on the presenter and
 * drops trailing days without plan tasks. It then builds the rows with a "本周" header first and an
 * "上周" header before a Sunday entry. Along the way it updates the presenter's average, maximum and
 * task-day count before showing or refilling the adapter.
 */
package com.dornemex.mobile.healthmanagement.business.monitor.overview;

import com.dornemex.mobile.healthmanagement.base.mvp.BaseObserver;
import com.dornemex.mobile.healthmanagement.business.monitor.view.MonitorView;
import com.dornemex.mobile.healthmanagement.model.dto.PlanTaskStatistics;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.model.response.task.MonitorState;
import com.dornemex.mobile.healthmanagement.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

class StatisticsLoadSubscriber extends BaseObserver<BaseDataResponse<List<PlanTaskStatistics>>, MonitorView> {

    final WeekMonitorPresenter presenter;

    StatisticsLoadSubscriber(WeekMonitorPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseDataResponse<List<PlanTaskStatistics>> value) {
        List<MonitorState> list = new ArrayList<>();
        Double sum = 0D;

        // The presenter keeps this same list, and the trimming below removes items from it in
        // place. For example, days [task, task, none, none] become [task, task]. If no day has a
        // task, the list ends up empty and only the header is shown.
        presenter.statistics = value.getData();

        // drop trailing days that have no plan task
        for (int i = presenter.statistics.size() - 1; i >= 0; i--) {
            PlanTaskStatistics statistics = presenter.statistics.get(i);
            if (statistics.isHadPlanTask()) {
                break;
            } else {
                presenter.statistics.remove(i);
            }
        }

        list.add(presenter.createHeader("本周"));

        int pn = 0;
        for (PlanTaskStatistics statistics : presenter.statistics) {
            if (statistics.isHadPlanTask()) {
                pn++;
                sum += statistics.getScore();
                // Ends equal to the number of days that have plan tasks. It is left unchanged when
                // there are none.
                presenter.planTaskCount = pn;
            }

            // Covers every day, task or not. maxScore is never reset here, so it holds the highest
            // score seen across all loads.
            if (statistics.getScore() > presenter.maxScore) {
                presenter.maxScore = statistics.getScore();
            }

            MonitorState state = new MonitorState();
            state.setTime(DateUtils.formatMonthDay(statistics.getDate()));
            state.setDate(statistics.getDate());
            state.setWeek(statistics.getWeekCN());
            state.setScore(statistics.getScore());
            // a Sunday entry starts the previous week, unless today is Sunday
            if ("周日".equals(statistics.getWeekCN()) && !DateUtils.getWeekdayName(DateUtils.daysFromToday(0)).equals("周日")) {
                list.add(presenter.createHeader("上周"));
            }
            list.add(state);
        }
        // The average is taken over plan-task days only; scores 80 and 60 on two task days give
        // 70. With no plan-task day the average is 0, which shows the empty view.
        presenter.averageScore = pn > 0 ? sum / pn : 0D;

        presenter.view.getItem(1);
        // The first response builds the adapter; later responses clear and refill it.
        if (presenter.adapter == null) {
            presenter.setupAdapter(list);
        } else {
            presenter.adapter.clear();
            presenter.adapter.addItems(list);
        }
    }

    /**
     * A failed request leaves the rows and scores unchanged. Loading is still hidden in onFinally.
     */
    @Override
    protected void onFail(int code, String message) {
    }

    @Override
    protected void onFinally() {
        super.onFinally();
        presenter.view.hideLoading();
    }
}
