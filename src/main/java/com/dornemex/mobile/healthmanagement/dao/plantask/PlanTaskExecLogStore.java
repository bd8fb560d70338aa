/*
 * Counts and stores execution log rows for plan tasks through the greenDAO session that the base
 * class supplies. The count lets a caller number a task's next log entry.
 */
package com.dornemex.mobile.healthmanagement.dao.plantask;

import com.dornemex.mobile.greendao.PlanTaskExecLogTable;
import com.dornemex.mobile.greendao.PlanTaskExecLogTableDao;
import com.dornemex.mobile.healthmanagement.dao.base.BaseGreenDao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.CountQuery;
import de.greenrobot.dao.query.QueryBuilder;

public class PlanTaskExecLogStore extends BaseGreenDao<PlanTaskExecLogTable, String> {

    /**
     * Counts the log rows whose plan task id equals the argument. Any query failure is printed and
     * reported as 0, which looks the same as a task with no logs.
     */
    public int countExecLogs(String planTaskId) {
        int count = 0;
        try {
            QueryBuilder<PlanTaskExecLogTable> qb = newQueryBuilder();
            qb.where(PlanTaskExecLogTableDao.Properties.propPlanTaskId.eq(planTaskId));
            CountQuery<PlanTaskExecLogTable> query = qb.buildCount();
            count = (int) query.count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }


    @Override
    public AbstractDao<PlanTaskExecLogTable, String> getDao() {
        return daoSession.getPlanTaskExecLogTableDao();
    }
}
