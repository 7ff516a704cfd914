/*
 * Stores and reads signature records in the `signature_photo` table of a RoomDatabase, keyed by
 * gigId. The constructor builds two statement adapters once: one inserts or replaces a row, the
 * other deletes by gigId. insert and delete run those adapters as suspending calls inside a
 * transaction. query runs a blocking SELECT on the calling thread and maps the first matching row
 * back into a TalradorTask.Signature. All methods share the same `__db` passed to the constructor.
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

public final class SignatureDao_Impl implements SignatureDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TalradorTask.Signature> __insertionAdapterOfSignature;

  private final EntityDeletionOrUpdateAdapter<TalradorTask.Signature> __deletionAdapterOfSignature;

  public SignatureDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Column order in the SQL fixes the parameter indexes used in bind: 1 gigId, 2 latitude, 3
    // longitude, 4 base64 text, 5 name. With OR REPLACE, a row that clashes on a unique or primary
    // key is overwritten instead of raising an error.
    this.__insertionAdapterOfSignature = new EntityInsertionAdapter<TalradorTask.Signature>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `signature_photo` (`gigId`,`signatureImageLatitude`,`signatureImageLongitude`,`signatureBase64`,`signatureName`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final TalradorTask.Signature value) {
        stmt.bindLong(1, value.getGigId());
        stmt.bindDouble(2, value.getSignatureImageLatitude());
        stmt.bindDouble(3, value.getSignatureImageLongitude());
        // The two text fields may be null. They are bound with bindNull because bindString does
        // not accept null. The doubles are primitives and are always bound as numbers.
        if (value.getSignatureBase64() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSignatureBase64());
        }
        if (value.getSignatureName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSignatureName());
        }
      }
    };
    // Only gigId is bound, so a delete removes every row with that gigId whatever the other fields
    // of the passed object hold.
    this.__deletionAdapterOfSignature = new EntityDeletionOrUpdateAdapter<TalradorTask.Signature>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `signature_photo` WHERE `gigId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final TalradorTask.Signature value) {
        stmt.bindLong(1, value.getGigId());
      }
    };
  }

  @Override
  public Object insert(final TalradorTask.Signature pair,
      final Continuation<? super Unit> $completion) {
    // The true flag sends the work to Room's transaction executor. The callable also opens its own
    // transaction, so the write is committed only if insert returns normally; endTransaction in
    // finally rolls it back if insert throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSignature.insert(pair);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final TalradorTask.Signature pair,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSignature.handle(pair);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Blocking lookup by gigId: the int is bound as a long at index 1, so 42 becomes 42L. Only the
   * first row is read, and null is returned when no row matches. assertNotSuspendingTransaction
   * makes Room fail fast if this runs inside a suspending transaction.
   */
  @Override
  public TalradorTask.Signature query(final int gigIdLocal) {
    final String _sql = "SELECT * FROM signature_photo WHERE gigId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gigIdLocal);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are found by column name, so the column order of SELECT * does not matter. A
      // missing column throws IllegalArgumentException.
      final int _cursorIndexOfGigId = CursorUtil.getColumnIndexOrThrow(_cursor, "gigId");
      final int _cursorIndexOfSignatureImageLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureImageLatitude");
      final int _cursorIndexOfSignatureImageLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureImageLongitude");
      final int _cursorIndexOfSignatureBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureBase64");
      final int _cursorIndexOfSignatureName = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureName");
      final TalradorTask.Signature _result;
      if (_cursor.moveToFirst()) {
        final int _tmpGigId;
        _tmpGigId = _cursor.getInt(_cursorIndexOfGigId);
        final double _tmpSignatureImageLatitude;
        _tmpSignatureImageLatitude = _cursor.getDouble(_cursorIndexOfSignatureImageLatitude);
        final double _tmpSignatureImageLongitude;
        _tmpSignatureImageLongitude = _cursor.getDouble(_cursorIndexOfSignatureImageLongitude);
        final String _tmpSignatureBase64;
        if (_cursor.isNull(_cursorIndexOfSignatureBase64)) {
          _tmpSignatureBase64 = null;
        } else {
          _tmpSignatureBase64 = _cursor.getString(_cursorIndexOfSignatureBase64);
        }
        final String _tmpSignatureName;
        if (_cursor.isNull(_cursorIndexOfSignatureName)) {
          _tmpSignatureName = null;
        } else {
          _tmpSignatureName = _cursor.getString(_cursorIndexOfSignatureName);
        }
        _result = new TalradorTask.Signature(_tmpGigId,_tmpSignatureImageLatitude,_tmpSignatureImageLongitude,_tmpSignatureBase64,_tmpSignatureName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The query object comes from a shared pool. It is released after the cursor closes, on
      // every path including exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The empty list means no type converters are needed for this entity.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
