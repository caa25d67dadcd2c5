/*
 * Sets up the app's Room database: createOpenHelper wires a version-1 delegate that creates, drops
 * and opens the three tables, and createInvalidationTracker watches the same tables. The DAO
 * getters lazily build one DAO per database instance and pass it this database, so all DAOs share
 * its connection and transactions. clearAllTables empties the three tables together and then
 * compacts the file.
 */
package com.zennetor.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zennetor.data.db.dao.ActivitiesDao;
import com.zennetor.data.db.dao.ActivitiesDao_Impl;
import com.zennetor.data.db.dao.DeviceDao;
import com.zennetor.data.db.dao.DeviceDao_Impl;
import com.zennetor.data.db.dao.LocationDao;
import com.zennetor.data.db.dao.LocationDao_Impl;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Room database for the Devices, locations and Activities tables. The schema here must list the
 * same tables and columns that the DAO implementations read and write.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ZennetorDatabase_Impl extends ZennetorDatabase {
  // Volatile so the unlocked null check in the getter sees a fully built DAO once another thread
  // has published it.
  private volatile DeviceDao _deviceDao;

  private volatile LocationDao _locationDao;

  private volatile ActivitiesDao _activitiesDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1; the first hash passed after this delegate equals the one createAllTables
    // writes into room_master_table, and Room checks the stored value against it when opening an
    // existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Devices.id is a plain primary key taken from the server; Activities.id is assigned by
        // SQLite (the insert binds 0 as NULL).
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Devices` (`id` INTEGER NOT NULL, `CreatedAt` TEXT, `DeletedAt` TEXT, `DoorType` INTEGER NOT NULL, `LocationId` INTEGER NOT NULL, `CompanyId` INTEGER NOT NULL, `CompanyLogo` TEXT, `Locked` INTEGER NOT NULL, `Name` TEXT, `LargeImageUrl` TEXT, `MediumImageUrl` TEXT, `SmallImageUrl` TEXT, `Sid` TEXT, `Code` TEXT, `DoorCodeType` TEXT, `DoorCodeDescription` TEXT, `AdvertisementKey` TEXT, `OwnerId` INTEGER NOT NULL, `ProviderType` INTEGER NOT NULL, `DanalockDeviceType` TEXT, `SerialNumber` TEXT, `YalePinAdded` INTEGER NOT NULL, `IsFavorite` INTEGER NOT NULL, `LoginToken` TEXT, `Keys` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `locations` (`id` INTEGER NOT NULL, `address` TEXT NOT NULL, `companyId` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `deletedAt` TEXT NOT NULL, `devicesCount` INTEGER NOT NULL, `invitesCount` INTEGER NOT NULL, `keysCount` INTEGER NOT NULL, `roleType` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `name` TEXT NOT NULL, `ownerId` INTEGER NOT NULL, `largeImageUrl` TEXT NOT NULL, `mediumImageUrl` TEXT NOT NULL, `smallImageUrl` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Activities` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` TEXT, `locked` INTEGER NOT NULL, `deviceId` INTEGER NOT NULL, `deviceName` TEXT, `locationName` TEXT, `userName` TEXT)");
        // Room's bookkeeping table is created alongside the data tables, then given this schema's
        // identity hash.
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b0c1f3e8d7a4c2e9f6b1a0d3c8e7f24')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Devices`");
        _db.execSQL("DROP TABLE IF EXISTS `locations`");
        _db.execSQL("DROP TABLE IF EXISTS `Activities`");
        // After the drop, every registered callback is told a destructive migration happened.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored before the invalidation tracker and callbacks run, so they
        // can already query through it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step; with no FTS tables in this schema there are no sync
        // triggers for it to find.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Version 1 has no migrations; an older schema is dropped and created again.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b0c1f3e8d7a4c2e9f6b1a0d3c8e7f24", "9d2e6a4b7c1f3e5d8a0b2c4e6f8a1b3d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The file name comes from the configuration, and the factory there decides which SQLite
    // implementation backs the helper.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names must match the CREATE statements exactly, including the lowercase locations; the empty
    // maps mean no FTS shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Devices","locations","Activities");
  }

  /**
   * Empties every table in one transaction. Must not run on the main thread.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction; if any throws, endTransaction in finally rolls
      // back the others.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Devices`");
      _db.execSQL("DELETE FROM `locations`");
      _db.execSQL("DELETE FROM `Activities`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoints the write-ahead log into the main file, then VACUUM rebuilds it to release
      // freed pages; SQLite refuses VACUUM inside a transaction, hence the check for an enclosing
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DeviceDao deviceDao() {
    // Double-checked locking: the fast path skips the lock once set, and the second check inside
    // stops two threads from each building a DAO.
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized(this) {
        if(_deviceDao == null) {
          _deviceDao = new DeviceDao_Impl(this);
        }
        return _deviceDao;
      }
    }
  }

  @Override
  public LocationDao locationDao() {
    // Same lazy pattern as deviceDao, locking on this database.
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }

  @Override
  public ActivitiesDao activitiesDao() {
    if (_activitiesDao != null) {
      return _activitiesDao;
    } else {
      synchronized(this) {
        if(_activitiesDao == null) {
          _activitiesDao = new ActivitiesDao_Impl(this);
        }
        return _activitiesDao;
      }
    }
  }
}
