package com.dornemex.mobile.healthmanagement.dao.plantask;

import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.model.dto.PlanTaskStatistics;
import com.dornemex.mobile.healthmanagement.model.response.plantask.CommonPlanTask;

import java.util.Date;
import java.util.List;

/**
 * @Description: 数据访问对象
 */

public interface PlanTaskDataSource {

    /**
     * 获取数据库中最近添加的PlanTaskTable
     *
     * @return
     */
    SyncRecord getNewestPlanTask();


    /**
     * 通过planTaskId获取指定的计划任务
     *
     * @param planTaskId
     * @return
     */
    SyncRecord getPlanTaskById(String planTaskId);


    /**
     * 保存计划任务到本地数据库
     *
     * @param planTask
     * @return
     */
    boolean savePlanTask(CommonPlanTask planTask);


    /**
     * 获取到的计划任务状态没有上传到服务器的
     *
     * @return
     */
    List<SyncRecord> getUnreportedPlanTasks();


    /**
     * 将本地的计划任务设置为已经上传到服务器
     *
     * @param planTasks
     */
    void markPlanTasksDone(List<SyncRecord> planTasks);


    /**
     * 判断指定的日期当天，所有的计划任务是否都已经签到
     *
     * @param when
     * @return
     */
    Boolean isDayFinished(Date when);


    /**
     * 业务流程相关，当所有的计划任务都完成后
     * 标记今日已经完成了今日的计划任务
     *
     * @param when
     * @return
     */
    Boolean setDayFinished(Date when, Boolean isFinished);


    /**
     * 今天未完成的计划任务或者待执行的计划任务
     *
     * @return
     */
    List<SyncRecord> getUndonePlanTasks();


    /**
     * Builds one day's statistics entry; the score falls back to the completion percent when no
     * daily score row exists.
     */
    PlanTaskStatistics getPlanTaskStatistics(Date when);

}
