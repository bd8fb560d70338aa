/*
 * Saves and looks up tip-cycle item records for plan-task templates. The save method passes the
 * record's name to findTipCycleItem, which matches it against the cycle-item id column. It then
 * updates a record that is found or inserts a new one.
 */
package com.dornemex.mobile.healthmanagement.dao.plantask;

import android.util.Log;

import com.dornemex.mobile.greendao.NoteRecord;
import com.dornemex.mobile.greendao.PlanTaskTemplTipCycleItemDao.Properties;
import com.dornemex.mobile.healthmanagement.dao.base.BaseGreenDao;
import com.dornemex.mobile.healthmanagement.utils.StringUtils;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.QueryBuilder;

public class PlanTaskTemplTipCycleItemDao extends BaseGreenDao<NoteRecord, String> {

	public static final String TAG = PlanTaskTemplTipCycleItemDao.class.getName();

	@Override
	public AbstractDao<NoteRecord, String> getDao() {
		return daoSession.getPlanTaskTemplTipCycleItemDao();
	}

	public boolean savePlanTaskTemplTipCycleItem(NoteRecord planTaskTemplTipCycleItem) {
		boolean flag = false;
		// Records that are null or have an empty name are skipped and give false.
		if (planTaskTemplTipCycleItem != null && !StringUtils.isEmpty(planTaskTemplTipCycleItem.getName())) {

			// findTipCycleItem has no try block, so a query failure here propagates out of this
			// method.
			NoteRecord planTaskTemplTemp = findTipCycleItem(planTaskTemplTipCycleItem.getName());
			if (planTaskTemplTemp != null) {
				flag = update(planTaskTemplTipCycleItem);
			} else {
				try {
					flag = insertOrReplace(planTaskTemplTipCycleItem);
				} catch (Exception e) {

					Log.e(TAG, "addPlanTaskTempl(PlanTaskTempl planTaskTempl) error", e);
				}
			}
		}
		return flag;
	}

	public NoteRecord findTipCycleItem(String planTaskTemplTipCycleItemId) {
		QueryBuilder<NoteRecord> queryBuilder = newQueryBuilder().where(
				Properties.planTaskTemplTipCycleItemId.eq(planTaskTemplTipCycleItemId));
		// Returns null when nothing matches; unique() throws when more than one row does, and that
		// exception reaches the caller.
		return queryBuilder.build().unique();
	}

}
