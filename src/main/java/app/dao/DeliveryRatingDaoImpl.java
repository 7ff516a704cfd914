/*
 * Stores and reads delivery_rating rows through a RoomDatabase. A write binds a DeliveryRating's
 * gig id, rating and review notes into an INSERT OR REPLACE and runs it in a transaction on Room's
 * coroutine executor. A read runs on the calling thread: it binds the gig id into a pooled query,
 * maps the first row back to a DeliveryRating, and releases the cursor and the query in a finally
 * block.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.talrador.drive.android.app.data.local.DeliveryRating;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeliveryRatingDaoImpl implements DeliveryRatingDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter deleteAdapter;

  public DeliveryRatingDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE removes any row that clashes on a unique or primary key before writing this
        // one, so saving a second rating under the same key keeps only the newest.
        return "INSERT OR REPLACE INTO `delivery_rating` (`gigId`,`rating`,`reviewNotes`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Object o) {
bindEntity(statement, (DeliveryRating)o);
}

      protected void bindEntity(SupportSQLiteStatement statement, DeliveryRating entity) {
        // Positions 1 to 3 follow the column list in the INSERT text; changing the order on one
        // side only would put values into the wrong columns.
        statement.bindLong(1, entity.getGigId());
        statement.bindLong(2, entity.getRating());
        statement.bindString(3, entity.getReviewNotes());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `delivery_rating` WHERE `gigId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Object o) {
bindEntity(statement, (DeliveryRating)o);
}

      protected void bindEntity(SupportSQLiteStatement statement, DeliveryRating entity) {
        statement.bindLong(1, entity.getGigId());
      }
    };
  }

  @Override
  public Object insert(final DeliveryRating deliveryRating,
      Continuation<? super kotlin.Unit> $completion) {
    // The true flag makes Room run the callable as a transaction off the caller's thread; the
    // coroutine resumes with Unit after the commit.
    return CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(deliveryRating);
          // Reached only if the insert returned; if it throws, endTransaction in the finally block
          // rolls the write back and the exception reaches the caller.
          database.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public DeliveryRating getByGigId(final int gigId) {
    final String _sql = "SELECT * FROM delivery_rating WHERE gigId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gigId);
    // The query below blocks the calling thread, so a call from inside a suspending transaction
    // fails this check at once.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfGigId = CursorUtil.getColumnIndexOrThrow(_cursor, "gigId");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfReviewNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewNotes");
      final DeliveryRating _result;
      // Only the first row is read; a gig id with no row gives null rather than an exception.
      if(_cursor.moveToFirst()) {
        _result = new DeliveryRating(_cursor.getInt(_cursorIndexOfGigId),_cursor.getInt(_cursorIndexOfRating),_cursor.getString(_cursorIndexOfReviewNotes));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // This runs even when a column lookup above throws, for example when the table lacks one of
      // the three named columns.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps straight to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}
