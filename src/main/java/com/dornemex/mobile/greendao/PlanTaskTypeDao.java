/*
 * Maps RelatedRecord objects to rows of the PLAN_TASK_TYPE table and back, keyed by the string
 * planTaskTypeId rather than by an SQLite row id. AbstractDao calls bindValues to fill its insert
 * and update statements, and readKey or readEntity to turn cursor rows into keys and objects.
 * Column positions are fixed in four places: the Properties ordinals, the column order in
 * createTable, the bind indexes, and the cursor offsets. A new or moved column has to be changed
 * in all four, or values land in the wrong field.
 */
package com.dornemex.mobile.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "PLAN_TASK_TYPE".
*/ 
public class PlanTaskTypeDao extends AbstractDao<RelatedRecord, String> {

    public static final String TABLENAME = "PLAN_TASK_TYPE";

    /**
     * Properties of entity RelatedRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property planTaskTypeId = new Property(0, String.class, "planTaskTypeId", true, "PLAN_TASK_TYPE_ID");
        public final static Property title = new Property(1, String.class, "title", false, "TITLE");
    }

    public PlanTaskTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is, rows included; with false the
        // statement fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PLAN_TASK_TYPE\" (" + //
                "\"PLAN_TASK_TYPE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: planTaskTypeId
                "\"TITLE\" TEXT);"); // 1: title
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, RelatedRecord entity) {
        // The statement is reused across entities, and a null field skips its bind below. Without
        // this clear, a null title would keep the previous entity's title instead of being stored
        // as NULL. Bind indexes start at 1, so column 0 binds at 1.
        stmt.clearBindings();
 
        String planTaskTypeId = entity.getPlanTaskTypeId();
        if (planTaskTypeId != null) {
            stmt.bindString(1, planTaskTypeId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is at offset +
        // 0 and the title at offset + 1.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RelatedRecord readEntity(Cursor cursor, int offset) {
        RelatedRecord entity = new RelatedRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // planTaskTypeId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // title
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RelatedRecord entity, int offset) {
        entity.setPlanTaskTypeId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(RelatedRecord entity, long rowId) {
        // The key is the entity's own id, so the rowId SQLite assigned is ignored; an entity
        // inserted with a null id keeps a null key.
        return entity.getPlanTaskTypeId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(RelatedRecord entity) {
        if(entity != null) {
            return entity.getPlanTaskTypeId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
