package app.dao;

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

/**
 * Room DAO for photo_details. The insert is suspending, while both lookups are blocking calls on
 * the caller's thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoDetailsDaoImpl implements PhotoDetailsDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter deleteAdapter;

  public PhotoDetailsDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter(__db) {
      @Override
      protected String e() {
        // OR REPLACE deletes any conflicting existing row and writes the new one whole. All
        // fifteen columns come from the entity, so a null field here overwrites a stored value.
        return "INSERT OR REPLACE INTO `photo_details` (`gigId`,`imageSource`,`imageLatitude`,`imageLongitude`,`filePath`,`iqsFilePath`,`url`,`signatureImageLatitude`,`signatureImageLongitude`,`signatureBase64`,`iqsUrl`,`iqsId`,`iqsStatus`,`iqsValidationTitle`,`iqsValidationsMessage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void i(J1.k_2 statement, Object o) {
bindEntity(statement, (PhotoDetails)o);
}

      protected void bindEntity(J1.k_2 statement, PhotoDetails entity) {
        // Positions 1 to 15 must stay in the column order of the INSERT above.
        statement.t1(1, entity.getGigId());
        statement.k1(2, entity.getImageSource());
        statement.t(3, entity.getImageLatitude());
        statement.t(4, entity.getImageLongitude());
        statement.k1(5, entity.getFilePath());
        statement.k1(6, entity.getIqsFilePath());
        statement.k1(7, entity.getUrl());
        statement.t(8, entity.getSignatureImageLatitude());
        statement.t(9, entity.getSignatureImageLongitude());
        statement.k1(10, entity.getSignatureBase64());
        statement.k1(11, entity.getIqsUrl());
        statement.k1(12, entity.getIqsId());
        statement.k1(13, entity.getIqsStatus());
        statement.k1(14, entity.getIqsValidationTitle());
        statement.k1(15, entity.getIqsValidationsMessage());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected String e() {
        return "DELETE FROM `photo_details` WHERE `gigId` = ?";
      }

      @Override
      protected void i(J1.k_2 statement, Object o) {
bindEntity(statement, (PhotoDetails)o);
}

      protected void bindEntity(J1.k_2 statement, PhotoDetails entity) {
        statement.t1(1, entity.getGigId());
      }
    };
  }

  @Override
  public Object insert(final PhotoDetails photoDetails, ba.c_2 $completion) {
    // Unlike the other inserts in this package, this one passes a Long result back to the caller.
    return CoroutinesRoom.c(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          Long _result = insertionAdapter.k(photoDetails);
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
    // Nothing here makes iqsId unique. Only the first matching row is read and any others are
    // ignored. With no ORDER BY, which row comes first is not fixed.
    final String _sql = "SELECT * FROM photo_details WHERE iqsId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.g(_sql, 1);
    int _argIndex = 1;
    _statement.k1(_argIndex, iqsId);
    // This blocking read must not be called from inside a suspending Room transaction. This call
    // rejects that case.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = E1.b.e(database, _statement, false, null);
    try {
      // Columns are found by name, so the SELECT * column order does not matter.
      final int _cursorIndexOfGigId = E1.a_2.d(_cursor, "gigId");
      final int _cursorIndexOfImageSource = E1.a_2.d(_cursor, "imageSource");
      final int _cursorIndexOfImageLatitude = E1.a_2.d(_cursor, "imageLatitude");
      final int _cursorIndexOfImageLongitude = E1.a_2.d(_cursor, "imageLongitude");
      final int _cursorIndexOfFilePath = E1.a_2.d(_cursor, "filePath");
      final int _cursorIndexOfIqsFilePath = E1.a_2.d(_cursor, "iqsFilePath");
      final int _cursorIndexOfUrl = E1.a_2.d(_cursor, "url");
      final int _cursorIndexOfSignatureImageLatitude = E1.a_2.d(_cursor, "signatureImageLatitude");
      final int _cursorIndexOfSignatureImageLongitude = E1.a_2.d(_cursor, "signatureImageLongitude");
      final int _cursorIndexOfSignatureBase64 = E1.a_2.d(_cursor, "signatureBase64");
      final int _cursorIndexOfIqsUrl = E1.a_2.d(_cursor, "iqsUrl");
      final int _cursorIndexOfIqsId = E1.a_2.d(_cursor, "iqsId");
      final int _cursorIndexOfIqsStatus = E1.a_2.d(_cursor, "iqsStatus");
      final int _cursorIndexOfIqsValidationTitle = E1.a_2.d(_cursor, "iqsValidationTitle");
      final int _cursorIndexOfIqsValidationsMessage = E1.a_2.d(_cursor, "iqsValidationsMessage");
      final PhotoDetails _result;
      if(_cursor.moveToFirst()) {
        _result = new PhotoDetails(_cursor.getInt(_cursorIndexOfGigId),_cursor.getString(_cursorIndexOfImageSource),_cursor.getDouble(_cursorIndexOfImageLatitude),_cursor.getDouble(_cursorIndexOfImageLongitude),_cursor.getString(_cursorIndexOfFilePath),_cursor.getString(_cursorIndexOfIqsFilePath),_cursor.getString(_cursorIndexOfUrl),_cursor.getDouble(_cursorIndexOfSignatureImageLatitude),_cursor.getDouble(_cursorIndexOfSignatureImageLongitude),_cursor.getString(_cursorIndexOfSignatureBase64),_cursor.getString(_cursorIndexOfIqsUrl),_cursor.getString(_cursorIndexOfIqsId),_cursor.getString(_cursorIndexOfIqsStatus),_cursor.getString(_cursorIndexOfIqsValidationTitle),_cursor.getString(_cursorIndexOfIqsValidationsMessage));
      } else {
        // Null when no row has that iqsId.
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and query are released on every path, even if building PhotoDetails throws.
      _cursor.close();
      _statement.v();
    }
  }

  @Override
  public PhotoDetails getByGigId(final int gigId) {
    // Only the first row for this gigId is read. The result is null if there is none.
    final String _sql = "SELECT * FROM photo_details WHERE gigId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.g(_sql, 1);
    int _argIndex = 1;
    _statement.t1(_argIndex, gigId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = E1.b.e(database, _statement, false, null);
    try {
      final int _cursorIndexOfGigId = E1.a_2.d(_cursor, "gigId");
      final int _cursorIndexOfImageSource = E1.a_2.d(_cursor, "imageSource");
      final int _cursorIndexOfImageLatitude = E1.a_2.d(_cursor, "imageLatitude");
      final int _cursorIndexOfImageLongitude = E1.a_2.d(_cursor, "imageLongitude");
      final int _cursorIndexOfFilePath = E1.a_2.d(_cursor, "filePath");
      final int _cursorIndexOfIqsFilePath = E1.a_2.d(_cursor, "iqsFilePath");
      final int _cursorIndexOfUrl = E1.a_2.d(_cursor, "url");
      final int _cursorIndexOfSignatureImageLatitude = E1.a_2.d(_cursor, "signatureImageLatitude");
      final int _cursorIndexOfSignatureImageLongitude = E1.a_2.d(_cursor, "signatureImageLongitude");
      final int _cursorIndexOfSignatureBase64 = E1.a_2.d(_cursor, "signatureBase64");
      final int _cursorIndexOfIqsUrl = E1.a_2.d(_cursor, "iqsUrl");
      final int _cursorIndexOfIqsId = E1.a_2.d(_cursor, "iqsId");
      final int _cursorIndexOfIqsStatus = E1.a_2.d(_cursor, "iqsStatus");
      final int _cursorIndexOfIqsValidationTitle = E1.a_2.d(_cursor, "iqsValidationTitle");
      final int _cursorIndexOfIqsValidationsMessage = E1.a_2.d(_cursor, "iqsValidationsMessage");
      final PhotoDetails _result;
      if(_cursor.moveToFirst()) {
        _result = new PhotoDetails(_cursor.getInt(_cursorIndexOfGigId),_cursor.getString(_cursorIndexOfImageSource),_cursor.getDouble(_cursorIndexOfImageLatitude),_cursor.getDouble(_cursorIndexOfImageLongitude),_cursor.getString(_cursorIndexOfFilePath),_cursor.getString(_cursorIndexOfIqsFilePath),_cursor.getString(_cursorIndexOfUrl),_cursor.getDouble(_cursorIndexOfSignatureImageLatitude),_cursor.getDouble(_cursorIndexOfSignatureImageLongitude),_cursor.getString(_cursorIndexOfSignatureBase64),_cursor.getString(_cursorIndexOfIqsUrl),_cursor.getString(_cursorIndexOfIqsId),_cursor.getString(_cursorIndexOfIqsStatus),_cursor.getString(_cursorIndexOfIqsValidationTitle),_cursor.getString(_cursorIndexOfIqsValidationsMessage));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.v();
    }
  }

  // No type converters are needed because every column is a number or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}
