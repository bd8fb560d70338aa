/*
 * Persists PlanTaskExecLogTable entries in PLAN_TASK_EXEC_LOG_TABLE through greenDAO's
 * AbstractDao, keyed by a caller-supplied string rather than a database-assigned number.
 * bindValues writes an entity into a statement by column position, and the two readEntity methods
 * rebuild one from a cursor starting at a given offset. The Properties ordinals, the bind indexes
 * (ordinal plus one) and the cursor offsets must therefore all agree. DESCRIPTION and EXEC_RESULT
 * are the only optional columns and keep null as SQL NULL in both directions; the creation date is
 * stored as epoch milliseconds.
 */
package com.dornemex.mobile.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "PLAN_TASK_EXEC_LOG_TABLE".
*/
public class PlanTaskExecLogTableDao extends AbstractDao<PlanTaskExecLogTable, String> {

    public static final String TABLENAME = "PLAN_TASK_EXEC_LOG_TABLE";

    public static class Properties {
        public final static Property propPlanTaskLogId = new Property(0, String.class, "planTaskLogId", true, "PLAN_TASK_LOG_ID");
        public final static Property propPlanTaskId = new Property(1, String.class, "planTaskId", false, "PLAN_TASK_ID");
        public final static Property propDescription = new Property(2, String.class, "description", false, "DESCRIPTION");
        public final static Property propExecStatus = new Property(3, String.class, "execStatus", false, "EXEC_STATUS");
        public final static Property propExecResult = new Property(4, String.class, "execResult", false, "EXEC_RESULT");
        public final static Property propCreateDate = new Property(5, java.util.Date.class, "createDate", false, "CREATE_DATE");
    }


    public PlanTaskExecLogTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A TEXT primary key does not stand for the rowid, so SQLite will not generate it, and NOT
        // NULL makes an insert without one fail.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAN_TASK_EXEC_LOG_TABLE\" (" + //
                "\"PLAN_TASK_LOG_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: planTaskLogId
                "\"PLAN_TASK_ID\" TEXT NOT NULL ," + // 1: planTaskId
                "\"DESCRIPTION\" TEXT," + // 2: description
                "\"EXEC_STATUS\" TEXT NOT NULL ," + // 3: execStatus
                "\"EXEC_RESULT\" TEXT," + // 4: execResult
                "\"CREATE_DATE\" INTEGER NOT NULL );"); // 5: createDate
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PlanTaskExecLogTable entity) {
        // The statement is reused, so without clearing, an optional column left unbound below
        // would keep the previous entity's value.
        stmt.clearBindings();
 
        String planTaskLogId = entity.getPlanTaskLogId();
        // A null key stays unbound, and the NOT NULL primary key then rejects the insert.
        if (planTaskLogId != null) {
            stmt.bindString(1, planTaskLogId);
        }
        // planTaskId, execStatus and createDate are required and bound unconditionally, so they
        // must be non-null when written.
        stmt.bindString(2, entity.getPlanTaskId());
 
        String description = entity.getDescription();
        // Skipping the bind stores NULL, which readEntity maps back to null through isNull.
        if (description != null) {
            stmt.bindString(3, description);
        }
        stmt.bindString(4, entity.getExecStatus());
 
        String execResult = entity.getExecResult();
        if (execResult != null) {
            stmt.bindString(5, execResult);
        }
        // Example: a createDate at epoch millisecond 5000 is stored as the integer 5000.
        stmt.bindLong(6, entity.getCreateDate().getTime());
    }    

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read from this table's first column; offset lets the same code read a cursor
        // in which these columns start later.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PlanTaskExecLogTable readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first, and NOT NULL columns are read directly.
        PlanTaskExecLogTable entity = new PlanTaskExecLogTable( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // planTaskLogId
            cursor.getString(offset + 1), // planTaskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
            cursor.getString(offset + 3), // execStatus
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // execResult
            new java.util.Date(cursor.getLong(offset + 5)) // createDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PlanTaskExecLogTable entity, int offset) {
        // Uses the same mapping as the constructor-based readEntity but overwrites the fields of
        // an existing object.
        entity.setPlanTaskLogId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPlanTaskId(cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExecStatus(cursor.getString(offset + 3));
        entity.setExecResult(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateDate(new java.util.Date(cursor.getLong(offset + 5)));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(PlanTaskExecLogTable entity, long rowId) {
        // rowId is ignored because the key is the entity's own string, which was bound before the
        // insert.
        return entity.getPlanTaskLogId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(PlanTaskExecLogTable entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getPlanTaskLogId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the DAO apply updates to existing entities of this type.
        return true;
    }
    
}
