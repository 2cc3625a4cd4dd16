package com.miribex.control.kids.control.database;

import app.database.LocalDataStore;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

/**
 * Database base type. All table access goes through the object returned by getDao.
 */
public abstract class DataBaseUtil extends RoomDatabase {
    public abstract LocalDataStore getDao();

    /**
     * The open step of Room's generated delegate, which reaches RoomDatabase's protected members:
     * keeps the opened database and starts the invalidation tracker on it. Called by
     * schema.OpenCallback.onOpen.
     */
    public final void onDatabaseOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    /** The builder's callbacks (may be null), for schema.OpenCallback. */
    public final List<? extends Callback> getCallbacks() {
        return mCallbacks;
    }
}
