/*
 * Builds the same seven daily completion entries as WeekStatisticsAscCallable but newest first,
 * with today at index 0 and six days ago at index 6. Each entry carries the date, completion
 * percent, had-task flag and weekday names, and call() returns the list inside a BaseDataResponse.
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

class WeekStatisticsDescCallable implements Callable
{

    final PlanTaskManager manager;

    WeekStatisticsDescCallable(PlanTaskManager planTaskManager)
    {
        super();
        this.manager = planTaskManager;
    }

    public BaseDataResponse<List<PlanTaskStatistics>> buildWeekStatisticsDesc()
    {
        List<PlanTaskStatistics> list = new ArrayList<>(7);
        DateUtils.currentDate();
        // Offsets go 0, -1, ..., -6, giving exactly seven entries; changing the start or the bound
        // changes which end of the list today sits on and how many days are covered.
        for(int i = 0; i >= -6; i--)
        {
            Date date = DateUtils.daysFromToday(i);
            PlanTaskStatistics planTaskstatistics = new PlanTaskStatistics();
            planTaskstatistics.setDate(date);
            PerCompleted perCompleted=manager.getCompletionByDate(date);
            // The percent and the had-task flag come from the same PerCompleted, so both fields
            // describe one lookup for that date.
            planTaskstatistics.setScore(perCompleted.getPercent());
            planTaskstatistics.setHadPlanTask(perCompleted.isHadPlanTask());
            planTaskstatistics.setWeekCN(DateUtils.getWeekdayName(date));
            planTaskstatistics.setShortWeekCN(DateUtils.getWeekdayShort(date));
            list.add(planTaskstatistics);
        }
        
        BaseDataResponse<List<PlanTaskStatistics>> baseDataResponse = new BaseDataResponse<>();
        baseDataResponse.setData(list);
        return baseDataResponse;
    }

    @Override
    public Object call()
        throws Exception
    {
        return buildWeekStatisticsDesc();
    }

   
}
