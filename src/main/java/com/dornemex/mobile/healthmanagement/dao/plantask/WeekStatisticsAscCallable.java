/*
 * Builds seven daily completion entries for the past week, from six days ago up to today. Each
 * entry holds the date, the manager's completion percent for that day, whether any plan task
 * existed, and the long and short weekday names. call() returns the list inside a
 * BaseDataResponse.
 */
package com.dornemex.mobile.healthmanagement.dao.plantask;

import com.dornemex.mobile.healthmanagement.model.dto.PerCompleted;
import com.dornemex.mobile.healthmanagement.model.dto.PlanTaskStatistics;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

class WeekStatisticsAscCallable implements Callable
{

    final PlanTaskManager manager;

    WeekStatisticsAscCallable(PlanTaskManager planTaskManager)
    {
        super();
        this.manager = planTaskManager;
    }

    /**
     * 最近七天的计划任务统计，按日期从早到晚排列
     */
    public BaseDataResponse<List<PlanTaskStatistics>> buildWeekStatistics()
    {
        List<PlanTaskStatistics> list = new ArrayList<>(7);
        DateUtils.currentDate();
        // i is the day offset from today and runs -6, -5, ..., 0, adding one entry per pass, so
        // the list ends up oldest first with today last.
        int i = -6;
        do
        {
            // This is the only exit from the loop: once i reaches 1, all seven offsets from -6
            // through 0 are done, and the filled list is returned.
            if(i > 0)
            {
                BaseDataResponse<List<PlanTaskStatistics>> baseDataResponse = new BaseDataResponse<>();
                baseDataResponse.setData(list);
                return baseDataResponse;
            }
            Date date = DateUtils.daysFromToday(i);
            PlanTaskStatistics planTaskStatistics = new PlanTaskStatistics();
            planTaskStatistics.setDate(date);
            // Each day costs one getCompletionByDate call, so every build makes seven lookups.
            PerCompleted perCompleted = manager.getCompletionByDate(date);
            planTaskStatistics.setScore(perCompleted.getPercent());
            planTaskStatistics.setHadPlanTask(perCompleted.isHadPlanTask());
            planTaskStatistics.setWeekCN(DateUtils.getWeekdayName(date));
            planTaskStatistics.setShortWeekCN(DateUtils.getWeekdayShort(date));
            list.add(planTaskStatistics);
            i++;
        } while(true);
    }

    @Override
    public Object call()
        throws Exception
    {
        return buildWeekStatistics();
    }
}
