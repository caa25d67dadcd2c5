/*
 * Stores and loads device records in the SQLite table Devices through Room, and implements each
 * suspend method of DeviceDao. Whole-entity writes go through two row adapters that bind the
 * twenty-five fields of a DeviceDbEntity by position. Lock-state changes and deletions go through
 * four reusable single-statement objects. Reads run SELECT queries and rebuild entities from
 * cursor columns looked up by name. Each write except deleteAndInsert runs through
 * CoroutinesRoom.execute with the transaction flag set and inside an explicit transaction, so a
 * thrown exception rolls it back; deleteAndInsert wraps the interface's default body in
 * withTransaction instead, and reads take the non-transaction path.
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

import com.zennetor.data.db.RoomConverters;
import com.zennetor.data.db.entity.DeviceDbEntity;
import com.zennetor.data.db.entity.KeyDbEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings("unchecked")
public final class DeviceDao_Impl implements DeviceDao {
  /**
   * The database every adapter, statement and query in this class is bound to; the constructor
   * receives it and all methods share it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by insertDevice and insertDevices, so the INSERT text
   * is compiled by Room rather than rebuilt per call.
   */
  private final EntityInsertionAdapter<DeviceDbEntity> __insertionAdapterOfDeviceDbEntity;

  /**
   * Used only by updateDevice; it matches the target row by the entity's own id.
   */
  private final EntityDeletionOrUpdateAdapter<DeviceDbEntity> __updateAdapterOfDeviceDbEntity;

  /**
   * Each SharedSQLiteStatement here wraps one fixed SQL string that Room compiles and hands out
   * through acquire, so repeated calls avoid recompiling; every user must release it in a finally
   * block or the next acquire compiles a fresh copy.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLockedState;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDevices;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDeviceById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDevicesWithLocation;

  /**
   * Only wires up adapters and statement objects around the given database; no SQL runs here,
   * since each createQuery is asked for its text only when Room first needs the compiled
   * statement.
   */
  public DeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceDbEntity = new EntityInsertionAdapter<DeviceDbEntity>(__db) {
      @Override
      public String createQuery() {
        // The conflict clause makes an insert of a row whose key or unique value already exists
        // delete the old row and store the new one, so inserting the same device twice leaves one
        // row with the latest values. The twenty-five placeholders follow the column order listed
        // here, and bind below must use the same order.
        return "INSERT OR REPLACE INTO `Devices` (`id`,`CreatedAt`,`DeletedAt`,`DoorType`,`LocationId`,`CompanyId`,`CompanyLogo`,`Locked`,`Name`,`LargeImageUrl`,`MediumImageUrl`,`SmallImageUrl`,`Sid`,`Code`,`DoorCodeType`,`DoorCodeDescription`,`AdvertisementKey`,`OwnerId`,`ProviderType`,`DanalockDeviceType`,`SerialNumber`,`YalePinAdded`,`IsFavorite`,`LoginToken`,`Keys`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceDbEntity value) {
        // Placeholder indexes are 1-based and match the column list above: id is 1 and Keys is 25,
        // so adding or moving a column means renumbering every following bind. Nullable text
        // fields bind SQL NULL when the getter returns null instead of passing null to bindString.
        stmt.bindLong(1, value.getId());
        if (value.getCreatedAt() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreatedAt());
        }
        if (value.getDeletedAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeletedAt());
        }
        stmt.bindLong(4, value.getDoorType());
        stmt.bindLong(5, value.getLocationId());
        stmt.bindLong(6, value.getCompanyId());
        if (value.getCompanyLogo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCompanyLogo());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers below
        // turn any nonzero value back into true.
        final int _tmp = value.getLocked() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        if (value.getLargeImageUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLargeImageUrl());
        }
        if (value.getMediumImageUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMediumImageUrl());
        }
        if (value.getSmallImageUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSmallImageUrl());
        }
        if (value.getSid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSid());
        }
        if (value.getCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCode());
        }
        if (value.getDoorCodeType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDoorCodeType());
        }
        if (value.getDoorCodeDescription() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDoorCodeDescription());
        }
        if (value.getAdvertisementKey() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAdvertisementKey());
        }
        stmt.bindLong(18, value.getOwnerId());
        stmt.bindLong(19, value.getProviderType());
        if (value.getDanalockDeviceType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDanalockDeviceType());
        }
        if (value.getSerialNumber() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSerialNumber());
        }
        final int _tmp_1 = value.getYalePinAdded() ? 1 : 0;
        stmt.bindLong(22, _tmp_1);
        final int _tmp_2 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(23, _tmp_2);
        if (value.getLoginToken() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLoginToken());
        }
        // The key list is flattened to one string by RoomConverters; if the converter yields null
        // the column is set to NULL, and reads pass that stored text back through stringToKeys.
        final String _tmp_3 = RoomConverters.keysToString(value.getKeys());
        if (_tmp_3 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_3);
        }
      }
    };
    // Drives updateDevice; handle binds one entity and runs the UPDATE once, so a device whose id
    // is not in the table changes nothing and raises no error.
    this.__updateAdapterOfDeviceDbEntity = new EntityDeletionOrUpdateAdapter<DeviceDbEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 25 carry the new values in the same order as the insert, and
        // placeholder 26 selects the row. Because both id bindings come from the same getter, the
        // row keeps its id. OR REPLACE means a uniqueness conflict caused by the new values
        // deletes the clashing row instead of failing.
        return "UPDATE OR REPLACE `Devices` SET `id` = ?,`CreatedAt` = ?,`DeletedAt` = ?,`DoorType` = ?,`LocationId` = ?,`CompanyId` = ?,`CompanyLogo` = ?,`Locked` = ?,`Name` = ?,`LargeImageUrl` = ?,`MediumImageUrl` = ?,`SmallImageUrl` = ?,`Sid` = ?,`Code` = ?,`DoorCodeType` = ?,`DoorCodeDescription` = ?,`AdvertisementKey` = ?,`OwnerId` = ?,`ProviderType` = ?,`DanalockDeviceType` = ?,`SerialNumber` = ?,`YalePinAdded` = ?,`IsFavorite` = ?,`LoginToken` = ?,`Keys` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceDbEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getCreatedAt() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreatedAt());
        }
        if (value.getDeletedAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeletedAt());
        }
        stmt.bindLong(4, value.getDoorType());
        stmt.bindLong(5, value.getLocationId());
        stmt.bindLong(6, value.getCompanyId());
        if (value.getCompanyLogo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCompanyLogo());
        }
        final int _tmp = value.getLocked() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        if (value.getLargeImageUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLargeImageUrl());
        }
        if (value.getMediumImageUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMediumImageUrl());
        }
        if (value.getSmallImageUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSmallImageUrl());
        }
        if (value.getSid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSid());
        }
        if (value.getCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCode());
        }
        if (value.getDoorCodeType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDoorCodeType());
        }
        if (value.getDoorCodeDescription() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDoorCodeDescription());
        }
        if (value.getAdvertisementKey() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAdvertisementKey());
        }
        stmt.bindLong(18, value.getOwnerId());
        stmt.bindLong(19, value.getProviderType());
        if (value.getDanalockDeviceType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDanalockDeviceType());
        }
        if (value.getSerialNumber() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSerialNumber());
        }
        final int _tmp_1 = value.getYalePinAdded() ? 1 : 0;
        stmt.bindLong(22, _tmp_1);
        final int _tmp_2 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(23, _tmp_2);
        if (value.getLoginToken() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLoginToken());
        }
        final String _tmp_3 = RoomConverters.keysToString(value.getKeys());
        if (_tmp_3 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_3);
        }
        // Binds the WHERE id; without this extra bind the statement would have an unbound
        // parameter, which SQLite treats as NULL, so no row would match.
        stmt.bindLong(26, value.getId());
      }
    };
    this.__preparedStmtOfUpdateLockedState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches column names without regard to case, so locked and id here refer to the
        // Locked and id columns declared in the insert.
        final String _query = "UPDATE Devices SET locked = ?  WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDevices = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so deleteDevices empties the whole table.
        final String _query = "DELETE FROM Devices";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDeviceById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes at most the rows whose id equals the bound value; an unknown id deletes nothing.
        final String _query = "DELETE FROM Devices WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDevicesWithLocation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every device of one location in a single statement, for example all rows with
        // LocationId 7 when 7 is bound.
        final String _query = "DELETE FROM Devices WHERE LocationId =?";
        return _query;
      }
    };
  }

  /**
   * Suspends until one row is written; passing true to CoroutinesRoom.execute runs the callable on
   * Room's transaction executor, and the returned Object is either the suspension marker or Unit.
   */
  @Override
  public Object insertDevice(final DeviceDbEntity device,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction makes the write all-or-nothing: if insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDeviceDbEntity.insert(device);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on failure alike, so the transaction is always closed; leaving it
          // open would block later writers.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * The whole list is written in one transaction, so a failure on, say, the third of five devices
   * undoes the first two as well. An empty list commits an empty transaction and changes nothing.
   */
  @Override
  public Object insertDevices(final List<DeviceDbEntity> devices,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDeviceDbEntity.insert(devices);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Rewrites every column of the stored row with this entity's values; fields left null in the
   * entity become NULL in the table rather than keeping their old values.
   */
  @Override
  public Object updateDevice(final DeviceDbEntity device,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, which this method discards, so callers
          // cannot tell whether the id existed.
          __updateAdapterOfDeviceDbEntity.handle(device);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Unlike the other writes, this uses withTransaction, which accepts a suspending block; DAO
   * calls made on this instance while the block runs join the same transaction, so a failure
   * anywhere in it rolls back all of its changes.
   */
  @Override
  public Object deleteAndInsert(final List<DeviceDbEntity> device,
      Continuation<? super Unit> continuation) {
    // Runs the interface's default implementation inside a single transaction
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // Passes this object as the DAO so the default body's calls reach the methods of this
        // class.
        return DeviceDao.DefaultImpls.deleteAndInsert(DeviceDao_Impl.this, device, __cont);
      }
    }, continuation);
  }

  /**
   * Sets only the Locked column of one device and leaves its other fields as they are, which is
   * cheaper than updateDevice when nothing else changed.
   */
  @Override
  public Object updateLockedState(final long id, final boolean isLocked,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Parameters are bound before the transaction starts; binding touches only this statement
        // object and not the database.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLockedState.acquire();
        int _argIndex = 1;
        // The flag becomes 1 or 0 to match how the row adapters store Locked.
        final int _tmp = isLocked ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        // Keeping even a single UPDATE inside an explicit transaction means a thrown error leaves
        // the row exactly as it was.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction so the statement is handed back even when the update
          // throws; skipping this would make the next acquire compile a new statement.
          __preparedStmtOfUpdateLockedState.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Deletes all device rows; a caller that wants to replace the table's contents would follow this
   * with insertDevices.
   */
  @Override
  public Object deleteDevices(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDevices.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteDevices.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Removes the row whose id equals the argument; executeUpdateDelete returns the number of
   * deleted rows, but that count is dropped here.
   */
  @Override
  public Object deleteDeviceById(final long id, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeviceById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteDeviceById.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Deletes every device bound to locationId and leaves devices of other locations untouched.
   */
  @Override
  public Object deleteDevicesWithLocation(final long locationId,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDevicesWithLocation.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, locationId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteDevicesWithLocation.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns every stored device as a new list, in the order SQLite returns the rows, since the
   * query has no ORDER BY; an empty table gives an empty list, not null.
   */
  @Override
  public Object getDevices(Continuation<? super List<DeviceDbEntity>> continuation) {
    final String _sql = "SELECT * FROM Devices";
    // RoomSQLiteQuery objects come from a shared pool; the second argument is the number of
    // parameters, zero here, and release in the finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false selects Room's ordinary query executor, since a read needs no transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<List<DeviceDbEntity>>() {
      @Override
      public List<DeviceDbEntity> call() throws Exception {
        // The false argument asks for the live cursor rather than a copied one, and null means the
        // query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are found by name once, before the loop, so each row reads columns by number.
          // getColumnIndexOrThrow raises an exception if a column is missing, which stops the read
          // instead of building entities from wrong positions.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedAt");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "DeletedAt");
          final int _cursorIndexOfDoorType = CursorUtil.getColumnIndexOrThrow(_cursor, "DoorType");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyId");
          final int _cursorIndexOfCompanyLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyLogo");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "Locked");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfLargeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "LargeImageUrl");
          final int _cursorIndexOfMediumImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "MediumImageUrl");
          final int _cursorIndexOfSmallImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "SmallImageUrl");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "Sid");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Code");
          final int _cursorIndexOfDoorCodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "DoorCodeType");
          final int _cursorIndexOfDoorCodeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DoorCodeDescription");
          final int _cursorIndexOfAdvertisementKey = CursorUtil.getColumnIndexOrThrow(_cursor, "AdvertisementKey");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "OwnerId");
          final int _cursorIndexOfProviderType = CursorUtil.getColumnIndexOrThrow(_cursor, "ProviderType");
          final int _cursorIndexOfDanalockDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "DanalockDeviceType");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "SerialNumber");
          final int _cursorIndexOfYalePinAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "YalePinAdded");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
          final int _cursorIndexOfLoginToken = CursorUtil.getColumnIndexOrThrow(_cursor, "LoginToken");
          final int _cursorIndexOfKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "Keys");
          // Sized to the row count up front so adding rows never needs to grow the list.
          final List<DeviceDbEntity> _result = new ArrayList<DeviceDbEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceDbEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpDeletedAt;
            _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            final int _tmpDoorType;
            _tmpDoorType = _cursor.getInt(_cursorIndexOfDoorType);
            final long _tmpLocationId;
            _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
            final long _tmpCompanyId;
            _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
            final String _tmpCompanyLogo;
            _tmpCompanyLogo = _cursor.getString(_cursorIndexOfCompanyLogo);
            final boolean _tmpLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLocked);
            // Any nonzero stored value reads as true, so 1, and also a value such as 2 written
            // outside this class, become true.
            _tmpLocked = _tmp != 0;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpLargeImageUrl;
            _tmpLargeImageUrl = _cursor.getString(_cursorIndexOfLargeImageUrl);
            final String _tmpMediumImageUrl;
            _tmpMediumImageUrl = _cursor.getString(_cursorIndexOfMediumImageUrl);
            final String _tmpSmallImageUrl;
            _tmpSmallImageUrl = _cursor.getString(_cursorIndexOfSmallImageUrl);
            final String _tmpSid;
            _tmpSid = _cursor.getString(_cursorIndexOfSid);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpDoorCodeType;
            _tmpDoorCodeType = _cursor.getString(_cursorIndexOfDoorCodeType);
            final String _tmpDoorCodeDescription;
            _tmpDoorCodeDescription = _cursor.getString(_cursorIndexOfDoorCodeDescription);
            final String _tmpAdvertisementKey;
            _tmpAdvertisementKey = _cursor.getString(_cursorIndexOfAdvertisementKey);
            final long _tmpOwnerId;
            _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
            final int _tmpProviderType;
            _tmpProviderType = _cursor.getInt(_cursorIndexOfProviderType);
            final String _tmpDanalockDeviceType;
            _tmpDanalockDeviceType = _cursor.getString(_cursorIndexOfDanalockDeviceType);
            final String _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            final boolean _tmpYalePinAdded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfYalePinAdded);
            _tmpYalePinAdded = _tmp_1 != 0;
            final boolean _tmpIsFavorite;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_2 != 0;
            final String _tmpLoginToken;
            _tmpLoginToken = _cursor.getString(_cursorIndexOfLoginToken);
            final List<KeyDbEntity> _tmpKeys;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfKeys);
            // The stored text goes back through the converter that wrote it, giving the entity its
            // key list.
            _tmpKeys = RoomConverters.stringToKeys(_tmp_3);
            // Arguments follow the entity's constructor order, which here is also the insert's
            // column order; a new column must be added in the same position in the insert, both
            // binds and all three readers.
            _item = new DeviceDbEntity(_tmpId,_tmpCreatedAt,_tmpDeletedAt,_tmpDoorType,_tmpLocationId,_tmpCompanyId,_tmpCompanyLogo,_tmpLocked,_tmpName,_tmpLargeImageUrl,_tmpMediumImageUrl,_tmpSmallImageUrl,_tmpSid,_tmpCode,_tmpDoorCodeType,_tmpDoorCodeDescription,_tmpAdvertisementKey,_tmpOwnerId,_tmpProviderType,_tmpDanalockDeviceType,_tmpSerialNumber,_tmpYalePinAdded,_tmpIsFavorite,_tmpLoginToken,_tmpKeys);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor frees its window of rows, and releasing the query returns it to the
          // pool; both run even if building an entity throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Same row mapping as getDevices, limited to rows whose LocationId equals the argument; an
   * unknown location gives an empty list.
   */
  @Override
  public Object getDevicesForLocation(final long locationId,
      Continuation<? super List<DeviceDbEntity>> continuation) {
    final String _sql = "SELECT * FROM Devices WHERE LocationId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The location is bound on the caller's thread before execute, so the callable only runs the
    // already prepared query.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, locationId);
    return CoroutinesRoom.execute(__db, false, new Callable<List<DeviceDbEntity>>() {
      @Override
      public List<DeviceDbEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedAt");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "DeletedAt");
          final int _cursorIndexOfDoorType = CursorUtil.getColumnIndexOrThrow(_cursor, "DoorType");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyId");
          final int _cursorIndexOfCompanyLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyLogo");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "Locked");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfLargeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "LargeImageUrl");
          final int _cursorIndexOfMediumImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "MediumImageUrl");
          final int _cursorIndexOfSmallImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "SmallImageUrl");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "Sid");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Code");
          final int _cursorIndexOfDoorCodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "DoorCodeType");
          final int _cursorIndexOfDoorCodeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DoorCodeDescription");
          final int _cursorIndexOfAdvertisementKey = CursorUtil.getColumnIndexOrThrow(_cursor, "AdvertisementKey");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "OwnerId");
          final int _cursorIndexOfProviderType = CursorUtil.getColumnIndexOrThrow(_cursor, "ProviderType");
          final int _cursorIndexOfDanalockDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "DanalockDeviceType");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "SerialNumber");
          final int _cursorIndexOfYalePinAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "YalePinAdded");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
          final int _cursorIndexOfLoginToken = CursorUtil.getColumnIndexOrThrow(_cursor, "LoginToken");
          final int _cursorIndexOfKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "Keys");
          final List<DeviceDbEntity> _result = new ArrayList<DeviceDbEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceDbEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpDeletedAt;
            _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            final int _tmpDoorType;
            _tmpDoorType = _cursor.getInt(_cursorIndexOfDoorType);
            final long _tmpLocationId;
            _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
            final long _tmpCompanyId;
            _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
            final String _tmpCompanyLogo;
            _tmpCompanyLogo = _cursor.getString(_cursorIndexOfCompanyLogo);
            final boolean _tmpLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLocked);
            _tmpLocked = _tmp != 0;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpLargeImageUrl;
            _tmpLargeImageUrl = _cursor.getString(_cursorIndexOfLargeImageUrl);
            final String _tmpMediumImageUrl;
            _tmpMediumImageUrl = _cursor.getString(_cursorIndexOfMediumImageUrl);
            final String _tmpSmallImageUrl;
            _tmpSmallImageUrl = _cursor.getString(_cursorIndexOfSmallImageUrl);
            final String _tmpSid;
            _tmpSid = _cursor.getString(_cursorIndexOfSid);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpDoorCodeType;
            _tmpDoorCodeType = _cursor.getString(_cursorIndexOfDoorCodeType);
            final String _tmpDoorCodeDescription;
            _tmpDoorCodeDescription = _cursor.getString(_cursorIndexOfDoorCodeDescription);
            final String _tmpAdvertisementKey;
            _tmpAdvertisementKey = _cursor.getString(_cursorIndexOfAdvertisementKey);
            final long _tmpOwnerId;
            _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
            final int _tmpProviderType;
            _tmpProviderType = _cursor.getInt(_cursorIndexOfProviderType);
            final String _tmpDanalockDeviceType;
            _tmpDanalockDeviceType = _cursor.getString(_cursorIndexOfDanalockDeviceType);
            final String _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            final boolean _tmpYalePinAdded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfYalePinAdded);
            _tmpYalePinAdded = _tmp_1 != 0;
            final boolean _tmpIsFavorite;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_2 != 0;
            final String _tmpLoginToken;
            _tmpLoginToken = _cursor.getString(_cursorIndexOfLoginToken);
            final List<KeyDbEntity> _tmpKeys;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfKeys);
            _tmpKeys = RoomConverters.stringToKeys(_tmp_3);
            _item = new DeviceDbEntity(_tmpId,_tmpCreatedAt,_tmpDeletedAt,_tmpDoorType,_tmpLocationId,_tmpCompanyId,_tmpCompanyLogo,_tmpLocked,_tmpName,_tmpLargeImageUrl,_tmpMediumImageUrl,_tmpSmallImageUrl,_tmpSid,_tmpCode,_tmpDoorCodeType,_tmpDoorCodeDescription,_tmpAdvertisementKey,_tmpOwnerId,_tmpProviderType,_tmpDanalockDeviceType,_tmpSerialNumber,_tmpYalePinAdded,_tmpIsFavorite,_tmpLoginToken,_tmpKeys);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Looks up one device by id and completes with null when none exists, so callers must handle a
   * missing device.
   */
  @Override
  public Object getDeviceById(final long id,
      Continuation<? super DeviceDbEntity> continuation) {
    final String _sql = "SELECT * FROM Devices WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.execute(__db, false, new Callable<DeviceDbEntity>() {
      @Override
      public DeviceDbEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedAt");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "DeletedAt");
          final int _cursorIndexOfDoorType = CursorUtil.getColumnIndexOrThrow(_cursor, "DoorType");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyId");
          final int _cursorIndexOfCompanyLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "CompanyLogo");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "Locked");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfLargeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "LargeImageUrl");
          final int _cursorIndexOfMediumImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "MediumImageUrl");
          final int _cursorIndexOfSmallImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "SmallImageUrl");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "Sid");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Code");
          final int _cursorIndexOfDoorCodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "DoorCodeType");
          final int _cursorIndexOfDoorCodeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DoorCodeDescription");
          final int _cursorIndexOfAdvertisementKey = CursorUtil.getColumnIndexOrThrow(_cursor, "AdvertisementKey");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "OwnerId");
          final int _cursorIndexOfProviderType = CursorUtil.getColumnIndexOrThrow(_cursor, "ProviderType");
          final int _cursorIndexOfDanalockDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "DanalockDeviceType");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "SerialNumber");
          final int _cursorIndexOfYalePinAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "YalePinAdded");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
          final int _cursorIndexOfLoginToken = CursorUtil.getColumnIndexOrThrow(_cursor, "LoginToken");
          final int _cursorIndexOfKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "Keys");
          final DeviceDbEntity _result;
          // Only the first row is read; any later rows the query returns are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpDeletedAt;
            _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            final int _tmpDoorType;
            _tmpDoorType = _cursor.getInt(_cursorIndexOfDoorType);
            final long _tmpLocationId;
            _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
            final long _tmpCompanyId;
            _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
            final String _tmpCompanyLogo;
            _tmpCompanyLogo = _cursor.getString(_cursorIndexOfCompanyLogo);
            final boolean _tmpLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLocked);
            _tmpLocked = _tmp != 0;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpLargeImageUrl;
            _tmpLargeImageUrl = _cursor.getString(_cursorIndexOfLargeImageUrl);
            final String _tmpMediumImageUrl;
            _tmpMediumImageUrl = _cursor.getString(_cursorIndexOfMediumImageUrl);
            final String _tmpSmallImageUrl;
            _tmpSmallImageUrl = _cursor.getString(_cursorIndexOfSmallImageUrl);
            final String _tmpSid;
            _tmpSid = _cursor.getString(_cursorIndexOfSid);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpDoorCodeType;
            _tmpDoorCodeType = _cursor.getString(_cursorIndexOfDoorCodeType);
            final String _tmpDoorCodeDescription;
            _tmpDoorCodeDescription = _cursor.getString(_cursorIndexOfDoorCodeDescription);
            final String _tmpAdvertisementKey;
            _tmpAdvertisementKey = _cursor.getString(_cursorIndexOfAdvertisementKey);
            final long _tmpOwnerId;
            _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
            final int _tmpProviderType;
            _tmpProviderType = _cursor.getInt(_cursorIndexOfProviderType);
            final String _tmpDanalockDeviceType;
            _tmpDanalockDeviceType = _cursor.getString(_cursorIndexOfDanalockDeviceType);
            final String _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            final boolean _tmpYalePinAdded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfYalePinAdded);
            _tmpYalePinAdded = _tmp_1 != 0;
            final boolean _tmpIsFavorite;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_2 != 0;
            final String _tmpLoginToken;
            _tmpLoginToken = _cursor.getString(_cursorIndexOfLoginToken);
            final List<KeyDbEntity> _tmpKeys;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfKeys);
            _tmpKeys = RoomConverters.stringToKeys(_tmp_3);
            _result = new DeviceDbEntity(_tmpId,_tmpCreatedAt,_tmpDeletedAt,_tmpDoorType,_tmpLocationId,_tmpCompanyId,_tmpCompanyLogo,_tmpLocked,_tmpName,_tmpLargeImageUrl,_tmpMediumImageUrl,_tmpSmallImageUrl,_tmpSid,_tmpCode,_tmpDoorCodeType,_tmpDoorCodeDescription,_tmpAdvertisementKey,_tmpOwnerId,_tmpProviderType,_tmpDanalockDeviceType,_tmpSerialNumber,_tmpYalePinAdded,_tmpIsFavorite,_tmpLoginToken,_tmpKeys);
          } else {
            // Reached when moveToFirst finds no row, for example for an id that was deleted by
            // deleteDeviceById.
            _result = null;
          }
          return _result;
        } finally {
          // The same cleanup as the list queries, done in finally so the null result and thrown
          // errors also close the cursor and release the query.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
