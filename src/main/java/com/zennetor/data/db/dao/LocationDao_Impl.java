/*
 * Reads and writes the locations table for suspend callers: each method hands a Callable to
 * CoroutinesRoom.execute, which runs it on a Room dispatcher and resumes the continuation with its
 * result. Writes pass true so they run on Room's transaction dispatcher and each opens its own
 * transaction; reads pass false. The insertion and update adapters share bindLocation for their
 * first 16 parameters, and readLocation turns a cursor row back into an entity, so the column list
 * appears in three places that must agree.
 */
package com.zennetor.data.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennetor.data.db.entity.LocationDbEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Room DAO for the locations table. Writes run in their own transaction; every value is bound as
 * a statement parameter. The insert and update adapters bind the 16 columns in the same order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationDao_Impl implements LocationDao {
  // The database handed in by ZennetorDatabase_Impl.locationDao; every transaction and query below
  // goes through it.
  private final RoomDatabase __db;

  // Builds and caches the INSERT statement; each insert call binds and executes it once per
  // entity.
  private final EntityInsertionAdapter<LocationDbEntity> __insertionAdapterOfLocationDbEntity;

  private final EntityDeletionOrUpdateAdapter<LocationDbEntity> __updateAdapterOfLocationDbEntity;

  // Compiled on first use and handed out by acquire; each caller releases it in finally so it can
  // be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLocationById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLocations;

  public LocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationDbEntity = new EntityInsertionAdapter<LocationDbEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes this an upsert: a row with the same id is removed and the new one
        // stored, so inserting a list holding id 5 twice keeps only the later entry.
        return "INSERT OR REPLACE INTO `locations` (`id`,`address`,`companyId`,`createdAt`,`deletedAt`,`devicesCount`,`invitesCount`,`keysCount`,`roleType`,`lat`,`lng`,`name`,`ownerId`,`largeImageUrl`,`mediumImageUrl`,`smallImageUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationDbEntity value) {
        bindLocation(stmt, value);
      }
    };
    this.__updateAdapterOfLocationDbEntity = new EntityDeletionOrUpdateAdapter<LocationDbEntity>(__db) {
      @Override
      public String createQuery() {
        // Because position 1 and the WHERE key both get the entity's id, the id never changes and
        // only the other 15 columns are rewritten.
        return "UPDATE OR REPLACE `locations` SET `id` = ?,`address` = ?,`companyId` = ?,`createdAt` = ?,`deletedAt` = ?,`devicesCount` = ?,`invitesCount` = ?,`keysCount` = ?,`roleType` = ?,`lat` = ?,`lng` = ?,`name` = ?,`ownerId` = ?,`largeImageUrl` = ?,`mediumImageUrl` = ?,`smallImageUrl` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationDbEntity value) {
        bindLocation(stmt, value);
        // Position 17 is the WHERE key, the same id as position 1.
        stmt.bindLong(17, value.getId());
      }
    };
    // Shared statement for deleteLocationById; its single parameter is rebound on every call.
    this.__preparedStmtOfDeleteLocationById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM locations WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLocations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM locations";
        return _query;
      }
    };
  }

  // Binds positions 1 to 16 in the column order both statements list, for example lat at 10 and
  // lng at 11; reordering here without changing both queries stores values in the wrong columns.
  private static void bindLocation(SupportSQLiteStatement stmt, LocationDbEntity value) {
    stmt.bindLong(1, value.getId());
    stmt.bindString(2, value.getAddress());
    stmt.bindLong(3, value.getCompanyId());
    stmt.bindString(4, value.getCreatedAt());
    stmt.bindString(5, value.getDeletedAt());
    stmt.bindLong(6, value.getDevicesCount());
    stmt.bindLong(7, value.getInvitesCount());
    stmt.bindLong(8, value.getKeysCount());
    stmt.bindLong(9, value.getRoleType());
    stmt.bindDouble(10, value.getLat());
    stmt.bindDouble(11, value.getLng());
    stmt.bindString(12, value.getName());
    stmt.bindLong(13, value.getOwnerId());
    stmt.bindString(14, value.getLargeImageUrl());
    stmt.bindString(15, value.getMediumImageUrl());
    stmt.bindString(16, value.getSmallImageUrl());
  }

  @Override
  public Object deleteAndInsert(final List<LocationDbEntity> location,
      final Continuation<? super Unit> continuation) {
    // The interface's default implementation runs inside one transaction, so the delete and the
    // insert commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // Delegates to the interface's default body, passing this DAO so its calls land on the
        // methods here.
        return LocationDao.DefaultImpls.deleteAndInsert(LocationDao_Impl.this, location, __cont);
      }
    }, continuation);
  }

  @Override
  public Object insertLocations(final List<LocationDbEntity> locations,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction for the whole list: an exception from any row rolls back rows already
        // written; an empty list writes nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLocationDbEntity.insert(locations);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Commits only if setTransactionSuccessful was reached; otherwise the transaction rolls
          // back.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertLocation(final LocationDbEntity location,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Replaces any stored row with the same id.
          __insertionAdapterOfLocationDbEntity.insert(location);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateLocation(final LocationDbEntity location,
      final Continuation<? super Unit> continuation) {
    // An id that is not stored changes no rows and raises no error.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity through the update adapter and runs the UPDATE once.
          __updateAdapterOfLocationDbEntity.handle(location);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteLocationById(final long id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired and bound before the transaction starts; released after it ends, whether the
        // delete succeeded or threw.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLocationById.acquire();
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
          // A missing id deletes nothing and raises no error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteLocationById.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteLocations(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLocations.acquire();
        __db.beginTransaction();
        try {
          // Removes every row; an already empty table is not an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteLocations.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getLocations(final Continuation<? super List<LocationDbEntity>> continuation) {
    final String _sql = "SELECT * FROM locations";
    // Pooled query with zero arguments; it is released in the callable's finally, after the cursor
    // closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reads pass false: no transaction is opened around the SELECT.
    return CoroutinesRoom.execute(__db, false, new Callable<List<LocationDbEntity>>() {
      @Override
      public List<LocationDbEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count; an empty table gives an empty list, not null.
          final List<LocationDbEntity> _result = new ArrayList<LocationDbEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(readLocation(_cursor));
          }
          return _result;
        } finally {
          // Cursor and pooled query are freed even when reading a row throws, for example a
          // missing column in readLocation.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getLocationById(final long id,
      final Continuation<? super LocationDbEntity> continuation) {
    final String _sql = "SELECT * FROM locations WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bound before the suspend call, so the callable only runs the prepared query.
    _statement.bindLong(1, id);
    return CoroutinesRoom.execute(__db, false, new Callable<LocationDbEntity>() {
      @Override
      public LocationDbEntity call() throws Exception {
        // id is the primary key, so at most one row matches and only the first is read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A missing id gives null.
          return _cursor.moveToFirst() ? readLocation(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Columns are looked up by name, so the order SELECT * returns them in does not matter.
   */
  private static LocationDbEntity readLocation(Cursor _cursor) {
    // Every column read here is NOT NULL in the schema, so the String arguments come back as the
    // non-null values bindLocation wrote.
    return new LocationDbEntity(
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "address")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "companyId")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "devicesCount")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "invitesCount")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "keysCount")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "roleType")),
        _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "lat")),
        _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "lng")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "name")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "largeImageUrl")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "mediumImageUrl")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "smallImageUrl")));
  }
}
