/*
 * Reads and writes rows of the amazon table as Amazon objects through Room. Two adapters built in
 * the constructor hold the SQL and parameter binding for insert and delete, and insert and delete
 * each run inside a transaction. query binds a gigId and maps at most one row back into an Amazon.
 * All three return through CoroutinesRoom.execute with the caller's Continuation, so Kotlin
 * callers see them as suspend functions.
 */
package com.talrador.drive.android.app.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talrador.drive.android.app.data.local.TalradorTask.Amazon;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AmazonDao_Impl implements AmazonDao {
  private final RoomDatabase __db;

  // Holds the insert SQL and the field binding; it is reused for every insert call.
  private final EntityInsertionAdapter __insertionAdapterOfAmazon;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAmazon;

  public AmazonDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAmazon = new EntityInsertionAdapter<Amazon>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means that if the row conflicts with an existing row on a unique key, the old
        // row is deleted and this one written, instead of the insert failing.
        return "INSERT OR REPLACE INTO `amazon` (`gigId`,`pickupAttempted`,`pickupAttemptedCod`,`pickupAttemptedComment`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Amazon entity) {
        statement.bindLong(1, entity.getGigId());
        final int _tmp;
        // The table stores the boolean as an integer, 1 for true and 0 for false; query turns it
        // back with a non-zero test.
        _tmp = entity.getPickupAttempted() ? 1 : 0;
        statement.bindLong(2, _tmp);
        // A null string goes in as SQL NULL, since binding a null through bindString is not
        // allowed.
        if (entity.getPickupAttemptedCod() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPickupAttemptedCod());
        }
        if (entity.getPickupAttemptedComment() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPickupAttemptedComment());
        }
      }
    };
    // Deletion matches on gigId only, so the other fields of the given Amazon do not affect which
    // row goes.
    this.__deletionAdapterOfAmazon = new EntityDeletionOrUpdateAdapter<Amazon>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `amazon` WHERE `gigId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Amazon entity) {
        statement.bindLong(1, entity.getGigId());
      }
    };
  }

  @Override
  public Object insert(final Amazon metadata, final Continuation<? super Long> continuation) {
    // The true argument tells Room this work is a transaction, so it runs on the transaction
    // executor rather than the query one.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfAmazon.insertAndReturnId(metadata);
          // Marking success before endTransaction is what commits; if insertAndReturnId throws,
          // this line is skipped and endTransaction rolls the insert back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Amazon metadata, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of deleted rows that handle returns is dropped, so deleting an Amazon with
          // no matching gigId ends normally with Unit.
          __deletionAdapterOfAmazon.handle(metadata);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object query(final int gigId, final Continuation<? super Amazon> continuation) {
    final String _sql = "SELECT * FROM amazon WHERE gigId = ?";
    // Acquire takes a pooled statement sized for one argument; it must be released in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gigId);
    // The signal lets the coroutine's cancellation cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Amazon>() {
      @Override
      public Amazon call() throws Exception {
        // The cursor is opened inside call, so the query runs on the background executor, not on
        // the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the column is absent, which fails the call instead of reading
          // the wrong column.
          final int _cursorIndexOfGigId = CursorUtil.getColumnIndexOrThrow(_cursor, "gigId");
          final int _cursorIndexOfPickupAttempted = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupAttempted");
          final int _cursorIndexOfPickupAttemptedCod = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupAttemptedCod");
          final int _cursorIndexOfPickupAttemptedComment = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupAttemptedComment");
          final Amazon _result;
          // Only the first row is read; if no row has this gigId the result is null. For example,
          // gigId 42 with no row returns null.
          if(_cursor.moveToFirst()) {
            final int _tmpGigId;
            _tmpGigId = _cursor.getInt(_cursorIndexOfGigId);
            final boolean _tmpPickupAttempted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPickupAttempted);
            _tmpPickupAttempted = _tmp != 0;
            final String _tmpPickupAttemptedCod;
            if (_cursor.isNull(_cursorIndexOfPickupAttemptedCod)) {
              _tmpPickupAttemptedCod = null;
            } else {
              _tmpPickupAttemptedCod = _cursor.getString(_cursorIndexOfPickupAttemptedCod);
            }
            final String _tmpPickupAttemptedComment;
            if (_cursor.isNull(_cursorIndexOfPickupAttemptedComment)) {
              _tmpPickupAttemptedComment = null;
            } else {
              _tmpPickupAttemptedComment = _cursor.getString(_cursorIndexOfPickupAttemptedComment);
            }
            _result = new Amazon(_tmpGigId,_tmpPickupAttempted,_tmpPickupAttemptedCod,_tmpPickupAttemptedComment);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement run even when mapping throws, returning
          // the statement to Room's pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // The empty list means this DAO needs no type converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
