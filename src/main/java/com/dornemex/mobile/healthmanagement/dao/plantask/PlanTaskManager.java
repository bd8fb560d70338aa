/*
 * Coordinates plan task storage for the logged-in user. It reads and writes task rows through the
 * task store, appends an execution log on each sign-in, and keeps a per-day score and finished
 * flag in a separate daily record. Most queries key on the username taken from the application's
 * user info and return null or -1 when no user is logged in. Signing in splits what remains of the
 * day's 100 points over the undone tasks and adds one share to the day's total, which the
 * statistics later read back. The fetch methods wrap package callables in observables that run on
 * the io scheduler.
 */
package com.dornemex.mobile.healthmanagement.dao.plantask;

import android.util.Log;

import com.dornemex.mobile.greendao.PlanTaskExecLogTable;
import com.dornemex.mobile.greendao.PlanTaskTable;
import com.dornemex.mobile.greendao.RxDbHelper;
import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.model.dto.PerCompleted;
import com.dornemex.mobile.healthmanagement.model.dto.PlanTaskStatistics;
import com.dornemex.mobile.healthmanagement.model.response.BaseDataResponse;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;
import com.dornemex.mobile.healthmanagement.model.response.plantask.CommonPlanTask;
import com.dornemex.mobile.healthmanagement.tips.HealthTips;
import com.dornemex.mobile.healthmanagement.utils.CollectionUtils;
import com.dornemex.mobile.healthmanagement.utils.DateUtils;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class PlanTaskManager implements PlanTaskDataSource {

    /**
     * Package-private so that callables in this package can query the store directly through the
     * manager.
     */
    PlanTaskStore planTaskStore = new PlanTaskStore();
    private PlanTaskExecLogStore execLogStore = new PlanTaskExecLogStore();
    public static final String TAG = PlanTaskManager.class.getName();
    private PlanTaskTemplDao statisticsStore = new PlanTaskTemplDao();
    private PlanTaskTemplTipCycleItemDao scoreStore = new PlanTaskTemplTipCycleItemDao();
    /**
     * Per-user, per-day record, read back as a PlanTaskTable. It holds the accumulated score, and
     * the same store also saves and answers the day's finished flag.
     */
    private PlanTaskStatisticsDao dailyScoreStore = new PlanTaskStatisticsDao();


    /**
     * 通过planTaskId获取指定的计划任务
     *
     * @param planTaskId
     * @return
     */
    @Override
    public SyncRecord getPlanTaskById(String planTaskId) {
        return planTaskStore.getPlanTaskById(planTaskId);
    }


    /**
     * 保存计划任务到本地数据库
     *
     * @param planTask
     * @return
     */
    @Override
    public boolean savePlanTask(CommonPlanTask planTask) {
        return planTaskStore.upsertPlanTask(planTask);
    }


    /**
     * 计划任务签到
     *
     * @param planTaskId
     * @param status
     * @return
     */
    public boolean signPlanTask(String planTaskId, String status) {
        // Signs in with no creator. The score share is still computed and added.
        return signPlanTask(planTaskId, status, null);
    }


    /**
     * 计划任务签到
     *
     * @param planTaskId
     * @param status
     * @return
     */
    public boolean signPlanTask(String planTaskId, String status, String planTaskCreator) {
        // The score may be null when no undone tasks remain; an old score is then kept as it is.
        Double score = getAverageScorePerTask();
        // The share is computed before the task row changes, so the undone count it divides by
        // reflects the tasks as they were before this sign-in.
        return signPlanTaskWithScore(planTaskId, status, planTaskCreator, score);
    }

    /**
     * 计划任务签到并增加分数
     *
     * @param planTaskId
     * @param status
     * @return
     */
    public boolean signPlanTaskWithScore(String planTaskId, String status, String creator, Double score) {
        // Returns true only when the task row exists and every later step, including the log
        // insert and the score save, finishes without throwing. An unknown id is logged as a
        // warning and returns false.
        boolean result = false;
        try {
            SyncRecord planTask = planTaskStore.getPlanTaskById(planTaskId);
            if (planTask == null) {
                LogUtils.warn(TAG, "planTaskId:" + planTaskId + "的PlanTaskTable不存在");
            } else {


                // The category takes the new status, and the create time is overwritten with the
                // sign-in time. The row is updated before the log is inserted.
                planTask.setCategory(status);
                planTask.setCreateTime(DateUtils.currentDate());
                planTask.setCreator(creator);
                planTaskStore.update(planTask);

                PlanTaskExecLogTable execLog = new PlanTaskExecLogTable();
                // The log id is the task id followed by the number of logs already stored for it.
                // For example, task "t9" with two earlier logs gets "t9" + 2 = "t92".
                int count = execLogStore.countExecLogs(planTaskId);
                execLog.setPlanTaskLogId(planTaskId + count);
                execLog.setPlanTaskId(planTaskId);
                execLog.setExecStatus(status);
                execLog.setCreateDate(DateUtils.currentDate());
                execLogStore.insert(execLog);
                // Score bookkeeping runs only for a logged-in user. Without one, the sign-in still
                // returns true.
                if (StringUtils.isNotEmpty(getCurrentUsername())) {
                    Date currentDate = DateUtils.currentDate();
                    PlanTaskTable planTaskTable = dailyScoreStore.queryStatistic(getCurrentUsername(), currentDate);
                    Double newScore = score;
                    // With an existing daily record the share is added to its total: 40 plus a
                    // share of 20 saves 60, and a null share keeps 40. With no record, the share
                    // alone is saved.
                    if (planTaskTable != null) {
                        double progress = planTaskTable.getCurrentScore();
                        Double oldScore = Double.valueOf(progress);
                        newScore = score == null ? oldScore : oldScore + score;
                    }
                    dailyScoreStore.saveScore(getCurrentUsername(), currentDate, newScore);
                }

                result = true;
            }
        } catch (Exception e) {
            Log.e(TAG, "signTask error", e);
        }
        return result;
    }

    /**
     * 获取当前登录用户计划任务的完成百分比
     *
     * @return
     */
    public double getTodayCompletionPercent() {
        // Only a category exactly equal to "DONE" counts as finished. For example, 1 done of 3
        // gives 100/3 rounded half-up to two places, 33.33, and 2 of 3 gives 66.67.
        if (getCurrentUsername() == null) {
            return 0.00;
        }

        List<SyncRecord> list = planTaskStore.getPlanTasksByUserAndDate(getCurrentUsername(), new Date());
        if (null == list || list.size() < 1) {
            return 0.00;
        }

        int finishedCount = 0;
        for (SyncRecord planTask : list) {
            if ("DONE".equals(planTask.getCategory())) {
                finishedCount += 1;
            }
        }
        if (finishedCount == 0) {
            return 0.00;
        }
        BigDecimal total = new BigDecimal(list.size());
        BigDecimal finished = new BigDecimal(finishedCount);
        double percent = finished.multiply(new BigDecimal(100)).divide(total, 2, RoundingMode.HALF_UP).doubleValue();
        return percent;
    }

    /**
     * The finished count is derived as the total minus the undone count, each from its own query.
     * For example, 4 tasks with 1 undone gives 3/4, or 75.00. With no user both counts are -1, so
     * finished is 0, the percent is 0 and hadPlanTask stays false.
     */
    public PerCompleted getCompletionByDate(Date date) {
        PerCompleted compledt = new PerCompleted();
        double percent = 0.00;
        boolean hadPlanTask = false;
        int countPlanTask = countPlanTasksByDate(date);
        if (countPlanTask > 0) {
            // 有计划任务
            hadPlanTask = true;
        }
        int undonePlanTaskCount = countUndonePlanTasksByDate(date);
        int finishedCount = countPlanTask - undonePlanTaskCount;
        // This check avoids dividing by zero and also covers the -1 counts returned when no user
        // is logged in.
        if (finishedCount == 0 || countPlanTask == 0) {
            percent = 0.00;
        } else {
            BigDecimal total = new BigDecimal(countPlanTask);
            BigDecimal finished = new BigDecimal(finishedCount);
            percent = finished.multiply(new BigDecimal(100)).divide(total, 2, RoundingMode.HALF_UP).doubleValue();
        }
        compledt.setPercent(percent);
        compledt.setHadPlanTask(hadPlanTask);
        return compledt;
    }

    /**
     * 查询当前日期未完成的计划任务
     *
     * @return
     */
    @Override
    public List<SyncRecord> getUndonePlanTasks() {
        // Returns null without a user. Otherwise it returns today's tasks whose status is not
        // DONE, earliest tip time first.
        return getCurrentUsername() == null ? null : planTaskStore.getUndonePlanTasksByUserAndDate(getCurrentUsername(), new Date());
    }

    /**
     * 查询当前日期已完成的计划任务
     *
     * @return
     */
    public List<SyncRecord> getDonePlanTasksToday() {
        return getCurrentUsername() == null ? null : planTaskStore.getDonePlanTasksByUserAndDate(getCurrentUsername(), new Date());
    }


    /**
     * 查询当前日期当前时间之前未完成或没有完成的计划任务
     *
     * @return
     */
    public List<SyncRecord> getUnfinishedPlanTasks() {
        // Keeps only the undone tasks whose HealthTips status is "RUNING_UNDONE" or "UNDONE",
        // ignoring case, and preserves the tip-time order. Returns null without a user and an
        // empty list when nothing matches.
        if (getCurrentUsername() == null) {
            return null;
        }
        List<SyncRecord> result = new ArrayList<>();
        List<SyncRecord> plans = planTaskStore.getUndonePlanTasksByUserAndDate(getCurrentUsername(), new Date());
        if (CollectionUtils.isNotEmpty(plans)) {
            for (SyncRecord plan : plans) {
                String rendererType = HealthTips.getTaskStatus(plan);
                if ("RUNING_UNDONE".equalsIgnoreCase(rendererType) || "UNDONE".equalsIgnoreCase(rendererType)) {
                    result.add(plan);
                }
            }
        }
        return result;
    }

    /**
     * 查询当前日期已过期未完成的计划任务
     *
     * @return
     */
    public Observable<BaseDataResponse<List<SyncRecord>>> fetchUndonePlanTasks() {
        // The callable runs on the io scheduler once subscribed, so the database read stays off
        // the subscribing thread.
        return RxDbHelper.createObservable(new PlanTaskListCallable(this))
                .subscribeOn(Schedulers.io());
    }


    /**
     * 查询当前日期所有的计划任务
     *
     * @return
     */
    public Observable<BaseDataResponse<List<SyncRecord>>> fetchTodayPlanTasks() {
        // Same pattern as fetchUndonePlanTasks, using the today-task callable.
        return RxDbHelper.createObservable(new TodayTaskCallable(this))
                .subscribeOn(Schedulers.io());
    }


    /**
     * 计算指定日期所有的计划任务总数
     *
     * @return
     */
    public int countPlanTasksByDate(Date date) {
        // -1 means no user is logged in. The store also returns -1 for a failed query, so callers
        // must not treat -1 as a count.
        return getCurrentUsername() == null ? -1 : planTaskStore.countPlanTasksByUserAndDate(getCurrentUsername(), date);
    }

    /**
     * 获取当前用户指定日期指定类型的计划任务
     *
     * @return
     */
    public List<SyncRecord> getPlanTasksByDateAndType(Date date, String planTaskType) {
        return getCurrentUsername() == null ? null : planTaskStore.getPlanTasksByUserDateAndType(getCurrentUsername(), date, planTaskType);
    }


    /**
     * Follows the same -1 convention as countPlanTasksByDate. getCompletionByDate subtracts this
     * value from the total.
     */
    public int countUndonePlanTasksByDate(Date date) {
        return getCurrentUsername() == null ? -1 : planTaskStore.countUndonePlanTasksByUserAndDate(getCurrentUsername(), date);
    }

    /**
     * 查询指定日期未完成的计划任务
     *
     * @return
     */
    public List<SyncRecord> getUndonePlanTasksByDate(Date date) {
        return getCurrentUsername() == null ? null : planTaskStore.getUndonePlanTasksByUserAndDate(getCurrentUsername(), date);
    }


    /**
     * 获取历史所有的计划任务
     *
     * @return
     */
    public List<SyncRecord> getHistoryPlanTasks(int page, int pageSize) {
        // The store's page query does not catch exceptions, so a failure is caught here and gives
        // null, the same as a missing user. Pages are zero-based and cover only days before today.
        if (null != HealthMgmtApplication.getUserInfo()) {
            try {
                UserInfo profile = HealthMgmtApplication.getUserInfo();
                return planTaskStore.getHistoryPlanTasksPage(profile.getUsername(), page, pageSize);
            } catch (Exception e) {
                Log.e(TAG, "getLoginUserHistoryPlanTasks error", e);
            }
        }
        return null;
    }


    public Observable<BaseDataResponse<List<PlanTaskStatistics>>> fetchPlanTaskStatistics() {
        return RxDbHelper.createObservable(new WeekStatisticsAscCallable(this))
                .subscribeOn(Schedulers.io());
    }


    @Override
    public PlanTaskStatistics getPlanTaskStatistics(Date date) {
        // The score falls back in order: the daily record's total for that date, then the
        // completion percent for that date, then 0 when no user is logged in.
        PerCompleted compled = getCompletionByDate(date);
        Double score = Double.valueOf(0);
        if (StringUtils.isNotEmpty(getCurrentUsername())) {
            // The score is read for the requested date.
            PlanTaskTable planTaskTable = dailyScoreStore.queryStatistic(getCurrentUsername(), date);
            if (planTaskTable != null) {
                score = Double.valueOf(planTaskTable.getCurrentScore());
            } else {
                score = compled.getPercent();
            }
        }
        PlanTaskStatistics statistics = new PlanTaskStatistics();
        statistics.setScore(score);
        statistics.setHadPlanTask(compled.isHadPlanTask());
        // The long and short weekday names both come from the requested date.
        statistics.setWeekCN(DateUtils.getWeekdayName(date));
        statistics.setShortWeekCN(DateUtils.getWeekdayShort(date));
        statistics.setDate(date);
        return statistics;
    }


    public Observable<BaseDataResponse<SyncRecord>> fetchNewestPlanTask() {
        return RxDbHelper.createObservable(new TaskSummaryCallable(this)).subscribeOn(Schedulers.io());
    }


    @Override
    public SyncRecord getNewestPlanTask() {
        // Returns the logged-in user's row with the newest create date, or null when there is none
        // or no user.
        return planTaskStore.getNewestServerPlanTask();
    }

    public Observable<BaseDataResponse<List<PlanTaskStatistics>>> fetchPlanTaskStatisticsHistory() {
        return RxDbHelper.createObservable(new WeekStatisticsDescCallable(this)).subscribeOn(Schedulers.io());
    }




    /**
     * The list is ordered by ascending tip time, so the first entry is today's earliest unfinished
     * task. Returns null when the list is null or empty.
     */
    public SyncRecord getFirstUnfinishedPlanTask() {
        List<SyncRecord> tasks = getUnfinishedPlanTasks();
        SyncRecord result = null;
        if (CollectionUtils.isNotEmpty(tasks)) {
            result = tasks.get(0);
        }
        return result;
    }


    /**
     * 获取到的计划任务状态没有上传到服务器的
     *
     * @return
     */
    @Override
    public List<SyncRecord> getUnreportedPlanTasks() {
        // Returns done tasks not yet marked as synced, across all dates. Returns null with no user
        // or on a failed query.
        if (null != HealthMgmtApplication.getUserInfo()) {
            try {
                UserInfo profile = HealthMgmtApplication.getUserInfo();
                return planTaskStore.getUnreportedDonePlanTasks(profile.getUsername());
            } catch (Exception e) {
                Log.e(TAG, "getLoginUserHistoryPlanTasks error", e);
            }
        }
        return null;
    }


    /**
     * 将本地的计划任务设置为已经上传到服务器
     *
     * @param planTasks
     */
    @Override
    public void markPlanTasksDone(List<SyncRecord> planTasks) {
        // Each record is looked up again by its name, which upsertPlanTask fills with the plan
        // task id, and the local copy gets enabled set to true. Null or empty input does nothing.
        // An exception ends the loop silently, and records already updated stay updated.
        try {
            if (CollectionUtils.isNotEmpty(planTasks)) {
                for (SyncRecord source : planTasks) {
                    SyncRecord local = planTaskStore.getPlanTaskById(source.getName());
                    if (local != null) {
                        local.setEnabled(true);
                        planTaskStore.update(local);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Passes the store's update result straight back.
     */
    public boolean updatePlanTask(SyncRecord planTask) {
        return planTaskStore.update(planTask);
    }


    /**
     * Spreads what is left of the day's 100 points over today's undone tasks. For example, 100
     * minus 40 already earned, over 3 undone tasks, gives 20 each. Returns null when
     * getUndonePlanTasks gives null or an empty list.
     */
    public Double getAverageScorePerTask() {
        Date today = DateUtils.currentDate();
        PlanTaskTable planTaskTable = dailyScoreStore.queryStatistic(getCurrentUsername(), DateUtils.currentDate());
        Double totalScore = Double.valueOf(100);
        if (planTaskTable != null) {
            // 扣除今日已得的分数
            totalScore = totalScore - Double.valueOf(planTaskTable.getCurrentScore());
        }
        // 剩余分数平均分配到今日未完成的计划任务
        List<SyncRecord> tasks = getUndonePlanTasks();
        if (CollectionUtils.isNotEmpty(tasks)) {
            Double score = totalScore / tasks.size();
            return score;
        }
        return null;
    }


    @Override
    public Boolean isDayFinished(Date when) {
        // Returns false without a logged-in user. Otherwise it returns the daily record's flag for
        // the given date.
        return StringUtils.isNotEmpty(getCurrentUsername()) ? dailyScoreStore.isPlanTaskDone(getCurrentUsername(), when) : Boolean.valueOf(false);
    }

    /**
     * 设置今日已完成了今日的计划任务
     *
     * @param when
     * @return
     */
    @Override
    public Boolean setDayFinished(Date when, Boolean isFinished) {
        // Saves the flag for the current date from DateUtils and returns the store's result.
        // Returns false without a logged-in user.
        return StringUtils.isNotEmpty(getCurrentUsername()) ? Boolean.valueOf(dailyScoreStore.saveFlag(getCurrentUsername(), DateUtils.currentDate(), isFinished)) : Boolean.valueOf(false);
    }

    /**
     * Reads the user info afresh on each call, so results follow login changes. Returns null when
     * no user info is set.
     */
    final String getCurrentUsername() {
        return null != HealthMgmtApplication.getUserInfo() ? HealthMgmtApplication.getUserInfo().getUsername() : null;
    }
}
