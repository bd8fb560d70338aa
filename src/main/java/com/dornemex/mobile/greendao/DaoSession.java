/*
 * Builds one DAO of each kind for a single session over a shared database. The constructor clones
 * each DAO's config from the master's map, so this session gets its own identity scope of the
 * requested type. It then creates the DAOs from those clones and registers each against an entity
 * class, so the base class's generic entity operations can find a DAO by class.
 * clearIdentityScopes() empties all seven scopes, and the getters return the same DAO instances
 * for the session's whole lifetime.
 */
package com.dornemex.mobile.greendao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig messageTableDaoConfig;
    private final DaoConfig planTaskExecLogTableDaoConfig;
    private final DaoConfig planTaskStaticDaoConfig;
    private final DaoConfig planTaskTableDaoConfig;
    private final DaoConfig planTaskTemplDaoConfig;
    private final DaoConfig planTaskTemplTipCycleItemDaoConfig;
    private final DaoConfig planTaskTypeDaoConfig;

    private final MessageTableDao messageTableDao;
    private final PlanTaskExecLogTableDao planTaskExecLogTableDao;
    private final PlanTaskStaticDao planTaskStaticDao;
    private final PlanTaskTableDao planTaskTableDao;
    private final PlanTaskTemplDao planTaskTemplDao;
    private final PlanTaskTemplTipCycleItemDao planTaskTemplTipCycleItemDao;
    private final PlanTaskTypeDao planTaskTypeDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone lets initIdentityScope set a scope for this session only, leaving the master's
        // config object untouched for other sessions.
        messageTableDaoConfig = daoConfigMap.get(MessageTableDao.class).clone();
        messageTableDaoConfig.initIdentityScope(type);

        planTaskExecLogTableDaoConfig = daoConfigMap.get(PlanTaskExecLogTableDao.class).clone();
        planTaskExecLogTableDaoConfig.initIdentityScope(type);

        planTaskStaticDaoConfig = daoConfigMap.get(PlanTaskStaticDao.class).clone();
        planTaskStaticDaoConfig.initIdentityScope(type);

        planTaskTableDaoConfig = daoConfigMap.get(PlanTaskTableDao.class).clone();
        planTaskTableDaoConfig.initIdentityScope(type);

        planTaskTemplDaoConfig = daoConfigMap.get(PlanTaskTemplDao.class).clone();
        planTaskTemplDaoConfig.initIdentityScope(type);

        planTaskTemplTipCycleItemDaoConfig = daoConfigMap.get(PlanTaskTemplTipCycleItemDao.class).clone();
        planTaskTemplTipCycleItemDaoConfig.initIdentityScope(type);

        planTaskTypeDaoConfig = daoConfigMap.get(PlanTaskTypeDao.class).clone();
        planTaskTypeDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its scope, and each DAO receives this
        // session.
        messageTableDao = new MessageTableDao(messageTableDaoConfig, this);
        planTaskExecLogTableDao = new PlanTaskExecLogTableDao(planTaskExecLogTableDaoConfig, this);
        planTaskStaticDao = new PlanTaskStaticDao(planTaskStaticDaoConfig, this);
        planTaskTableDao = new PlanTaskTableDao(planTaskTableDaoConfig, this);
        planTaskTemplDao = new PlanTaskTemplDao(planTaskTemplDaoConfig, this);
        planTaskTemplTipCycleItemDao = new PlanTaskTemplTipCycleItemDao(planTaskTemplTipCycleItemDaoConfig, this);
        planTaskTypeDao = new PlanTaskTypeDao(planTaskTypeDaoConfig, this);

        // The key of each registration is the entity class that the session's generic methods will
        // see, mapped to the DAO beside it. For example, passing a HealthDataRecord to the session
        // goes to planTaskTemplDao.
        registerDao(MessageTable.class, messageTableDao);
        registerDao(PlanTaskExecLogTable.class, planTaskExecLogTableDao);
        registerDao(PlanTaskTable.class, planTaskStaticDao);
        registerDao(SyncRecord.class, planTaskTableDao);
        registerDao(HealthDataRecord.class, planTaskTemplDao);
        registerDao(NoteRecord.class, planTaskTemplTipCycleItemDao);
        registerDao(RelatedRecord.class, planTaskTypeDao);
    }
    
    /**
     * Empties the cached entities of all seven DAOs, so later loads read from the database again;
     * the DAOs themselves stay in place.
     */
    public void clearIdentityScopes() {
        messageTableDaoConfig.getIdentityScope().clear();
        planTaskExecLogTableDaoConfig.getIdentityScope().clear();
        planTaskStaticDaoConfig.getIdentityScope().clear();
        planTaskTableDaoConfig.getIdentityScope().clear();
        planTaskTemplDaoConfig.getIdentityScope().clear();
        planTaskTemplTipCycleItemDaoConfig.getIdentityScope().clear();
        planTaskTypeDaoConfig.getIdentityScope().clear();
    }

    public MessageTableDao getMessageTableDao() {
        return messageTableDao;
    }

    public PlanTaskExecLogTableDao getPlanTaskExecLogTableDao() {
        return planTaskExecLogTableDao;
    }

    public PlanTaskStaticDao getPlanTaskStaticDao() {
        return planTaskStaticDao;
    }

    public PlanTaskTableDao getPlanTaskTableDao() {
        return planTaskTableDao;
    }

    public PlanTaskTemplDao getPlanTaskTemplDao() {
        return planTaskTemplDao;
    }

    public PlanTaskTemplTipCycleItemDao getPlanTaskTemplTipCycleItemDao() {
        return planTaskTemplTipCycleItemDao;
    }

    public PlanTaskTypeDao getPlanTaskTypeDao() {
        return planTaskTypeDao;
    }

}
