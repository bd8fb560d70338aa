/*
 * Keeps one per-user, per-day statistics row in the plan-task table, holding a daily score and a
 * done flag. saveScore and saveFlag both look up the row with queryStatistic. If no row exists,
 * they build one whose id is a hash of the username plus the day, then write it with
 * insertOrReplace, so either save can create the row and the other later updates it. Every date is
 * truncated to the start of its day before use, so any time within a day maps to the same row.
 * isPlanTaskDone reads back the flag that saveFlag stores.
 */
package com.dornemex.mobile.healthmanagement.dao.plantask;

import android.database.sqlite.SQLiteException;

import com.dornemex.mobile.greendao.PlanTaskStaticDao;
import com.dornemex.mobile.greendao.PlanTaskTable;
import com.dornemex.mobile.healthmanagement.dao.base.BaseGreenDao;
import com.dornemex.mobile.healthmanagement.utils.DateUtils;
import com.dornemex.mobile.healthmanagement.utils.HashUtils;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.Date;

public class PlanTaskStatisticsDao extends BaseGreenDao<PlanTaskTable, String> {
	public static final String TAG = PlanTaskStatisticsDao.class.getSimpleName();

	@Override
	public AbstractDao<PlanTaskTable, String> getDao() {
		return daoSession.getPlanTaskStaticDao();
	}

	public boolean saveScore(String username, Date staticDate, Double score) {
		try {
			Date currentDate = DateUtils.currentDate();
			Date zeroDate = DateUtils.truncateToDay(staticDate);
			// queryStatistic truncates the date itself, so passing the raw date here finds the
			// same row as the truncated one.
			PlanTaskTable planTaskStatic = queryStatistic(username, staticDate);
			if (planTaskStatic == null) {
				planTaskStatic = new PlanTaskTable();
				// The id depends only on username and day, so two saves for the same user and day
				// produce the same key and insertOrReplace overwrites rather than adding a second
				// row.
				String key = HashUtils.hash(username + DateUtils.formatYmd(zeroDate));
				planTaskStatic.setUsername(username);
				planTaskStatic.setPlanTaskStaticId(key);
				planTaskStatic.setLastModifiedDate(currentDate);
				// A row first created by saveScore starts with sync status true, while one first
				// created by saveFlag starts with false.
				planTaskStatic.setStatusSync(true);
				planTaskStatic.setStaticDate(zeroDate);
			}
			// createDate is reset on every save, new row or existing, whereas lastModifiedDate is
			// set only when the row is first built.
			planTaskStatic.setCreateDate(currentDate);
			planTaskStatic.setCurrentScore(score);
			return insertOrReplace(planTaskStatic);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.error(TAG, e.getMessage());
		}
		// Any exception is printed and logged, and the save is reported as false.
		return false;
	}

	public PlanTaskTable queryStatistic(String username, Date staticDate) {
		PlanTaskTable planTaskStatic = null;
		try {
			staticDate = DateUtils.truncateToDay(staticDate);
			QueryBuilder<PlanTaskTable> queryBuilder = newQueryBuilder().where(PlanTaskStaticDao.Properties.propUsername
					.eq(username));
			queryBuilder.where(PlanTaskStaticDao.Properties.propStaticDate.eq(staticDate));
			// unique() returns null when no row matches and throws when more than one matches;
			// that exception, like any other here, is swallowed, so the method returns null.
			planTaskStatic = queryBuilder.build().unique();
		} catch (Exception e) {
			e.printStackTrace();

		}
		return planTaskStatic;
	}

	public Boolean isPlanTaskDone(String username, Date staticDate) {
		try {
			staticDate = DateUtils.truncateToDay(staticDate);
			QueryBuilder<PlanTaskTable> queryBuilder = newQueryBuilder().where(PlanTaskStaticDao.Properties.propUsername
					.eq(username));
			queryBuilder.where(PlanTaskStaticDao.Properties.propStaticDate.eq(staticDate));
			PlanTaskTable planTaskStatic = queryBuilder.build().unique();
			// Returns the flag stored by saveFlag; with no row for that user and day, or on any
			// exception, the result is false.
			if (planTaskStatic != null)
				return planTaskStatic.getDataSyncFromServer();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public boolean saveFlag(String username, Date staticDate, Boolean doneFlag) {
		try {
			Date currentDate = DateUtils.currentDate();
			Date zeroDate = DateUtils.truncateToDay(staticDate);
			PlanTaskTable planTaskStatic = queryStatistic(username, staticDate);
			if (planTaskStatic == null) {
				planTaskStatic = new PlanTaskTable();
				String key = HashUtils.hash(username + DateUtils.formatYmd(zeroDate));
				planTaskStatic.setUsername(username);
				planTaskStatic.setPlanTaskStaticId(key);
				planTaskStatic.setLastModifiedDate(currentDate);
				// A row created from a flag alone starts with a score of 0.
				planTaskStatic.setCurrentScore(0D);
				planTaskStatic.setStaticDate(zeroDate);
				planTaskStatic.setStatusSync(false);
			}
			planTaskStatic.setCreateDate(currentDate);
			planTaskStatic.setDataSyncFromServer(doneFlag);
			return insertOrReplace(planTaskStatic);
		} catch (SQLiteException e) {
			LogUtils.error(TAG, e.getMessage());
		} catch (Exception e1) {
			e1.printStackTrace();
			LogUtils.error(TAG, e1.getMessage());
		}
		return false;
	}

}
