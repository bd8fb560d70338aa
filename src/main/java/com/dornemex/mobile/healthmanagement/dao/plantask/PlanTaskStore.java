/*
 * Local greenDAO store for plan task rows kept as SyncRecord entities. It upserts tasks that
 * arrive from the server and answers per-user, per-day list and count queries. Day queries select
 * rows whose tip time lies between the start and end of the given date's day, and they split tasks
 * by whether the status equals "DONE". Failures are caught and logged, becoming null for lists and
 * -1 for counts; the history page query is the exception and lets them reach its caller. New rows
 * are stamped with the logged-in username.
 */
package com.dornemex.mobile.healthmanagement.dao.plantask;

import android.util.Log;

import com.dornemex.mobile.greendao.PlanTaskTableDao;
import com.dornemex.mobile.greendao.SyncRecord;
import com.dornemex.mobile.healthmanagement.HealthMgmtApplication;
import com.dornemex.mobile.healthmanagement.dao.base.BaseGreenDao;
import com.dornemex.mobile.healthmanagement.model.response.login.UserInfo;
import com.dornemex.mobile.healthmanagement.model.response.plantask.CommonPlanTask;
import com.dornemex.mobile.healthmanagement.utils.CollectionUtils;
import com.dornemex.mobile.healthmanagement.utils.DateUtils;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.CountQuery;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.Date;
import java.util.List;

public class PlanTaskStore extends BaseGreenDao<SyncRecord, String> {

    public static final String TAG = PlanTaskStore.class.getName();

    /**
     * 增加或更新服务器计划任务
     *
     * @param planTask
     * @return
     */
    public boolean upsertPlanTask(CommonPlanTask planTask) {
        // Returns insertOrReplace's result only when a new row is created. Updating an existing
        // row returns false, as do a null task, a missing user or a caught failure.
        if (null != planTask) {
            SyncRecord existTask = getPlanTaskById(planTask.getPlanTaskId());
            if (null != existTask) {
                // Tip time, render type, all-day flag, timeout, revise time, exec time and
                // associated data are refreshed from the server copy on every update.
                existTask.setStartTime(planTask.getTipTime());
                // A row with no category is treated as UNDONE, so the next check can take the
                // server status.
                if (StringUtils.isEmpty(existTask.getCategory())) {
                    existTask.setCategory("UNDONE");
                }
                // Only a row whose local category is UNDONE (any case) adopts the server status,
                // so a locally signed-in category is not replaced. Enabled becomes true only when
                // the server says DONE. For example, local UNDONE with server DONE becomes DONE
                // and enabled, while local DONE with server UNDONE stays as it is.
                if ("UNDONE".equalsIgnoreCase(existTask.getCategory())) {
                    existTask.setCategory(planTask.getStatus());
                    if ("DONE".equalsIgnoreCase(planTask.getStatus())) {
                        existTask.setEnabled(true);
                    } else {
                        existTask.setEnabled(false);
                    }
                }
                existTask.setExtra(planTask.getRenderType());
                existTask.setLocked(planTask.getIsAllDayTask());
                existTask.setEndTime(planTask.getTimeoutTime());
                existTask.setReviseTime(planTask.getThurTime());
                existTask.setCreateTime(planTask.getExecTime());
                existTask.setNote(planTask.getAssociateData());

                // The row is written back with insertOrReplace rather than update.
                insertOrReplace(existTask);
                return false;
            } else {
                // New rows need a logged-in user, whose username is stored with the row. Without
                // one, nothing is written and false is returned.
                if (null != HealthMgmtApplication.getUserInfo()) {
                    try {
                        SyncRecord task = new SyncRecord();
                        UserInfo userInfo = HealthMgmtApplication.getUserInfo();
                        // New rows start not deleted and not visible.
                        task.setDeleted(false);
                        task.setVisible(false);
                        // An empty server status defaults to UNDONE with enabled false. Otherwise
                        // enabled is true only for DONE, ignoring case.
                        if (StringUtils.isNotEmpty(planTask.getStatus())) {
                            task.setCategory(planTask.getStatus());
                            if ("DONE".equalsIgnoreCase(planTask.getStatus())) {
                                task.setEnabled(true);
                            } else {
                                task.setEnabled(false);
                            }
                        } else {
                            task.setCategory("UNDONE");
                            task.setEnabled(false);
                        }
                        task.setExtra(planTask.getRenderType());
                        task.setLocked(planTask.getIsAllDayTask());
                        // The name holds the plan task id, which markPlanTasksDone relies on when
                        // it looks records up by name.
                        task.setName(planTask.getPlanTaskId());
                        task.setAddress(planTask.getPlanType());
                        task.setRemark(planTask.getTitle());
                        task.setContent(planTask.getSubTitle());
                        // Time fields are set only when the server supplies them, so null ones
                        // stay unset on the new row.
                        if (planTask.getThurTime() != null) {
                            task.setReviseTime(planTask.getThurTime());
                        }
                        if (planTask.getTipTime() != null) {
                            task.setStartTime(planTask.getTipTime());
                        }
                        if (planTask.getTimeoutTime() != null) {
                            task.setEndTime(planTask.getTimeoutTime());
                        }
                        if (planTask.getThurTime() != null) {
                            task.setReviseTime(planTask.getThurTime());
                        }
                        if (planTask.getExecTime() != null) {
                            task.setCreateTime(planTask.getExecTime());
                        }

                        // These fields are copied only when a row is created; the update branch
                        // leaves them as first stored.
                        task.setCode(userInfo.getUsername());
                        task.setType(planTask.getCycleType());
                        task.setExpireTime(planTask.getCreateDate());
                        task.setStatus(planTask.getDescription());
                        task.setTitle(planTask.getParentPlanTaskId());
                        task.setNote(planTask.getAssociateData());

                        return insertOrReplace(task);
                    } catch (Exception e) {
                        Log.e(TAG, "addPlanTask(CommonPlanTask planTask) error", e);
                    }
                }
            }
        }
        return false;
    }

    /**
     * 根据planTaskId查询计划任务
     *
     * @param planTaskId
     * @return
     */
    public SyncRecord getPlanTaskById(String planTaskId) {
        // Any query failure is printed and returns null. This includes one raised by unique() when
        // the id matches more than one row.
        SyncRecord task = null;
        try {
            QueryBuilder<SyncRecord> qb = newQueryBuilder();
            qb.where(PlanTaskTableDao.Properties.PlanTaskId.eq(planTaskId));
            task = qb.build().unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return task;
    }

    /**
     * 获取登录用户最新的一条服务器数据
     *
     * @return
     */
    public SyncRecord getNewestServerPlanTask() {
        SyncRecord task = null;
        if (null != HealthMgmtApplication.getUserInfo()) {
            try {
                QueryBuilder<SyncRecord> qb = newQueryBuilder();
                qb.where(PlanTaskTableDao.Properties.Username.eq(HealthMgmtApplication.getUserInfo().getUsername()));
                // Sorts by create date, newest first, and limits to one row. Returns null when no
                // user is logged in, no rows exist or the query fails.
                qb.orderDesc(PlanTaskTableDao.Properties.CreateDate).offset(0).limit(1);
                List<SyncRecord> list = qb.build().list();
                if (CollectionUtils.isNotEmpty(list)) {
                    task = list.get(0);
                }
            } catch (Exception e) {
                Log.e(TAG, "getNewestServerPlanTask() error", e);
            }
        }
        return task;
    }


    /**
     * 获取指定用户指定日期的所有计划任务
     *
     * @param username
     * @param date
     * @return
     */
    public List<SyncRecord> getPlanTasksByUserAndDate(String username, Date date) {
        // An empty username, a null date or a failure returns null, while a day with no tasks
        // returns an empty list. For example, a date at 15:30 covers that whole day from its start
        // to its end.
        if (StringUtils.isNotEmpty(username) && date != null) {
            try {
                QueryBuilder<SyncRecord> qb = newQueryBuilder();
                qb.where(PlanTaskTableDao.Properties.Username.eq(username));
                qb.where(PlanTaskTableDao.Properties.TipTime.between(DateUtils.truncateToDay(date), DateUtils.endOfDay(date)));
                return qb.orderAsc(PlanTaskTableDao.Properties.TipTime).build().list();
            } catch (Exception e) {
                Log.e(TAG, "getPlanTasksByUserAndDateOrderTipTimeAsc(String username, Date date) error", e);
            }
        }
        return null;
    }

    /**
     * 获取指定用户指定日期下指定类型的计划任务
     *
     * @param username
     * @param date
     * @return
     */
    public List<SyncRecord> getPlanTasksByUserDateAndType(String username, Date date, String planTaskType) {
        if (StringUtils.isNotEmpty(username) && date != null) {
            try {
                QueryBuilder<SyncRecord> qb = newQueryBuilder();
                qb.where(PlanTaskTableDao.Properties.Username.eq(username));
                // Uses the same day window plus an exact type match. The result is unordered.
                qb.where(PlanTaskTableDao.Properties.PlanTaskTypeId.eq(planTaskType));
                qb.where(PlanTaskTableDao.Properties.TipTime.between(DateUtils.truncateToDay(date), DateUtils.endOfDay(date)));
                return qb.build().list();
            } catch (Exception e) {
                Log.e(TAG, "getPlanTasksByUserAndDateOrderTipTimeAsc(String username, Date date) error", e);
            }
        }
        return null;
    }

    /**
     * 查询指定日期已过期且未完成的计划任务
     *
     * @param username
     * @param date
     * @return
     */
    public List<SyncRecord> getExpiredPlanTasksByUserAndDate(String username, Date date) {
        if (StringUtils.isNotEmpty(username) && date != null) {
            try {
                QueryBuilder<SyncRecord> qb = newQueryBuilder();
                qb.where(PlanTaskTableDao.Properties.Username.eq(username));
                qb.where(PlanTaskTableDao.Properties.TipTime.between(DateUtils.truncateToDay(date), DateUtils.endOfDay(date)));
                // The timeout is compared with the current time, not with the date argument, so
                // for a past date every task that is not DONE qualifies.
                qb.where(PlanTaskTableDao.Properties.TimeoutTime.lt(DateUtils.currentDate()));
                qb.where(PlanTaskTableDao.Properties.Status.notEq("DONE"));
                return qb.orderAsc(PlanTaskTableDao.Properties.TipTime).build().list();
            } catch (Exception e) {
                Log.e(TAG, "getUndonePlanTasksByUserAndDateOrderTipTimeAsc(String username, Date date) error", e);
            }
        }
        return null;
    }

    /**
     * 获取指定用户指定日期未完成的计划任务
     *
     * @param username
     * @param date
     * @return
     */
    public List<SyncRecord> getUndonePlanTasksByUserAndDate(String username, Date date) {
        if (StringUtils.isNotEmpty(username) && date != null) {
            try {
                QueryBuilder<SyncRecord> qb = newQueryBuilder();
                qb.where(PlanTaskTableDao.Properties.Username.eq(username));
                qb.where(PlanTaskTableDao.Properties.TipTime.between(DateUtils.truncateToDay(date), DateUtils.endOfDay(date)));
                // Any status other than "DONE" counts as undone, including UNDONE. This is the
                // only difference from getDonePlanTasksByUserAndDate.
                qb.where(PlanTaskTableDao.Properties.Status.notEq("DONE"));
                return qb.orderAsc(PlanTaskTableDao.Properties.TipTime).build().list();
            } catch (Exception e) {
                Log.e(TAG, "getUndonePlanTasksByUserAndDateOrderTipTimeAsc(String username, Date date) error", e);
            }
        }
        return null;
    }

    /**
     * 获取指定用户指定日期已完成的计划任务
     *
     * @param username
     * @param date
     * @return
     */
    public List<SyncRecord> getDonePlanTasksByUserAndDate(String username, Date date) {
        if (StringUtils.isNotEmpty(username) && date != null) {
            try {
                QueryBuilder<SyncRecord> qb = newQueryBuilder();
                qb.where(PlanTaskTableDao.Properties.Username.eq(username));
                qb.where(PlanTaskTableDao.Properties.TipTime.between(DateUtils.truncateToDay(date), DateUtils.endOfDay(date)));
                // The status must equal "DONE" exactly.
                qb.where(PlanTaskTableDao.Properties.Status.eq("DONE"));
                return qb.orderAsc(PlanTaskTableDao.Properties.TipTime).build().list();
            } catch (Exception e) {
                Log.e(TAG, "getUndonePlanTasksByUserAndDateOrderTipTimeAsc(String username, Date date) error", e);
            }
        }
        return null;
    }

    /**
     * 获取指定页码的历史计划任务
     *
     * @param username
     * @return
     */
    public List<SyncRecord> getHistoryPlanTasksPage(String username, int page, int pageSize) {
        // Has no guard and no try, so exceptions reach the caller. Returns only tasks before
        // today's start, newest first. Pages are zero-based: page 2 with size 10 skips 20 rows and
        // returns rows 21 to 30.
        QueryBuilder<SyncRecord> qb = newQueryBuilder();
        qb.where(PlanTaskTableDao.Properties.Username.eq(username));
        qb.where(PlanTaskTableDao.Properties.TipTime.lt(DateUtils.truncateToDay(new Date())));
        return qb.orderDesc(PlanTaskTableDao.Properties.TipTime).offset(page * pageSize).limit(pageSize).build().list();
    }


    /**
     * 计算某个用户在指定日期下所有的计划任务总数
     *
     * @param username
     * @param date
     * @return
     */
    public int countPlanTasksByUserAndDate(String username, Date date) {
        // Returns -1 for an empty username, a null date or a failure, so 0 means a real day with
        // no tasks.
        if (StringUtils.isNotEmpty(username) && date != null) {
            try {
                QueryBuilder<SyncRecord> qb = newQueryBuilder();
                qb.where(PlanTaskTableDao.Properties.Username.eq(username));
                qb.where(PlanTaskTableDao.Properties.TipTime.between(DateUtils.truncateToDay(date), DateUtils.endOfDay(date)));
                CountQuery<SyncRecord> query = qb.orderAsc(PlanTaskTableDao.Properties.TipTime).buildCount();
                return (int) query.count();
            } catch (Exception e) {
                Log.e(TAG, "getPlanTaskCountByUserAndDate(String username, Date date) error", e);
            }
        }
        return -1;
    }


    /**
     * 计算某个用户在指定日期下未完成的所有的计划任务总数
     *
     * @param username
     * @param date
     * @return
     */
    public int countUndonePlanTasksByUserAndDate(String username, Date date) {
        // Uses the same window and status rule as getUndonePlanTasksByUserAndDate, but returns a
        // count. It shares the -1 failure value.
        if (StringUtils.isNotEmpty(username) && date != null) {
            try {
                QueryBuilder<SyncRecord> qb = newQueryBuilder();
                qb.where(PlanTaskTableDao.Properties.Username.eq(username));
                qb.where(PlanTaskTableDao.Properties.TipTime.between(DateUtils.truncateToDay(date), DateUtils.endOfDay(date)));
                qb.where(PlanTaskTableDao.Properties.Status.notEq("DONE"));
                CountQuery<SyncRecord> query = qb.orderAsc(PlanTaskTableDao.Properties.TipTime).buildCount();
                return (int) query.count();
            } catch (Exception e) {
                Log.e(TAG, "getUndonePlanTaskCountByUserAndDate(String username, Date date) error", e);
            }
        }
        return -1;
    }


    /**
     * 获取某个用户已完成且没有同步任务状态的所有的计划任务
     *
     * @param username
     * @return
     */
    public List<SyncRecord> getUnreportedDonePlanTasks(String username) {
        // Not limited by date: it returns every DONE row whose StatusSync is not true. Returns
        // null for an empty username or a failure.
        if (StringUtils.isNotEmpty(username)) {
            try {
                QueryBuilder<SyncRecord> qb = newQueryBuilder();
                qb.where(PlanTaskTableDao.Properties.Username.eq(username));
                qb.where(PlanTaskTableDao.Properties.Status.eq("DONE"));
                qb.where(PlanTaskTableDao.Properties.StatusSync.notEq(true));
                return qb.build().list();
            } catch (Exception e) {
                Log.e(TAG, "getUndonePlanTasksByUserAndDateOrderTipTimeAsc(String username, Date date) error", e);
            }
        }
        return null;
    }

    /**
     * Binds the base class operations to the plan task table DAO in the shared session.
     */
    @Override
    public AbstractDao<SyncRecord, String> getDao() {
        return daoSession.getPlanTaskTableDao();
    }
}
