/*
 * Room database implementation for sixteen tables: builds the SQLite open helper around the
 * delegate in RoomDbZeroDawn_Impl$1, sets up change tracking on the same table names, empties all
 * tables in one transaction, and creates the DAO lazily. The delegate calls back into getCallbacks
 * and setDatabase while the file opens.
 */
package me.brivoto.checklisthorizonzerodawn.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RoomDbZeroDawn_Impl extends RoomDbZeroDawn {
  /**
   * Volatile so the unlocked read in getZeroDawnDao sees a fully built DAO.
   */
  public volatile ZeroDawnDao_Impl zeroDawnDao;

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The first hash must match the one createAllTables writes into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomDbZeroDawn_Impl$1(this),
    "8a01a0c9de14933dd0751cf6b9465928",
    "1b675da6303774a63d7c257f032a3870");
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _builder.name(config.name);
    _builder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Change tracking covers all sixteen data tables; the shadow-table and view maps are empty
    // because there are no FTS tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MainQuest","SideQuest","Errand","LocationActivity","Achievement","Weapon","Outfit","Collectible","Datapoint","Machine","FrozenWildsQuest","FrozenWildsLocationActivity","FrozenWildsCollectible","FrozenWildsOutfitWeapon","FrozenWildsDatapoint","FrozenWildsMachine");
  }

  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ZeroDawnDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * Must run off the main thread. Deletes rows in one transaction, then checkpoints the
   * write-ahead log and runs VACUUM to reclaim space.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      for (String table : new String[] {"MainQuest","SideQuest","Errand","LocationActivity","Achievement","Weapon","Outfit","Collectible","Datapoint","Machine","FrozenWildsQuest","FrozenWildsLocationActivity","FrozenWildsCollectible","FrozenWildsOutfitWeapon","FrozenWildsDatapoint","FrozenWildsMachine"}) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // The open-helper delegate RoomDbZeroDawn_Impl$1 reaches the protected members through these.
  List<? extends RoomDatabase.Callback> getCallbacks() {
    return mCallbacks;
  }

  void setDatabase(SupportSQLiteDatabase db) {
    mDatabase = db;
    internalInitInvalidationTracker(db);
  }

  /**
   * Double-checked locking: the unlocked read is the fast path; the second check under the lock
   * stops two threads from each creating a DAO.
   */
  @Override
  public final ZeroDawnDao getZeroDawnDao() {
    if (zeroDawnDao != null) {
      return zeroDawnDao;
    } else {
      synchronized(this) {
        if(zeroDawnDao == null) {
          zeroDawnDao = new ZeroDawnDao_Impl(this);
        }
        return zeroDawnDao;
      }
    }
  }
}
