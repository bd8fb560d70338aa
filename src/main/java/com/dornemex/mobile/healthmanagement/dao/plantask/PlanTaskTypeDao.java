/*
 * Stores plan-task type records only when no record with the same type id exists yet, and looks
 * them up by that id.
 */
package com.dornemex.mobile.healthmanagement.dao.plantask;

import android.util.Log;

import com.dornemex.mobile.greendao.PlanTaskTypeDao.Properties;
import com.dornemex.mobile.greendao.RelatedRecord;
import com.dornemex.mobile.healthmanagement.dao.base.BaseGreenDao;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.QueryBuilder;

public class PlanTaskTypeDao extends BaseGreenDao<RelatedRecord, String> {

	public static final String TAG = PlanTaskTypeDao.class.getName();

	@Override
	public AbstractDao<RelatedRecord, String> getDao() {
		return daoSession.getPlanTaskTypeDao();
	}

	public boolean savePlanTask(RelatedRecord plantTask) {
		boolean flag = false;
		if (plantTask != null && !StringUtils.isEmpty(plantTask.getPlanTaskTypeId())) {
			RelatedRecord planTaskTemp = findPlanTask(plantTask.getPlanTaskTypeId());
			// An existing record is left untouched and the method returns false, so this path
			// never updates.
			if (planTaskTemp == null) {
				try {
					// Insert errors are logged and the result stays false.
					flag = insertOrReplace(plantTask);
				} catch (Exception e) {
					Log.e(TAG, "addPlanTask(CommonPlanTask planTask) error", e);
				}
			}
		}
		return flag;
	}

	public RelatedRecord findPlanTask(String planTaskId) {
		QueryBuilder<RelatedRecord> queryBuilder = newQueryBuilder().where(
				Properties.planTaskTypeId.eq(planTaskId));
		// The lookup has no try block, so a query error reaches the caller, including through
		// savePlanTask.
		return queryBuilder.build().unique();
	}

}
