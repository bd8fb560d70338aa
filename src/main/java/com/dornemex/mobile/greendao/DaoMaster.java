/*
 * Holds the database and the DAO classes of a schema at version 1. createAllTables() issues each
 * DAO's CREATE TABLE, and OpenHelper calls it when SQLite first creates the file; onUpgrade is
 * left to subclasses. The constructor registers every DAO class, so newSession() can pass their
 * configs to a DaoSession, which looks each one up by class.
 */
package com.dornemex.mobile.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/** 
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, the first table that already exists makes execSQL throw, and the
        // tables after it are not created.
        MessageTableDao.createTable(db, ifNotExists);
        PlanTaskExecLogTableDao.createTable(db, ifNotExists);
        PlanTaskStaticDao.createTable(db, ifNotExists);
        PlanTaskTableDao.createTable(db, ifNotExists);
        PlanTaskTemplDao.createTable(db, ifNotExists);
        PlanTaskTemplTipCycleItemDao.createTable(db, ifNotExists);
        PlanTaskTypeDao.createTable(db, ifNotExists);
    }

    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Runs only for a new database file, so false is passed: every table is expected to be
            // absent.
            createAllTables(db, false);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a config to daoConfigMap. DaoSession's constructor fetches and
        // clones the config for every DAO class it knows, so a class left out here makes that
        // lookup return null and the session constructor fail.
        registerDaoClass(MessageTableDao.class);
        registerDaoClass(PlanTaskExecLogTableDao.class);
        registerDaoClass(PlanTaskStaticDao.class);
        registerDaoClass(PlanTaskTableDao.class);
        registerDaoClass(PlanTaskTemplDao.class);
        registerDaoClass(PlanTaskTemplTipCycleItemDao.class);
        registerDaoClass(PlanTaskTypeDao.class);
    }

    /**
     * Same as newSession(): identity scope of type Session.
     */
    public DaoSession createSession() {
        return newSession();
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
