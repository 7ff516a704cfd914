/*
 * Persists support details in the `support` table of a RoomDatabase, looked up by gigId. Two
 * adapters built in the constructor hold the insert-or-replace statement and the delete-by-gigId
 * statement. insert and delete run them as suspending calls inside a transaction, and insert also
 * hands back the SQLite row id. query reads synchronously on the caller's thread and rebuilds a
 * TalradorTask.Support from the first matching row, or returns null. Every nullable text field is
 * written and read as SQL NULL.
 */
package com.talrador.drive.android.app.data.local.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talrador.drive.android.app.data.local.TalradorTask;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SupportDao_Impl implements SupportDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TalradorTask.Support> __insertionAdapterOfSupport;

  private final EntityDeletionOrUpdateAdapter<TalradorTask.Support> __deletionAdapterOfSupport;

  public SupportDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Parameter positions follow the column list: 1 is gigId, then 2 to 6 are
    // senderSupportContacted, senderSupportName, additionalInfoReturn, scanMethod and idType. A
    // clash on a unique or primary key replaces the old row.
    this.__insertionAdapterOfSupport = new EntityInsertionAdapter<TalradorTask.Support>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `support` (`gigId`,`senderSupportContacted`,`senderSupportName`,`additionalInfoReturn`,`scanMethod`,`idType`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final TalradorTask.Support value) {
        // gigId is a primitive and is widened to long. Each of the five strings below is checked
        // first because bindString does not accept null, so a null field is stored as SQL NULL.
        stmt.bindLong(1, value.getGigId());
        if (value.getSenderSupportContacted() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSenderSupportContacted());
        }
        if (value.getSenderSupportName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSenderSupportName());
        }
        if (value.getAdditionalInfoReturn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAdditionalInfoReturn());
        }
        if (value.getScanMethod() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getScanMethod());
        }
        if (value.getIdType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIdType());
        }
      }
    };
    // Binds only gigId, so every support row with that id is removed regardless of the other
    // fields.
    this.__deletionAdapterOfSupport = new EntityDeletionOrUpdateAdapter<TalradorTask.Support>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `support` WHERE `gigId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final TalradorTask.Support value) {
        stmt.bindLong(1, value.getGigId());
      }
    };
  }

  @Override
  public Object insert(final TalradorTask.Support support,
      final Continuation<? super Long> $completion) {
    // The true flag runs the block on Room's transaction executor, inside the transaction opened
    // below. The row id from insertAndReturnId is returned only after setTransactionSuccessful, so
    // a caller never receives an id for a write that was rolled back.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfSupport.insertAndReturnId(support);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final TalradorTask.Support support, final Continuation<? super Unit> $completion) {
    // Same transaction pattern as insert. The count of deleted rows reported by handle is
    // discarded and Unit is returned.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSupport.handle(support);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Synchronous read by gigId; the int argument is bound as a long, so 7 becomes 7L. With no match
   * the cursor is empty, moveToFirst returns false and the result is null. With several matches
   * only the first row is used.
   */
  @Override
  public TalradorTask.Support query(final int gigIdLocal) {
    final String _sql = "SELECT * FROM support WHERE gigId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gigIdLocal);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name once before reading. If any of these six columns is
      // missing, the call throws instead of reading the wrong field.
      final int _cursorIndexOfGigId = CursorUtil.getColumnIndexOrThrow(_cursor, "gigId");
      final int _cursorIndexOfSenderSupportContacted = CursorUtil.getColumnIndexOrThrow(_cursor, "senderSupportContacted");
      final int _cursorIndexOfSenderSupportName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderSupportName");
      final int _cursorIndexOfAdditionalInfoReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInfoReturn");
      final int _cursorIndexOfScanMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "scanMethod");
      final int _cursorIndexOfIdType = CursorUtil.getColumnIndexOrThrow(_cursor, "idType");
      final TalradorTask.Support _result;
      if (_cursor.moveToFirst()) {
        final int _tmpGigId;
        _tmpGigId = _cursor.getInt(_cursorIndexOfGigId);
        final String _tmpSenderSupportContacted;
        // Each text column is checked with isNull first, so SQL NULL comes back as Java null
        // rather than being read through getString.
        if (_cursor.isNull(_cursorIndexOfSenderSupportContacted)) {
          _tmpSenderSupportContacted = null;
        } else {
          _tmpSenderSupportContacted = _cursor.getString(_cursorIndexOfSenderSupportContacted);
        }
        final String _tmpSenderSupportName;
        if (_cursor.isNull(_cursorIndexOfSenderSupportName)) {
          _tmpSenderSupportName = null;
        } else {
          _tmpSenderSupportName = _cursor.getString(_cursorIndexOfSenderSupportName);
        }
        final String _tmpAdditionalInfoReturn;
        if (_cursor.isNull(_cursorIndexOfAdditionalInfoReturn)) {
          _tmpAdditionalInfoReturn = null;
        } else {
          _tmpAdditionalInfoReturn = _cursor.getString(_cursorIndexOfAdditionalInfoReturn);
        }
        final String _tmpScanMethod;
        if (_cursor.isNull(_cursorIndexOfScanMethod)) {
          _tmpScanMethod = null;
        } else {
          _tmpScanMethod = _cursor.getString(_cursorIndexOfScanMethod);
        }
        final String _tmpIdType;
        if (_cursor.isNull(_cursorIndexOfIdType)) {
          _tmpIdType = null;
        } else {
          _tmpIdType = _cursor.getString(_cursorIndexOfIdType);
        }
        _result = new TalradorTask.Support(_tmpGigId,_tmpSenderSupportContacted,_tmpSenderSupportName,_tmpAdditionalInfoReturn,_tmpScanMethod,_tmpIdType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor, then returns the pooled query object. Both happen in finally so an
      // exception while mapping leaks neither.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, since every column maps directly to an int or a String.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
