/*
 * Maps NoteRecord objects to the PLAN_TASK_TEMPL_TIP_CYCLE_ITEM table, keyed by a text primary
 * key. createTable() issues the schema, and bindValues() writes an entity's fields into a
 * statement. readKey() and the two readEntity() methods read the fields back from a cursor. All of
 * these use the same ten-column order, from the key at position 0 to the creation date at 9, so a
 * column change must be made in all of them and in Properties at once. The key comes from
 * NoteRecord.getName(), never from a SQLite row id.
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
 * DAO for table "PLAN_TASK_TEMPL_TIP_CYCLE_ITEM".
*/ 
public class PlanTaskTemplTipCycleItemDao extends AbstractDao<NoteRecord, String> {

    public static final String TABLENAME = "PLAN_TASK_TEMPL_TIP_CYCLE_ITEM";

    /**
     * Properties of entity NoteRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each entry holds an ordinal, a type, a property name, a key flag and a column name. The
         * ordinals match the column positions used by the cursor reads, and only this first entry
         * is marked as the primary key.
         */
        public final static Property planTaskTemplTipCycleItemId = new Property(0, String.class, "planTaskTemplTipCycleItemId", true, "PLAN_TASK_TEMPL_TIP_CYCLE_ITEM_ID");
        public final static Property planTaskTemplId = new Property(1, String.class, "planTaskTemplId", false, "PLAN_TASK_TEMPL_ID");
        public final static Property planTaskTipCycleItemId = new Property(2, String.class, "planTaskTipCycleItemId", false, "PLAN_TASK_TIP_CYCLE_ITEM_ID");
        public final static Property title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property tipTempl = new Property(4, String.class, "tipTempl", false, "TIP_TEMPL");
        public final static Property cycleType = new Property(5, String.class, "cycleType", false, "CYCLE_TYPE");
        public final static Property cycleValue = new Property(6, String.class, "cycleValue", false, "CYCLE_VALUE");
        public final static Property cycleValueName = new Property(7, String.class, "cycleValueName", false, "CYCLE_VALUE_NAME");
        public final static Property tipTime = new Property(8, String.class, "tipTime", false, "TIP_TIME");
        public final static Property createDate = new Property(9, Date.class, "createDate", false, "CREATE_DATE");
    }

    public PlanTaskTemplTipCycleItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing for a table that already exists; with
        // false it throws in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PLAN_TASK_TEMPL_TIP_CYCLE_ITEM\" (" + //
                "\"PLAN_TASK_TEMPL_TIP_CYCLE_ITEM_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: planTaskTemplTipCycleItemId
                "\"PLAN_TASK_TEMPL_ID\" TEXT," + // 1: planTaskTemplId
                "\"PLAN_TASK_TIP_CYCLE_ITEM_ID\" TEXT," + // 2: planTaskTipCycleItemId
                "\"TITLE\" TEXT," + // 3: title
                "\"TIP_TEMPL\" TEXT," + // 4: tipTempl
                "\"CYCLE_TYPE\" TEXT," + // 5: cycleType
                "\"CYCLE_VALUE\" TEXT," + // 6: cycleValue
                "\"CYCLE_VALUE_NAME\" TEXT," + // 7: cycleValueName
                "\"TIP_TIME\" TEXT," + // 8: tipTime
                "\"CREATE_DATE\" INTEGER);"); // 9: createDate
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, NoteRecord entity) {
        // The statement may be reused between entities, so old bindings are cleared first. A null
        // field then goes in as SQL NULL rather than as the previous entity's value.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            // Bind indices are one-based, one above the Properties ordinal, so index 1 is column
            // 0, the primary key. A null name leaves NULL here, which the NOT NULL key rejects.
            stmt.bindString(1, name);
        }
 
        String planTaskTemplId = entity.getPlanTaskTemplId();
        if (planTaskTemplId != null) {
            stmt.bindString(2, planTaskTemplId);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(3, imageUrl);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(5, version);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(6, author);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(7, source);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(8, tag);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(9, summary);
        }
 
        Date createDate = entity.getCreateDate();
        if (createDate != null) {
            // Stored as milliseconds since the epoch in the INTEGER column; for example, a Date
            // whose getTime() is 1500 is written as 1500.
            stmt.bindLong(10, createDate.getTime());
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the same code works
        // when they follow other columns. A NULL key reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NoteRecord readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, because getLong would turn a NULL date into 0
        // and so into a Date at the epoch instead of null. The values reach the NoteRecord
        // constructor in column order.
        NoteRecord entity = new NoteRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // planTaskTemplId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imageUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // version
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // author
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // source
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // tag
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // summary
            cursor.isNull(offset + 9) ? null : new Date(cursor.getLong(offset + 9)) // createDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NoteRecord entity, int offset) {
        // Overwrites every field of an existing object, the key included, so nothing from its
        // earlier state survives.
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPlanTaskTemplId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImageUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVersion(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAuthor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSource(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTag(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSummary(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreateDate(cursor.isNull(offset + 9) ? null : new Date(cursor.getLong(offset + 9)));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(NoteRecord entity, long rowId) {
        // The key is the text id already held by the entity, so the SQLite row id is ignored.
        return entity.getName();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(NoteRecord entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getName();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class update existing rows of this table by key.
        return true;
    }
    
}
