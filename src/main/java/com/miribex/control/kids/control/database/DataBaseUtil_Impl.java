/*
 * Supplies the Room plumbing for DataBaseUtil. createOpenHelper builds an open helper that passes
 * database events to OpenCallback. createInvalidationTracker watches six tables, getDao lazily
 * creates one shared LocalDataStore, and clearAllTables empties those same six tables. Room calls
 * the first two while building the database; getDao and clearAllTables then work through the
 * helper and tracker produced.
 */
package com.miribex.control.kids.control.database;

import android.content.Context;

import checks.Assertions;

import app.database.LocalDataStore;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.Migration;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;

import schema.OpenCallback;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class DataBaseUtil_Impl extends DataBaseUtil {
  /**
   * volatile lets the unlocked first read in getDao see a fully constructed instance published by
   * another thread.
   */
  public volatile LocalDataStore _dao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // Room compares the identity hash stored in the database file with these two strings when
    // opening. OpenCallback receives the open events for this database.
    final RoomOpenHelper _openHelperDelegate = new RoomOpenHelper(configuration, new OpenCallback(this, 6, 1),
            "f5eee6973404766be625b43c1e21fdb3", "28dcdd1fb12c0ff6b7387049786e299a");
    Context context = configuration.context;
    Assertions.checkNotNullParameter(context, "context");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, configuration.name, _openHelperDelegate, false, false);
    // The helper itself comes from the builder's sqliteOpenHelperFactory, with the database name
    // taken from the configuration unchanged.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The empty maps mean no shadow tables and no views. Observers are notified for writes to
    // these six tables, which are the same six that clearAllTables deletes from.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "restrictedApps","appsManager","contentTbl","kidsSummaryTbl","webSearchTbl","webHistoryTbl");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LocalDataStore.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  public final List getAutoMigrations(Map autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final LocalDataStore getDao() {
    // Double-checked locking creates at most one LocalDataStore per database instance. Racing
    // callers block on this, and the second caller finds _dao already set.
    if (_dao != null) {
      return _dao;
    } else {
      synchronized(this) {
        if(_dao == null) {
          _dao = new LocalDataStore(this);
        }
        return _dao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, checkpoint and VACUUM below
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `restrictedApps`");
      _db.execSQL("DELETE FROM `appsManager`");
      _db.execSQL("DELETE FROM `contentTbl`");
      _db.execSQL("DELETE FROM `kidsSummaryTbl`");
      _db.execSQL("DELETE FROM `webSearchTbl`");
      _db.execSQL("DELETE FROM `webHistoryTbl`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps sit in finally, so they run even if a delete throws. The WAL is checkpointed
      // first. VACUUM runs only when no outer transaction is still open, since SQLite rejects
      // VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
