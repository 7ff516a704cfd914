/*
 * Stores and reads photo_details rows, which hold a gig's image source, coordinates, file paths,
 * URLs, signature data and iqs fields. insert binds all 15 columns into an INSERT OR REPLACE
 * inside a transaction and resumes the coroutine with the row id. Each of the two lookups blocks
 * the caller: it binds one key into a pooled query, reads the 15 columns by name from the first
 * row into a PhotoDetails, and releases the cursor and the query in a finally block.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import kotlin.coroutines.Continuation;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.talrador.drive.android.app.data.local.PhotoDetails;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoDetailsDaoImpl implements PhotoDetailsDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter deleteAdapter;

  public PhotoDetailsDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE deletes any row that clashes on a unique or primary key before writing this
        // one, so saving details under an existing key overwrites all 15 columns rather than
        // merging them.
        return "INSERT OR REPLACE INTO `photo_details` (`gigId`,`imageSource`,`imageLatitude`,`imageLongitude`,`filePath`,`iqsFilePath`,`url`,`signatureImageLatitude`,`signatureImageLongitude`,`signatureBase64`,`iqsUrl`,`iqsId`,`iqsStatus`,`iqsValidationTitle`,`iqsValidationsMessage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Object o) {
bindEntity(statement, (PhotoDetails)o);
}

      protected void bindEntity(SupportSQLiteStatement statement, PhotoDetails entity) {
        // Positions 1 to 15 must match the column list above one for one; gigId is bound as a
        // long, the coordinates as doubles and the rest as strings.
        statement.bindLong(1, entity.getGigId());
        statement.bindString(2, entity.getImageSource());
        statement.bindDouble(3, entity.getImageLatitude());
        statement.bindDouble(4, entity.getImageLongitude());
        statement.bindString(5, entity.getFilePath());
        statement.bindString(6, entity.getIqsFilePath());
        statement.bindString(7, entity.getUrl());
        statement.bindDouble(8, entity.getSignatureImageLatitude());
        statement.bindDouble(9, entity.getSignatureImageLongitude());
        statement.bindString(10, entity.getSignatureBase64());
        statement.bindString(11, entity.getIqsUrl());
        statement.bindString(12, entity.getIqsId());
        statement.bindString(13, entity.getIqsStatus());
        statement.bindString(14, entity.getIqsValidationTitle());
        statement.bindString(15, entity.getIqsValidationsMessage());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `photo_details` WHERE `gigId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Object o) {
bindEntity(statement, (PhotoDetails)o);
}

      protected void bindEntity(SupportSQLiteStatement statement, PhotoDetails entity) {
        statement.bindLong(1, entity.getGigId());
      }
    };
  }

  @Override
  public Object insert(final PhotoDetails photoDetails, Continuation<? super Long> $completion) {
    // The true flag makes Room run this as a transaction off the caller's thread; the Long result
    // becomes the coroutine's value.
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // insertAndReturnId gives the SQLite rowid of the row just written, and that rowid is
          // what the caller receives.
          Long _result = insertionAdapter.insertAndReturnId(photoDetails);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public PhotoDetails getByIqsId(final String iqsId) {
    final String _sql = "SELECT * FROM photo_details WHERE iqsId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, iqsId);
    // A blocking read on the caller's thread; a call from inside a suspending transaction fails
    // this check.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are found by name, so a table that lacks any of the 15 makes this throw before any
      // row is read.
      final int _cursorIndexOfGigId = CursorUtil.getColumnIndexOrThrow(_cursor, "gigId");
      final int _cursorIndexOfImageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSource");
      final int _cursorIndexOfImageLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLatitude");
      final int _cursorIndexOfImageLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLongitude");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfIqsFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "iqsFilePath");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSignatureImageLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureImageLatitude");
      final int _cursorIndexOfSignatureImageLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureImageLongitude");
      final int _cursorIndexOfSignatureBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureBase64");
      final int _cursorIndexOfIqsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iqsUrl");
      final int _cursorIndexOfIqsId = CursorUtil.getColumnIndexOrThrow(_cursor, "iqsId");
      final int _cursorIndexOfIqsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "iqsStatus");
      final int _cursorIndexOfIqsValidationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "iqsValidationTitle");
      final int _cursorIndexOfIqsValidationsMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "iqsValidationsMessage");
      final PhotoDetails _result;
      // The query has no LIMIT; when several rows share the iqsId, only the first row the cursor
      // returns is mapped, and no match gives null.
      if(_cursor.moveToFirst()) {
        _result = new PhotoDetails(_cursor.getInt(_cursorIndexOfGigId),_cursor.getString(_cursorIndexOfImageSource),_cursor.getDouble(_cursorIndexOfImageLatitude),_cursor.getDouble(_cursorIndexOfImageLongitude),_cursor.getString(_cursorIndexOfFilePath),_cursor.getString(_cursorIndexOfIqsFilePath),_cursor.getString(_cursorIndexOfUrl),_cursor.getDouble(_cursorIndexOfSignatureImageLatitude),_cursor.getDouble(_cursorIndexOfSignatureImageLongitude),_cursor.getString(_cursorIndexOfSignatureBase64),_cursor.getString(_cursorIndexOfIqsUrl),_cursor.getString(_cursorIndexOfIqsId),_cursor.getString(_cursorIndexOfIqsStatus),_cursor.getString(_cursorIndexOfIqsValidationTitle),_cursor.getString(_cursorIndexOfIqsValidationsMessage));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PhotoDetails getByGigId(final int gigId) {
    // Same mapping as the iqsId lookup, keyed by the integer gig id in place of the string.
    final String _sql = "SELECT * FROM photo_details WHERE gigId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gigId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfGigId = CursorUtil.getColumnIndexOrThrow(_cursor, "gigId");
      final int _cursorIndexOfImageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSource");
      final int _cursorIndexOfImageLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLatitude");
      final int _cursorIndexOfImageLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLongitude");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfIqsFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "iqsFilePath");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSignatureImageLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureImageLatitude");
      final int _cursorIndexOfSignatureImageLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureImageLongitude");
      final int _cursorIndexOfSignatureBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureBase64");
      final int _cursorIndexOfIqsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iqsUrl");
      final int _cursorIndexOfIqsId = CursorUtil.getColumnIndexOrThrow(_cursor, "iqsId");
      final int _cursorIndexOfIqsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "iqsStatus");
      final int _cursorIndexOfIqsValidationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "iqsValidationTitle");
      final int _cursorIndexOfIqsValidationsMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "iqsValidationsMessage");
      final PhotoDetails _result;
      // No row for the gig gives null, and any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new PhotoDetails(_cursor.getInt(_cursorIndexOfGigId),_cursor.getString(_cursorIndexOfImageSource),_cursor.getDouble(_cursorIndexOfImageLatitude),_cursor.getDouble(_cursorIndexOfImageLongitude),_cursor.getString(_cursorIndexOfFilePath),_cursor.getString(_cursorIndexOfIqsFilePath),_cursor.getString(_cursorIndexOfUrl),_cursor.getDouble(_cursorIndexOfSignatureImageLatitude),_cursor.getDouble(_cursorIndexOfSignatureImageLongitude),_cursor.getString(_cursorIndexOfSignatureBase64),_cursor.getString(_cursorIndexOfIqsUrl),_cursor.getString(_cursorIndexOfIqsId),_cursor.getString(_cursorIndexOfIqsStatus),_cursor.getString(_cursorIndexOfIqsValidationTitle),_cursor.getString(_cursorIndexOfIqsValidationsMessage));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column is an int, a double or a String with a direct cursor getter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}
