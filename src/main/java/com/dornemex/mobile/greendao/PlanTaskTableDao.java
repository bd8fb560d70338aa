/*
 * Maps the SyncRecord entity to the SQLite table PLAN_TASK_TABLE for greenDAO. createTable builds
 * the 21-column table and its two indexes, and bindValues copies an entity into an insert or
 * update statement. The two readEntity methods either build a new entity from a cursor row or
 * refill an existing one. All of them rely on one fixed column order: Properties ordinal n is
 * schema column n, statement parameter n+1 and cursor column offset+n, so adding or moving a
 * column means changing every one of them together. The primary key is the text column
 * PLAN_TASK_ID, which the entity supplies rather than SQLite.
 */
package com.dornemex.mobile.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/** 
 * DAO for table "PLAN_TASK_TABLE".
*/ 
public class PlanTaskTableDao extends AbstractDao<SyncRecord, String> {

    /**
     * Table name for greenDAO; the SQL in createTable spells the same name out again, so a rename
     * must change those strings too.
     */
    public static final String TABLENAME = "PLAN_TASK_TABLE";

    /**
     * Properties of entity SyncRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column's schema and cursor position, and the fourth argument,
         * true, marks PLAN_TASK_ID as the only primary key property.
         */
        public final static Property PlanTaskId = new Property(0, String.class, "planTaskId", true, "PLAN_TASK_ID");
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property ParentPlanTaskId = new Property(2, String.class, "parentPlanTaskId", false, "PARENT_PLAN_TASK_ID");
        public final static Property PlanTaskTypeId = new Property(3, String.class, "planTaskTypeId", false, "PLAN_TASK_TYPE_ID");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property SubTitle = new Property(5, String.class, "subTitle", false, "SUB_TITLE");
        public final static Property Description = new Property(6, String.class, "description", false, "DESCRIPTION");
        public final static Property CycleType = new Property(7, String.class, "cycleType", false, "CYCLE_TYPE");
        public final static Property Status = new Property(8, String.class, "status", false, "STATUS");
        public final static Property ExecTime = new Property(9, Date.class, "execTime", false, "EXEC_TIME");
        public final static Property ExecResult = new Property(10, String.class, "execResult", false, "EXEC_RESULT");
        public final static Property TipTime = new Property(11, Date.class, "tipTime", false, "TIP_TIME");
        public final static Property TimeoutTime = new Property(12, Date.class, "timeoutTime", false, "TIMEOUT_TIME");
        public final static Property ThurTime = new Property(13, Date.class, "thurTime", false, "THUR_TIME");
        public final static Property CreateDate = new Property(14, Date.class, "createDate", false, "CREATE_DATE");
        public final static Property AssociateData = new Property(15, String.class, "associateData", false, "ASSOCIATE_DATA");
        /**
         * Boolean properties are stored as INTEGER 0 or 1 by bindValues and turned back into
         * Boolean by readEntity, with NULL kept as null.
         */
        public final static Property StatusSync = new Property(16, Boolean.class, "statusSync", false, "STATUS_SYNC");
        public final static Property HadTip = new Property(17, Boolean.class, "hadTip", false, "HAD_TIP");
        public final static Property HadTimeOutTip = new Property(18, Boolean.class, "hadTimeOutTip", false, "HAD_TIME_OUT_TIP");
        public final static Property IsAllDayTask = new Property(19, Boolean.class, "isAllDayTask", false, "IS_ALL_DAY_TASK");
        /**
         * Its column name is RENDRE_TYPE, matching the schema below, so queries should go through
         * this Property rather than a hand-written column name.
         */
        public final static Property RenderType = new Property(20, String.class, "renderType", false, "RENDRE_TYPE");
    }

    /**
     * Both arguments go straight to AbstractDao, which keeps the table configuration and the
     * session this DAO works in.
     */
    public PlanTaskTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // One flag governs both the table and the two index statements; with false, running this
        // on a database that already has the table makes SQLite reject the statement and execSQL
        // throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns declared NOT NULL here are the ones readEntity reads without an isNull check;
        // Date columns hold epoch milliseconds as INTEGER.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAN_TASK_TABLE\" (" + //
                "\"PLAN_TASK_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: planTaskId
                "\"USERNAME\" TEXT NOT NULL ," + // 1: username
                "\"PARENT_PLAN_TASK_ID\" TEXT NOT NULL ," + // 2: parentPlanTaskId
                "\"PLAN_TASK_TYPE_ID\" TEXT NOT NULL ," + // 3: planTaskTypeId
                "\"TITLE\" TEXT NOT NULL ," + // 4: title
                "\"SUB_TITLE\" TEXT," + // 5: subTitle
                "\"DESCRIPTION\" TEXT," + // 6: description
                "\"CYCLE_TYPE\" TEXT," + // 7: cycleType
                "\"STATUS\" TEXT," + // 8: status
                "\"EXEC_TIME\" INTEGER," + // 9: execTime
                "\"EXEC_RESULT\" TEXT," + // 10: execResult
                "\"TIP_TIME\" INTEGER NOT NULL ," + // 11: tipTime
                "\"TIMEOUT_TIME\" INTEGER," + // 12: timeoutTime
                "\"THUR_TIME\" INTEGER," + // 13: thurTime
                "\"CREATE_DATE\" INTEGER NOT NULL ," + // 14: createDate
                "\"ASSOCIATE_DATA\" TEXT," + // 15: associateData
				"\"STATUS_SYNC\" INTEGER," + // 16: statusSync
				"\"HAD_TIP\" INTEGER," + // 17: hadTip
				"\"HAD_TIME_OUT_TIP\" INTEGER," + // 18: hadTimeOutTip
				"\"IS_ALL_DAY_TASK\" INTEGER," + // 19: isAllDayTask
                "\"RENDRE_TYPE\" TEXT);"); // 20: renderType
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_PLAN_TASK_TABLE_USERNAME ON PLAN_TASK_TABLE" +
                " (\"USERNAME\");");
        // Indexes on USERNAME and TIP_TIME serve lookups and ordering by those columns, and each
        // gets the same IF NOT EXISTS choice as the table.
        db.execSQL("CREATE INDEX " + constraint + "IDX_PLAN_TASK_TABLE_TIP_TIME ON PLAN_TASK_TABLE" +
                " (\"TIP_TIME\");");
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SyncRecord entity) {
        // Clearing first makes every parameter skipped by a null check below bind as NULL, instead
        // of keeping a value left on the statement from an earlier entity.
        stmt.clearBindings();

        // Parameters are 1-based, so parameter 1 is schema column 0 (PLAN_TASK_ID). Values are
        // matched by position only: getName supplies the key, getCode USERNAME, getTitle
        // PARENT_PLAN_TASK_ID, and so on down to getExtra for RENDRE_TYPE.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
        // These four are bound with no null check because their columns are NOT NULL; Android's
        // bindString rejects a null value with IllegalArgumentException, so these fields must be
        // set before an insert or update.
        stmt.bindString(2, entity.getCode());
        stmt.bindString(3, entity.getTitle());
        stmt.bindString(4, entity.getAddress());
        stmt.bindString(5, entity.getRemark());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(7, status);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(8, type);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(9, category);
        }
 
        // Dates are stored as milliseconds since the epoch; for example, a Date 1000 ms after the
        // epoch is bound as the long 1000.
        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(10, createTime.getTime());
        }
 
        String creator = entity.getCreator();
        if (creator != null) {
            stmt.bindString(11, creator);
        }

        // TIP_TIME is NOT NULL, so getStartTime must return a Date here, or getTime throws
        // NullPointerException.
        stmt.bindLong(12, entity.getStartTime().getTime());

        Date endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(13, endTime.getTime());
        }
 
        Date reviseTime = entity.getReviseTime();
        if (reviseTime != null) {
            stmt.bindLong(14, reviseTime.getTime());
        }

        // CREATE_DATE is NOT NULL as well, so getExpireTime must be set for the same reason.
        stmt.bindLong(15, entity.getExpireTime().getTime());

        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(16, note);
        }

        // A Boolean becomes 1 for true and 0 for false; null leaves the parameter unbound, which
        // after clearBindings stores NULL.
        Boolean enabled = entity.getEnabled();
        if (enabled != null) {
            stmt.bindLong(17, enabled ? 1L : 0L);
        }

        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(18, deleted ? 1L : 0L);
        }

        Boolean visible = entity.getVisible();
        if (visible != null) {
            stmt.bindLong(19, visible ? 1L : 0L);
        }

        Boolean locked = entity.getLocked();
        if (locked != null) {
            stmt.bindLong(20, locked ? 1L : 0L);
        }

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(21, extra);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the key is the first of
        // them; a NULL key comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    
 
    /** @inheritdoc */
    @Override
    public SyncRecord readEntity(Cursor cursor, int offset) {
        // Columns are read in schema order from offset. Nullable ones are checked with isNull
        // first, while the NOT NULL columns 1 to 4, 11 and 14 are read directly. Flags become
        // Boolean by comparing with 0, so a stored 1 gives true, 0 gives false and NULL gives
        // null.
        SyncRecord entity = new SyncRecord(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.getString(offset + 1),
            cursor.getString(offset + 2),
            cursor.getString(offset + 3),
            cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.isNull(offset + 9) ? null : new Date(cursor.getLong(offset + 9)),
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
            new Date(cursor.getLong(offset + 11)),
            cursor.isNull(offset + 12) ? null : new Date(cursor.getLong(offset + 12)),
            cursor.isNull(offset + 13) ? null : new Date(cursor.getLong(offset + 13)),
            new Date(cursor.getLong(offset + 14)),
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15),
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0,
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0,
            cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0,
            cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0,
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20)
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SyncRecord entity, int offset) {
        // Refills an existing entity from the same positions and with the same null rules as the
        // constructor-based readEntity, so any change in column order must be made in both
        // methods.
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCode(cursor.getString(offset + 1));
        entity.setTitle(cursor.getString(offset + 2));
        entity.setAddress(cursor.getString(offset + 3));
        entity.setRemark(cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCategory(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
		entity.setCreateTime(cursor.isNull(offset + 9) ? null : new Date(cursor.getLong(offset + 9)));
        entity.setCreator(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // TIP_TIME and CREATE_DATE are NOT NULL in the schema, so their stored milliseconds are
        // turned into a Date without an isNull check.
        entity.setStartTime(new Date(cursor.getLong(offset + 11)));
        entity.setEndTime(cursor.isNull(offset + 12) ? null : new Date(cursor.getLong(offset + 12)));
        entity.setReviseTime(cursor.isNull(offset + 13) ? null : new Date(cursor.getLong(offset + 13)));
        entity.setExpireTime(new Date(cursor.getLong(offset + 14)));
        entity.setNote(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setEnabled(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setDeleted(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setVisible(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        entity.setLocked(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
        entity.setExtra(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(SyncRecord entity, long rowId) {
        // The key is the entity's own text value, not a SQLite row id, so rowId is ignored and the
        // key is whatever getName already returns.
        return entity.getName();
    } 
    
    /** @inheritdoc */
    @Override
    public String getKey(SyncRecord entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getName();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true declares that existing instances may be refilled in place, which the
        // three-argument readEntity supports.
        return true;
    }
    
 
}
