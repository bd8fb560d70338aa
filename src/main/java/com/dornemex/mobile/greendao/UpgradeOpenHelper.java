/*
 * Opens the app database and, on both first creation and a version change, creates only the tables
 * that are still missing.
 */
package com.dornemex.mobile.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

/**
 * Opens the app database. Tables are created only where they do not exist yet, so running
 * onCreate again on an existing database (BaseGreenDao.init does) keeps the stored rows.
 */
public class UpgradeOpenHelper extends DaoMaster.OpenHelper {

    public UpgradeOpenHelper(Context context, String name, CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        DaoMaster.createAllTables(db, true);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No table is dropped or altered on upgrade, so stored rows survive a version change. A
        // column added to an existing table's definition is not applied by this call.
        DaoMaster.createAllTables(db, true);
    }
}
