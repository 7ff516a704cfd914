package app.dao;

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

/**
 * Room DAO for delivery_rating. The insert is suspending, and the lookup blocks the calling
 * thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeliveryRatingDaoImpl implements DeliveryRatingDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter deleteAdapter;

  public DeliveryRatingDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter(__db) {
      @Override
      protected String e() {
        // OR REPLACE replaces a conflicting row as a whole. Saving a rating with null reviewNotes
        // therefore clears any notes stored before.
        return "INSERT OR REPLACE INTO `delivery_rating` (`gigId`,`rating`,`reviewNotes`) VALUES (?,?,?)";
      }

      @Override
      protected void i(J1.k_2 statement, Object o) {
bindEntity(statement, (DeliveryRating)o);
}

      protected void bindEntity(J1.k_2 statement, DeliveryRating entity) {
        // Positions 1 to 3 must match the column order in the INSERT above.
        statement.t1(1, entity.getGigId());
        statement.t1(2, entity.getRating());
        statement.k1(3, entity.getReviewNotes());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected String e() {
        return "DELETE FROM `delivery_rating` WHERE `gigId` = ?";
      }

      @Override
      protected void i(J1.k_2 statement, Object o) {
bindEntity(statement, (DeliveryRating)o);
}

      protected void bindEntity(J1.k_2 statement, DeliveryRating entity) {
        statement.t1(1, entity.getGigId());
      }
    };
  }

  @Override
  public Object insert(final DeliveryRating deliveryRating,
      ba.c_2 $completion) {
    return CoroutinesRoom.c(database, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.j(deliveryRating);
          database.setTransactionSuccessful();
          return kotlin.Unit.a;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public DeliveryRating getByGigId(final int gigId) {
    // Only the first matching row is read. The result is null when the gig has no rating.
    final String _sql = "SELECT * FROM delivery_rating WHERE gigId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.g(_sql, 1);
    int _argIndex = 1;
    _statement.t1(_argIndex, gigId);
    // Must not be called from inside a suspending Room transaction. This call rejects that case.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = E1.b.e(database, _statement, false, null);
    try {
      final int _cursorIndexOfGigId = E1.a_2.d(_cursor, "gigId");
      final int _cursorIndexOfRating = E1.a_2.d(_cursor, "rating");
      final int _cursorIndexOfReviewNotes = E1.a_2.d(_cursor, "reviewNotes");
      final DeliveryRating _result;
      if(_cursor.moveToFirst()) {
        _result = new DeliveryRating(_cursor.getInt(_cursorIndexOfGigId),_cursor.getInt(_cursorIndexOfRating),_cursor.getString(_cursorIndexOfReviewNotes));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and query are released even if building the DeliveryRating throws.
      _cursor.close();
      _statement.v();
    }
  }

  // No type converters are needed because all three columns are numbers or strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}
