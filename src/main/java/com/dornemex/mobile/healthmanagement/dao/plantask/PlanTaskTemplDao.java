/*
 * Saves and looks up plan-task template records keyed by their template id. savePlanTaskTempl
 * first checks for a stored record with findPlanTaskTempl, then updates it if found or inserts it
 * if not.
 */
package com.dornemex.mobile.healthmanagement.dao.plantask;

import android.util.Log;

import com.dornemex.mobile.greendao.HealthDataRecord;
import com.dornemex.mobile.greendao.PlanTaskTemplDao.Properties;
import com.dornemex.mobile.healthmanagement.dao.base.BaseGreenDao;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.QueryBuilder;

public class PlanTaskTemplDao extends BaseGreenDao<HealthDataRecord, String> {

	public static final String TAG = PlanTaskTypeDao.class.getName();

	@Override
	public AbstractDao<HealthDataRecord, String> getDao() {
		return daoSession.getPlanTaskTemplDao();
	}

	public boolean savePlanTaskTempl(HealthDataRecord planTaskTempl) {
		boolean flag = false;
		// A null record, or one with an empty template id, is never written and yields false.
		if (planTaskTempl != null && !StringUtils.isEmpty(planTaskTempl.getPlanTaskTemplId())) {

			HealthDataRecord planTaskTemplTemp = findPlanTaskTempl(planTaskTempl.getPlanTaskTemplId());
			if (planTaskTemplTemp != null) {
				flag = update(planTaskTempl);
			} else {
				try {
					// Only this insert path is inside a try; an exception here is logged and the
					// result stays false.
					flag = insertOrReplace(planTaskTempl);
				} catch (Exception e) {

					Log.e(TAG, "addPlanTaskTempl(PlanTaskTempl planTaskTempl) error", e);
				}
			}
		}
		return flag;
	}

	public HealthDataRecord findPlanTaskTempl(String planTaskTemplId) {
		HealthDataRecord planTaskTempl = null;
		try {
			QueryBuilder<HealthDataRecord> queryBuilder = newQueryBuilder().where(
					Properties.PlanTaskTemplId.eq(planTaskTemplId));
			// Yields null when nothing matches or when the query throws, for example because
			// several rows share the id.
			planTaskTempl = queryBuilder.build().unique();
		} catch (Exception e) {
			e.printStackTrace();

		}
		return planTaskTempl;
	}

}
