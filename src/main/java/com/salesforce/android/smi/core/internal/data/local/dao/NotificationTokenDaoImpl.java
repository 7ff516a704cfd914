/*
 * Stores and reads a notification-token row in the Room table DatabaseNotificationToken, including
 * its device registration status and capabilities version. The constructor builds insert, update
 * and delete adapters plus three reusable statements, and the public methods pick among them.
 * Every write runs through CoroutinesRoom.execute inside its own transaction, so the caller
 * suspends until commit or rollback. getAll reads outside a transaction and can be cancelled. The
 * reusable statements and the read touch only the row whose id is 1, and status travels as its
 * enum name through statusToString and stringToStatus.
 */
package com.salesforce.android.smi.core.internal.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.core.internal.data.domain.DeviceRegistrationStatus;

import entity.NotificationToken;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationTokenDaoImpl extends RegistrationStatusDaoBase {
  // Database that every adapter, statement and transaction in this class runs against.
  private final RoomDatabase database;

  // Adds whole rows with INSERT OR IGNORE, so a row that conflicts with an existing one is left
  // unchanged and its insert reports -1 instead of a row id.
  private final EntityInsertionAdapter<NotificationToken> insertAdapter;

  // Rewrites every column of the row matched by id; handle returns how many rows changed.
  private final EntityDeletionOrUpdateAdapter<NotificationToken> updateAdapter;

  // Removes the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<NotificationToken> deleteAdapter;

  // Deletes the row with id 1 only, whatever else the table holds.
  private final SharedSQLiteStatement deleteAllStatement;

  // Overwrites the status of row 1 with the text bound at position 1.
  private final SharedSQLiteStatement updateStatusStatement;

  // Overwrites capabilitiesVersion of row 1 with the string bound at position 1.
  private final SharedSQLiteStatement updateCapabilitiesStatement;

  // Builds all adapters and statements up front against the given database; their SQL is only
  // compiled when a statement is first acquired.
  public NotificationTokenDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<NotificationToken>(__db) {
      @Override
      protected String createQuery() {
        // Placeholders 1 to 6 follow this column order, which bindEntity below must match.
        return "INSERT OR IGNORE INTO `DatabaseNotificationToken` (`deviceId`,`deviceToken`,`appVersion`,`status`,`capabilitiesVersion`,`id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, NotificationToken value) {
        bindEntity(statement, value);
      }

      protected void bindEntity(SupportSQLiteStatement statement,
          NotificationToken entity) {
        statement.bindString(1, entity.getDeviceId());
        statement.bindString(2, entity.getDeviceToken());
        // appVersion is the only nullable column here, so a null is bound as SQL NULL instead of
        // being passed to bindString.
        if (entity.getAppVersion() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAppVersion());
        }
        // Status is written as its enum name, e.g. Registered becomes the text Registered.
        statement.bindString(4, statusToString(entity.getStatus()));
        statement.bindString(5, entity.getCapabilitiesVersion());
        statement.bindLong(6, entity.getId());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<NotificationToken>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DatabaseNotificationToken` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, NotificationToken value) {
        bindEntity(statement, value);
      }

      protected void bindEntity(SupportSQLiteStatement statement,
          NotificationToken entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<NotificationToken>(__db) {
      @Override
      protected String createQuery() {
        // The id is both set and matched, so positions 6 and 7 both receive the entity's id and
        // the row keeps its key.
        return "UPDATE OR ABORT `DatabaseNotificationToken` SET `deviceId` = ?,`deviceToken` = ?,`appVersion` = ?,`status` = ?,`capabilitiesVersion` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, NotificationToken value) {
        bindEntity(statement, value);
      }

      protected void bindEntity(SupportSQLiteStatement statement,
          NotificationToken entity) {
        statement.bindString(1, entity.getDeviceId());
        statement.bindString(2, entity.getDeviceToken());
        if (entity.getAppVersion() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAppVersion());
        }
        statement.bindString(4, statusToString(entity.getStatus()));
        statement.bindString(5, entity.getCapabilitiesVersion());
        statement.bindLong(6, entity.getId());
        statement.bindLong(7, entity.getId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM DatabaseNotificationToken WHERE id=1";
      }
    };
    this.updateStatusStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE DatabaseNotificationToken SET status=? WHERE id=1";
      }
    };
    this.updateCapabilitiesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE DatabaseNotificationToken SET capabilitiesVersion=? WHERE id=1";
      }
    };
  }

  @Override
  public Object insertList(final List<? extends NotificationToken> tokens, Continuation<? super List<Long>> $completion) {
    // Passing true marks this as a write, so Room runs the block on its transaction executor.
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // One transaction wraps the whole list: if any row throws, endTransaction without
        // setTransactionSuccessful rolls back the rows already inserted.
        database.beginTransaction();
        try {
          // The returned list holds one row id per token in input order, with -1 for tokens
          // skipped by INSERT OR IGNORE.
          final List<Long> _result = insertAdapter.insertAndReturnIdsList(tokens);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(NotificationToken token, Continuation<? super Long> $completion) {
    // Delegates so a single insert gets the same transaction handling as insertToken.
    return insertToken(token, $completion);
  }

  @Override
  public Object update(NotificationToken token, Continuation<? super Integer> $completion) {
    // Delegates to updateToken, which wraps the update in its own transaction.
    return updateToken(token, $completion);
  }

  @Override
  public Object getAll(Continuation<? super NotificationToken> $completion) {
    // Reads only the row with id 1; LIMIT 1 stops after that row.
    final String _sql = "SELECT * FROM DatabaseNotificationToken WHERE id=1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a plain read, not wrapped in a transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal,new Callable<NotificationToken>() {
      @Override
      public NotificationToken call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are looked up by name once; a missing column throws rather than reading
          // the wrong field.
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceToken");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCapabilitiesVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "capabilitiesVersion");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final NotificationToken _result;
          // When no row has id 1 the cursor is empty and the caller receives null.
          if (_cursor.moveToFirst()) {
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final String _tmpDeviceToken;
            _tmpDeviceToken = _cursor.getString(_cursorIndexOfDeviceToken);
            final String _tmpAppVersion;
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _tmpAppVersion = null;
            } else {
              _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
            }
            final DeviceRegistrationStatus _tmpStatus;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            // Text other than Unregistered or Registered throws IllegalArgumentException and fails
            // the whole read.
            _tmpStatus = stringToStatus(_tmp);
            final String _tmpCapabilitiesVersion;
            _tmpCapabilitiesVersion = _cursor.getString(_cursorIndexOfCapabilitiesVersion);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result = new NotificationToken(_tmpDeviceId,_tmpDeviceToken,_tmpAppVersion,_tmpStatus,_tmpCapabilitiesVersion,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query in finally frees them even when mapping a
          // row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Despite its name, this writes developerName into capabilitiesVersion of row 1 through
  // updateCapabilitiesStatement and returns the number of rows changed, 0 when no row has id 1.
  @Override
  public Object findByDeveloperName(final String developerName,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is handed out here and must be given back through release in the
        // outer finally so later calls can reuse the compiled statement.
        final SupportSQLiteStatement _stmt = updateCapabilitiesStatement.acquire();
        _stmt.bindString(1, developerName);
        try {
          database.beginTransaction();
          try {
            // executeUpdateDelete returns the count of rows the UPDATE touched.
            final Integer _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
          } finally {
            database.endTransaction();
          }
        } finally {
          updateCapabilitiesStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets the status of row 1 and returns the number of rows changed, 0 when no row has id 1.
  @Override
  public Object save(final DeviceRegistrationStatus status,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = updateStatusStatement.acquire();
        final String _tmp;
        // Converted to its enum name before binding, the same form insertAdapter writes and
        // stringToStatus reads.
        _tmp = statusToString(status);
        _stmt.bindString(1, _tmp);
        try {
          database.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
          } finally {
            database.endTransaction();
          }
        } finally {
          updateStatusStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Inserts one token in its own write transaction and returns its row id, or -1 when INSERT OR
  // IGNORE skipped it.
  public Object insertToken(final NotificationToken token,
      Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          final Long _result = insertAdapter.insertAndReturnId(token);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites the row with the token's id and returns the number of rows changed; a constraint
  // violation aborts the statement and throws.
  public Object updateToken(final NotificationToken token,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          final Integer _result = updateAdapter.handle(token);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // This DAO needs no type converter classes, so the list is empty.
  public static List getRequiredConverters() {
    return Collections.EMPTY_LIST;
  }

  // Maps a status to the text stored in the status column; a null status makes the switch throw
  // NullPointerException before any case is checked.
  private String statusToString(DeviceRegistrationStatus _value) {
    switch (_value) {
      case Unregistered: {
        return "Unregistered";
      }
      case Registered: {
        return "Registered";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Inverse of statusToString: matching is exact and case-sensitive, so registered in lower case
  // throws IllegalArgumentException.
  private DeviceRegistrationStatus stringToStatus(String _value) {
    switch(_value) {
      case "Unregistered": {
        return DeviceRegistrationStatus.Unregistered;
      }
      case "Registered": {
        return DeviceRegistrationStatus.Registered;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }
}
