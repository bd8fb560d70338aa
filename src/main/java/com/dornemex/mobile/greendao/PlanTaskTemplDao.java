/*
 * Maps the HealthDataRecord entity to the SQLite table PLAN_TASK_TEMPL through greenDAO.
 * createTable builds the 18-column table, bindValues copies an entity's fields into statement
 * parameters, and the two readEntity methods build a new entity or refill an existing one from a
 * cursor row. Properties, the schema, the bind positions (column n is parameter n+1) and the
 * cursor reads (offset+n) all share one column order, so every one of them must change together.
 * The text key PLAN_TASK_TEMPL_ID comes from the entity itself, and no index is created for this
 * table.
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
 * DAO for table "PLAN_TASK_TEMPL".
 * 任务模板表
*/ 
public class PlanTaskTemplDao extends AbstractDao<HealthDataRecord, String> {

    /**
     * Table name for greenDAO; createTable repeats it inside its SQL string.
     */
    public static final String TABLENAME = "PLAN_TASK_TEMPL";

    /**
     * Properties of entity HealthDataRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column's schema and cursor position; only PlanTaskTemplId
         * passes true, marking it as the primary key.
         */
        public final static Property PlanTaskTemplId = new Property(0, String.class, "planTaskTemplId", true, "PLAN_TASK_TEMPL_ID");
        public final static Property PlanTaskTypeId = new Property(1, String.class, "planTaskTypeId", false, "PLAN_TASK_TYPE_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property SubTitle = new Property(3, String.class, "subTitle", false, "SUB_TITLE");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property Description = new Property(5, String.class, "description", false, "DESCRIPTION");
        public final static Property TipType = new Property(6, String.class, "tipType", false, "TIP_TYPE");
        /**
         * The three duration properties are Integer, written to INTEGER columns through bindLong
         * and read back with getInt, and each is paired with a separate unit string column.
         */
        public final static Property TiptimeDuration = new Property(7, Integer.class, "tiptimeDuration", false, "TIPTIME_DURATION");
        public final static Property TipTimeUnit = new Property(8, String.class, "tipTimeUnit", false, "TIP_TIME_UNIT");
        public final static Property TimeoutTipType = new Property(9, String.class, "timeoutTipType", false, "TIMEOUT_TIP_TYPE");
        public final static Property TimeoutDuration = new Property(10, Integer.class, "timeoutDuration", false, "TIMEOUT_DURATION");
        public final static Property TimeoutUnit = new Property(11, String.class, "timeoutUnit", false, "TIMEOUT_UNIT");
        public final static Property ThurTimeTipType = new Property(12, String.class, "thurTimeTipType", false, "THUR_TIME_TIP_TYPE");
        public final static Property ThurTimeDuration = new Property(13, Integer.class, "thurTimeDuration", false, "THUR_TIME_DURATION");
        public final static Property ThurTimeUnit = new Property(14, String.class, "thurTimeUnit", false, "THUR_TIME_UNIT");
        public final static Property Status = new Property(15, String.class, "status", false, "STATUS");
        /**
         * Its column name is COMMOM_TIP_TEMPL, as in the schema; referencing it through this
         * Property keeps queries in step with the table.
         */
        public final static Property CommomTipTempl = new Property(16, String.class, "commomTipTempl", false, "COMMOM_TIP_TEMPL");
        /**
         * CreateDate is the only Date property and is kept as epoch milliseconds in a NOT NULL
         * column.
         */
        public final static Property CreateDate = new Property(17, Date.class, "createDate", false, "CREATE_DATE");
    }

    /**
     * Both arguments are handed to AbstractDao, which holds the table configuration and the owning
     * session.
     */
    public PlanTaskTemplDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, running this against a database that already has the table makes
        // execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PLAN_TASK_TYPE_ID, TITLE, CONTENT, TIP_TYPE and CREATE_DATE are the NOT NULL columns
        // that bindValues binds and readEntity reads with no null check.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAN_TASK_TEMPL\" (" + //
                "\"PLAN_TASK_TEMPL_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: planTaskTemplId
                "\"PLAN_TASK_TYPE_ID\" TEXT NOT NULL ," + // 1: planTaskTypeId
                "\"TITLE\" TEXT NOT NULL ," + // 2: title
                "\"SUB_TITLE\" TEXT," + // 3: subTitle
                "\"CONTENT\" TEXT NOT NULL ," + // 4: content
                "\"DESCRIPTION\" TEXT," + // 5: description
                "\"TIP_TYPE\" TEXT NOT NULL ," + // 6: tipType
                "\"TIPTIME_DURATION\" INTEGER," + // 7: tiptimeDuration
                "\"TIP_TIME_UNIT\" TEXT," + // 8: tipTimeUnit
                "\"TIMEOUT_TIP_TYPE\" TEXT," + // 9: timeoutTipType
                "\"TIMEOUT_DURATION\" INTEGER," + // 10: timeoutDuration
                "\"TIMEOUT_UNIT\" TEXT," + // 11: timeoutUnit
                "\"THUR_TIME_TIP_TYPE\" TEXT," + // 12: thurTimeTipType
                "\"THUR_TIME_DURATION\" INTEGER," + // 13: thurTimeDuration
                "\"THUR_TIME_UNIT\" TEXT," + // 14: thurTimeUnit
                "\"STATUS\" TEXT," + // 15: status
                "\"COMMOM_TIP_TEMPL\" TEXT," + // 16: commomTipTempl
                "\"CREATE_DATE\" INTEGER NOT NULL );"); // 17: createDate
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, HealthDataRecord entity) {
        // Clearing first means any field skipped below for being null is stored as NULL, not as a
        // value left over from a previous bind on this statement.
        stmt.clearBindings();

        // Parameter 1 holds column 0; a null key leaves it NULL, which the NOT NULL primary key
        // column does not accept, so the key must be set before insert.
        String planTaskTemplId = entity.getPlanTaskTemplId();
        if (planTaskTemplId != null) {
            stmt.bindString(1, planTaskTemplId);
        }
        // These values are bound unchecked because their columns are NOT NULL; bindString throws
        // IllegalArgumentException on null, so planTaskTypeId, title, content and tipType must all
        // be set.
        stmt.bindString(2, entity.getPlanTaskTypeId());
        stmt.bindString(3, entity.getTitle());
 
        String subTitle = entity.getSubTitle();
        if (subTitle != null) {
            stmt.bindString(4, subTitle);
        }
        stmt.bindString(5, entity.getContent());
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }
        stmt.bindString(7, entity.getTipType());
 
        // The Integer is unboxed to a long for bindLong; for example, a duration of 30 is stored
        // as 30, while null leaves the column NULL.
        Integer tiptimeDuration = entity.getTiptimeDuration();
        if (tiptimeDuration != null) {
            stmt.bindLong(8, tiptimeDuration);
        }
 
        String tipTimeUnit = entity.getTipTimeUnit();
        if (tipTimeUnit != null) {
            stmt.bindString(9, tipTimeUnit);
        }
 
        String timeoutTipType = entity.getTimeoutTipType();
        if (timeoutTipType != null) {
            stmt.bindString(10, timeoutTipType);
        }
 
        Integer timeoutDuration = entity.getTimeoutDuration();
        if (timeoutDuration != null) {
            stmt.bindLong(11, timeoutDuration);
        }
 
        String timeoutUnit = entity.getTimeoutUnit();
        if (timeoutUnit != null) {
            stmt.bindString(12, timeoutUnit);
        }
 
        String thurTimeTipType = entity.getThurTimeTipType();
        if (thurTimeTipType != null) {
            stmt.bindString(13, thurTimeTipType);
        }
 
        Integer thurTimeDuration = entity.getThurTimeDuration();
        if (thurTimeDuration != null) {
            stmt.bindLong(14, thurTimeDuration);
        }
 
        String thurTimeUnit = entity.getThurTimeUnit();
        if (thurTimeUnit != null) {
            stmt.bindString(15, thurTimeUnit);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(16, status);
        }
 
        String commomTipTempl = entity.getCommomTipTempl();
        if (commomTipTempl != null) {
            stmt.bindString(17, commomTipTempl);
        }
        // getTime is called directly, so a null createDate throws NullPointerException; a date
        // 1000 ms after the epoch is stored as 1000.
        stmt.bindLong(18, entity.getCreateDate().getTime());
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset points at this entity's first column in the cursor, which holds the key; NULL is
        // returned as null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    
 
    /** @inheritdoc */
    @Override
    public HealthDataRecord readEntity(Cursor cursor, int offset) {
        // Builds the entity from the row in schema order starting at offset. Nullable columns go
        // through isNull so NULL maps to null, and durations come back as Integer via getInt, so a
        // stored 30 gives 30.
        HealthDataRecord entity = new HealthDataRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // planTaskTemplId
            cursor.getString(offset + 1), // planTaskTypeId
            cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // subTitle
            cursor.getString(offset + 4), // content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // description
            cursor.getString(offset + 6), // tipType
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // tiptimeDuration
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // tipTimeUnit
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // timeoutTipType
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // timeoutDuration
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // timeoutUnit
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // thurTimeTipType
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // thurTimeDuration
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // thurTimeUnit
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // status
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // commomTipTempl
            new Date(cursor.getLong(offset + 17)) // createDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HealthDataRecord entity, int offset) {
        // Writes the row into an existing entity using the same positions and null rules as the
        // constructor-based readEntity; keep the two in step.
        entity.setPlanTaskTemplId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPlanTaskTypeId(cursor.getString(offset + 1));
        entity.setTitle(cursor.getString(offset + 2));
        entity.setSubTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.getString(offset + 4));
        entity.setDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTipType(cursor.getString(offset + 6));
        entity.setTiptimeDuration(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setTipTimeUnit(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTimeoutTipType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTimeoutDuration(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setTimeoutUnit(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setThurTimeTipType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setThurTimeDuration(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setThurTimeUnit(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setStatus(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCommomTipTempl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // CREATE_DATE is NOT NULL, so it is read without isNull and its stored milliseconds become
        // a new Date.
        entity.setCreateDate(new Date(cursor.getLong(offset + 17)));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(HealthDataRecord entity, long rowId) {
        // The key is a text value carried by the entity, so the SQLite rowId is ignored and the
        // entity's own key is returned.
        return entity.getPlanTaskTemplId();
    } 
    
    /** @inheritdoc */
    @Override
    public String getKey(HealthDataRecord entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getPlanTaskTemplId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows existing HealthDataRecord instances to be refilled in place
        // through the three-argument readEntity.
        return true;
    }
    
 
}
