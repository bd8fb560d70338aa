/*
 * Maps MessageTable objects to rows of the MESSAGE_TABLE SQLite table for greenDAO's AbstractDao,
 * which calls bindValues when writing and the readEntity methods when reading. Column positions
 * are shared by three places that must stay in step: the ordinals in Properties, the 1-based bind
 * indexes (ordinal plus one) and the cursor offsets (offset plus ordinal). When an entity has no
 * id, SQLite assigns one on insert and updateKeyAfterInsert copies it back. Dates are stored as
 * epoch milliseconds in INTEGER columns.
 */
package com.dornemex.mobile.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "MESSAGE_TABLE".
*/
public class MessageTableDao extends AbstractDao<MessageTable, Long> {

    public static final String TABLENAME = "MESSAGE_TABLE";

    /**
     * Each Property holds its ordinal, Java type, field name, whether it is the primary key, and
     * the column name used in queries.
     */
    public static class Properties {
        public final static Property propId = new Property(0, Long.class, "id", true, "_id");
        public final static Property propUsername = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property propMsgId = new Property(2, String.class, "msgId", false, "MSG_ID");
        public final static Property propMsgType = new Property(3, String.class, "msgType", false, "MSG_TYPE");
        public final static Property propMsgContent = new Property(4, String.class, "msgContent", false, "MSG_CONTENT");
        public final static Property propMsgTag = new Property(5, String.class, "msgTag", false, "MSG_TAG");
        public final static Property propMsgCreateDate = new Property(6, java.util.Date.class, "msgCreateDate", false, "MSG_CREATE_DATE");
    }


    public MessageTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because "_id" is declared INTEGER PRIMARY KEY, SQLite treats it as the rowid, so
        // inserting NULL there yields a fresh row id; every other column is NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USERNAME\" TEXT NOT NULL ," + // 1: username
                "\"MSG_ID\" TEXT NOT NULL ," + // 2: msgId
                "\"MSG_TYPE\" TEXT NOT NULL ," + // 3: msgType
                "\"MSG_CONTENT\" TEXT NOT NULL ," + // 4: msgContent
                "\"MSG_TAG\" TEXT NOT NULL ," + // 5: msgTag
                "\"MSG_CREATE_DATE\" INTEGER NOT NULL );"); // 6: msgCreateDate
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, MessageTable entity) {
        // The statement is reused across entities, so clearing first stops a previous entity's id
        // from staying bound when this entity's id is null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, i.e. NULL, so SQLite picks the key; a set id targets that
        // exact row.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The remaining getters must not return null: Android's bindString rejects null, and
        // getTime throws on a null date.
        stmt.bindString(2, entity.getUsername());
        stmt.bindString(3, entity.getMsgId());
        stmt.bindString(4, entity.getMsgType());
        stmt.bindString(5, entity.getMsgContent());
        stmt.bindString(6, entity.getMsgTag());
        // Example: a date 1000 ms after the epoch is stored as 1000 and read back as new
        // Date(1000).
        stmt.bindLong(7, entity.getMsgCreateDate().getTime());
    }    

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column, so the key sits at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MessageTable readEntity(Cursor cursor, int offset) {
        // Only the id is null-checked; the other columns are NOT NULL, so they are read directly.
        MessageTable entity = new MessageTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // username
            cursor.getString(offset + 2), // msgId
            cursor.getString(offset + 3), // msgType
            cursor.getString(offset + 4), // msgContent
            cursor.getString(offset + 5), // msgTag
            new java.util.Date(cursor.getLong(offset + 6)) // msgCreateDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MessageTable entity, int offset) {
        // Fills an existing entity in place, with the same column mapping as the constructor-based
        // readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUsername(cursor.getString(offset + 1));
        entity.setMsgId(cursor.getString(offset + 2));
        entity.setMsgType(cursor.getString(offset + 3));
        entity.setMsgContent(cursor.getString(offset + 4));
        entity.setMsgTag(cursor.getString(offset + 5));
        entity.setMsgCreateDate(new java.util.Date(cursor.getLong(offset + 6)));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(MessageTable entity, long rowId) {
        // rowId is the value SQLite assigned to the "_id" alias; storing it lets later updates and
        // deletes find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MessageTable entity) {
        if(entity != null) {
            return entity.getId();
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
