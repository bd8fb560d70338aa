/*
 * Wraps a greenDAO database for entity-specific subclasses, each of which supplies its DAO through
 * getDao. The open helper and DaoSession are static, so all subclasses share one database and one
 * session, and init must run before any other call. Each write opens a new writable session and
 * each query builder opens a new readable one, replacing the shared session, so a subclass's
 * getDao must read daoSession after that swap. Writes report an SQLiteException by returning false
 * instead of throwing.
 */
package com.dornemex.mobile.healthmanagement.dao.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.dornemex.mobile.greendao.DaoMaster;
import com.dornemex.mobile.greendao.UpgradeOpenHelper;
import com.dornemex.mobile.greendao.DaoSession;
import com.dornemex.mobile.healthmanagement.utils.CollectionUtils;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * 数据库操作基础类
 */
abstract public class BaseGreenDao<M, K> implements DaoProvider<M, K> {
    private static UpgradeOpenHelper dbHelper;
    /**
     * Replaced on every open*Session call; it is protected so subclasses can fetch their DAO from
     * it.
     */
    protected static DaoSession daoSession;

    /**
     * 初始化数据库
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        // createHelper closes any previous helper and session first, so a second call to init
        // starts from a new helper.
        dbHelper = createHelper(context, "kdhealth-db");
        dbHelper.onCreate(getWritableDb());
        openWritableSession();
    }

    protected static void openReadableSession() throws SQLiteException {
        daoSession = new DaoMaster(getReadableDb()).createSession();
    }

    protected static void openWritableSession() throws SQLiteException {
        daoSession = new DaoMaster(getWritableDb()).createSession();
    }

    private static SQLiteDatabase getWritableDb() {
        return dbHelper.getWritableDatabase();
    }

    private static SQLiteDatabase getReadableDb() {
        return dbHelper.getReadableDatabase();
    }

    private static UpgradeOpenHelper createHelper(Context context, String name) {
        close();
        return new UpgradeOpenHelper(context, name, null);
    }

    /**
     * 关闭数据库
     */
    public static void close() {
        if (dbHelper != null) {
            dbHelper.close();
            dbHelper = null;
        }

        if (daoSession != null) {
            // Clearing the identity scopes drops the cached entity instances tied to this session
            // before the reference is released.
            daoSession.clearIdentityScopes();
            daoSession = null;
        }
    }

    /**
     * 插入一条数据
     *
     * @param model 实体模型
     */
    public boolean insert(M model) {
        // Returns false for a null model or an SQLiteException; other runtime exceptions propagate
        // to the caller.
        if (model != null) {
            try {
                openWritableSession();
                this.getDao().insert(model);
                return true;
            } catch (SQLiteException e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 插入或替换一条数据
     *
     * @param model 实体模型
     */
    public boolean insertOrReplace(M model) {
        if (model != null) {
            try {
                openWritableSession();
                this.getDao().insertOrReplace(model);
                return true;
            } catch (SQLiteException e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 更新一条数据
     *
     * @param model 实体模型
     */
    public boolean update(M model) {
        if (model != null) {
            try {
                openWritableSession();
                this.getDao().update(model);
                return true;
            } catch (SQLiteException e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 更新多条数据
     *
     * @param list 数据集合
     */
    public boolean updateAll(List<M> list) {
        try {
            // Returns false without touching the database when the list is empty; otherwise
            // updateInTx writes all the rows in one transaction.
            if (!CollectionUtils.isEmpty(list)) {
                openWritableSession();
                this.getDao().updateInTx(list);
                return true;
            }
        } catch (SQLiteException e) {
        }
        return false;
    }


    public QueryBuilder<M> newQueryBuilder() {
        // Opens a readable session; a later write goes through one of the write methods, which
        // each open a fresh writable session.
        openReadableSession();
        return getDao().queryBuilder();
    }
}
