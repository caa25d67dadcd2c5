/*
 * Implements the Activities table's data access on Room. The constructor builds a reusable insert
 * statement and a reusable delete-all statement. Each suspend method wraps its SQL in a Callable
 * handed to CoroutinesRoom.execute, which runs it and resumes the Continuation with the result.
 * Writes open an explicit transaction and mark it successful only after the statement finishes, so
 * an exception leaves the table as it was. deleteAndInsert runs the interface's default body
 * inside withTransaction, so the calls that body makes share one transaction.
 */
package com.zennetor.data.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennetor.data.db.entity.ActivityDbEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivitiesDao_Impl implements ActivitiesDao {
  private final RoomDatabase db;

  // Compiled once per DAO instance and reused for every row that insertActivities writes.
  private final EntityInsertionAdapter<ActivityDbEntity> insertionAdapterOfActivityDbEntity;

  private final SharedSQLiteStatement preparedStmtOfDeleteActivities;

  public ActivitiesDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfActivityDbEntity = new EntityInsertionAdapter<ActivityDbEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a fresh rowid. A nonzero id that
        // matches an existing row replaces that row because of OR REPLACE. For example, id 0 adds
        // a new row, while id 7 overwrites row 7.
        return "INSERT OR REPLACE INTO `Activities` (`id`,`time`,`locked`,`deviceId`,`deviceName`,`locationName`,`userName`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActivityDbEntity value) {
        // The id is always bound as a long, and the SQL maps the value 0 to NULL.
        stmt.bindLong(1, value.getId());
        // Nullable text columns get an explicit bindNull, since bindString does not accept a null
        // value.
        if (value.getTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTime());
        }
        final int _tmp;
        // The boolean is stored as the integer 1 or 0. The readers treat any nonzero value as
        // true.
        _tmp = value.getLocked() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getDeviceId());
        if (value.getDeviceName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceName());
        }
        if (value.getLocationName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocationName());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserName());
        }
      }
    };
    // A shared statement is compiled lazily and handed out by acquire. Each user must return it
    // with release.
    this.preparedStmtOfDeleteActivities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Activities";
        return _query;
      }
    };
  }

  @Override
  public Object insertActivities(final List<ActivityDbEntity> activities,
      final Continuation<? super Unit> continuation) {
    // The true flag tells Room this work runs in a transaction.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Every entity in the list goes through the same bound statement. An empty list inserts
          // nothing but still commits an empty transaction.
          insertionAdapterOfActivityDbEntity.insert(activities);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits only if setTransactionSuccessful was reached. Otherwise it
          // rolls back any rows already inserted from the list.
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAndInsert(final List<ActivityDbEntity> activities,
      final Continuation<? super Unit> continuation) {
    // Runs the interface's default implementation inside one transaction
    return RoomDatabaseKt.withTransaction(db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return ActivitiesDao.DefaultImpls.deleteAndInsert(ActivitiesDao_Impl.this, activities, __cont);
      }
    }, continuation);
  }

  @Override
  public Object deleteActivities(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts. It is released in the finally
        // block, so it returns to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteActivities.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          // Release comes after endTransaction so the statement is not handed to another caller
          // while this transaction is still open.
          preparedStmtOfDeleteActivities.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllActivities(final Continuation<? super List<ActivityDbEntity>> continuation) {
    final String _sql = "SELECT * FROM Activities";
    // The query object comes from Room's pool with zero bind arguments. It is released in the
    // finally block once the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag marks this as a read that does not require a transaction.
    return CoroutinesRoom.execute(db, false, new Callable<List<ActivityDbEntity>>() {
      @Override
      public List<ActivityDbEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are resolved once, before the loop. A missing column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          // The list is sized to the row count. An empty table yields an empty list, not null.
          final List<ActivityDbEntity> _result = new ArrayList<ActivityDbEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ActivityDbEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            final boolean _tmpLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLocked);
            // Any nonzero stored value maps to true, matching the 1/0 written by bind.
            _tmpLocked = _tmp != 0;
            final long _tmpDeviceId;
            _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
            final String _tmpDeviceName;
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            final String _tmpLocationName;
            _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            // Constructor arguments follow the same order as the insert's column list.
            _item = new ActivityDbEntity(_tmpId,_tmpTime,_tmpLocked,_tmpDeviceId,_tmpDeviceName,_tmpLocationName,_tmpUserName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released, including when mapping a row
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getLocalActivitiesForDevice(final long deviceId,
      final Continuation<? super List<ActivityDbEntity>> continuation) {
    // Only exact matches on deviceId are returned. An unknown device gives an empty list.
    final String _sql = "SELECT * FROM Activities WHERE  deviceId =?";
    // The pooled query is sized for exactly one bind argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes start at 1. The value is bound before execute so the Callable sees a fully
    // prepared statement.
    _statement.bindLong(_argIndex, deviceId);
    return CoroutinesRoom.execute(db, false, new Callable<List<ActivityDbEntity>>() {
      @Override
      public List<ActivityDbEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          // The same row-to-entity mapping as getAllActivities, applied only to the filtered rows.
          final List<ActivityDbEntity> _result = new ArrayList<ActivityDbEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ActivityDbEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            final boolean _tmpLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLocked);
            _tmpLocked = _tmp != 0;
            final long _tmpDeviceId;
            _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
            final String _tmpDeviceName;
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            final String _tmpLocationName;
            _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            _item = new ActivityDbEntity(_tmpId,_tmpTime,_tmpLocked,_tmpDeviceId,_tmpDeviceName,_tmpLocationName,_tmpUserName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // After release, the query object goes back to the pool and must not be touched again.
          _statement.release();
        }
      }
    }, continuation);
  }
}
