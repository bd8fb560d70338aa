/*
 * Stores PlanTaskTable objects in PLAN_TASK_STATIC, one row per string key, each with a username,
 * a numeric score, three dates and two optional sync flags. greenDAO's AbstractDao writes rows
 * through bindValues and rebuilds objects through readEntity, so the Properties ordinals, the bind
 * indexes (ordinal plus one) and the cursor offsets must stay aligned. Dates are kept as epoch
 * milliseconds, and the flags as 0 or 1, or NULL when unset. createTable also builds indexes on
 * USERNAME and STATIC_DATE for lookups by those columns.
 */
package com.dornemex.mobile.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "PLAN_TASK_STATIC".
*/
public class PlanTaskStaticDao extends AbstractDao<PlanTaskTable, String> {

    public static final String TABLENAME = "PLAN_TASK_STATIC";

    public static class Properties {
        public final static Property propPlanTaskStaticId = new Property(0, String.class, "planTaskStaticId", true, "PLAN_TASK_STATIC_ID");
        public final static Property propUsername = new Property(1, String.class, "username", false, "USERNAME");
        /**
         * The primitive double type means currentScore can never be null, unlike the Boolean flags
         * below.
         */
        public final static Property propCurrentScore = new Property(2, double.class, "currentScore", false, "CURRENT_SCORE");
        public final static Property propStaticDate = new Property(3, java.util.Date.class, "staticDate", false, "STATIC_DATE");
        public final static Property propCreateDate = new Property(4, java.util.Date.class, "createDate", false, "CREATE_DATE");
        public final static Property propLastModifiedDate = new Property(5, java.util.Date.class, "lastModifiedDate", false, "LAST_MODIFIED_DATE");
        /**
         * The boxed Boolean type lets these flags be null, matching their nullable INTEGER
         * columns.
         */
        public final static Property propStatusSync = new Property(6, Boolean.class, "statusSync", false, "STATUS_SYNC");
        public final static Property propDataSyncFromServer = new Property(7, Boolean.class, "dataSyncFromServer", false, "DATA_SYNC_FROM_SERVER");
    }


    public PlanTaskStaticDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The key is a TEXT primary key supplied by the caller; SQLite does not generate it, and
        // NOT NULL rejects rows without one.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAN_TASK_STATIC\" (" + //
                "\"PLAN_TASK_STATIC_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: planTaskStaticId
                "\"USERNAME\" TEXT NOT NULL ," + // 1: username
                "\"CURRENT_SCORE\" REAL NOT NULL ," + // 2: currentScore
                "\"STATIC_DATE\" INTEGER NOT NULL ," + // 3: staticDate
                "\"CREATE_DATE\" INTEGER NOT NULL ," + // 4: createDate
                "\"LAST_MODIFIED_DATE\" INTEGER NOT NULL ," + // 5: lastModifiedDate
                "\"STATUS_SYNC\" INTEGER," + // 6: statusSync
                "\"DATA_SYNC_FROM_SERVER\" INTEGER);"); // 7: dataSyncFromServer
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_PLAN_TASK_STATIC_USERNAME ON PLAN_TASK_STATIC" +
                " (\"USERNAME\");");
        // Both indexes reuse the constraint prefix, so with ifNotExists true, running createTable
        // again skips the existing table and indexes instead of failing.
        db.execSQL("CREATE INDEX " + constraint + "IDX_PLAN_TASK_STATIC_STATIC_DATE ON PLAN_TASK_STATIC" +
                " (\"STATIC_DATE\");");
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PlanTaskTable entity) {
        // The statement is reused, so clearing stops the key or flags of a previously bound entity
        // from carrying over when this entity's are null.
        stmt.clearBindings();
 
        String planTaskStaticId = entity.getPlanTaskStaticId();
        if (planTaskStaticId != null) {
            stmt.bindString(1, planTaskStaticId);
        }
        // username and the three dates are required: bindString refuses a null username, and
        // getTime throws on a null date.
        stmt.bindString(2, entity.getUsername());
        // currentScore is a primitive double, so it is always bound.
        stmt.bindDouble(3, entity.getCurrentScore());
        stmt.bindLong(4, entity.getStaticDate().getTime());
        stmt.bindLong(5, entity.getCreateDate().getTime());
        stmt.bindLong(6, entity.getLastModifiedDate().getTime());
 
        Boolean statusSync = entity.getStatusSync();
        if (statusSync != null) {
            // Example: statusSync true binds 1 and false binds 0, while null leaves column 7
            // unbound so it is stored as NULL.
            stmt.bindLong(7, statusSync ? 1L: 0L);
        }
 
        Boolean dataSyncFromServer = entity.getDataSyncFromServer();
        if (dataSyncFromServer != null) {
            stmt.bindLong(8, dataSyncFromServer ? 1L: 0L);
        }
    }    

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key comes from offset + 0, the first of this table's columns in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PlanTaskTable readEntity(Cursor cursor, int offset) {
        // Each flag is checked with isNull first so that an unset flag stays null; any non-zero
        // value reads as true, e.g. 1 gives true and 0 gives false.
        PlanTaskTable entity = new PlanTaskTable( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // planTaskStaticId
            cursor.getString(offset + 1), // username
            cursor.getDouble(offset + 2), // currentScore
            new java.util.Date(cursor.getLong(offset + 3)), // staticDate
            new java.util.Date(cursor.getLong(offset + 4)), // createDate
            new java.util.Date(cursor.getLong(offset + 5)), // lastModifiedDate
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // statusSync
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0 // dataSyncFromServer
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PlanTaskTable entity, int offset) {
        // Mirrors the constructor-based readEntity but writes into an existing object.
        entity.setPlanTaskStaticId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUsername(cursor.getString(offset + 1));
        entity.setCurrentScore(cursor.getDouble(offset + 2));
        entity.setStaticDate(new java.util.Date(cursor.getLong(offset + 3)));
        entity.setCreateDate(new java.util.Date(cursor.getLong(offset + 4)));
        entity.setLastModifiedDate(new java.util.Date(cursor.getLong(offset + 5)));
        entity.setStatusSync(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setDataSyncFromServer(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(PlanTaskTable entity, long rowId) {
        // The key is the caller's string, so the SQLite rowId is not used.
        return entity.getPlanTaskStaticId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(PlanTaskTable entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getPlanTaskStaticId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the DAO update existing entities of this type.
        return true;
    }
    
}
