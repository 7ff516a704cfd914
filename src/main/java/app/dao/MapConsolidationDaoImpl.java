/*
 * Writes map_consolidation rows (consolidation id, distance, bearing, latitude, longitude) through
 * a RoomDatabase on Room's coroutine executor. insert adds one row through an INSERT OR IGNORE
 * adapter. deleteAllExcept builds a DELETE whose NOT IN list has one placeholder for each id to
 * keep, binds the ids in list order and runs the statement in a transaction. Both calls suspend
 * the caller until their transaction ends.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.StringUtil;
import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.talrador.drive.android.app.data.local.MapConsolidation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MapConsolidationDaoImpl implements MapConsolidationDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  private final SharedSQLiteStatement deleteByIdStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public MapConsolidationDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE keeps the existing row when the new one clashes on a unique or primary key and
        // raises no error, so inserting a known consolidation id again changes nothing.
        return "INSERT OR IGNORE INTO `map_consolidation` (`consolidationId`,`distance`,`bearing`,`latitude`,`longitude`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Object o) {
bindEntity(statement, (MapConsolidation)o);
}

      protected void bindEntity(SupportSQLiteStatement statement, MapConsolidation entity) {
        statement.bindLong(1, entity.getConsolidationId());
        statement.bindDouble(2, entity.getDistance());
        // Bearing is bound as an integer, while distance and the coordinates are bound as doubles.
        statement.bindLong(3, entity.getBearing());
        statement.bindDouble(4, entity.getLatitude());
        statement.bindDouble(5, entity.getLongitude());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `map_consolidation` SET `consolidationId` = ?,`distance` = ?,`bearing` = ?,`latitude` = ?,`longitude` = ? WHERE `consolidationId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Object o) {
bindEntity(statement, (MapConsolidation)o);
}

      protected void bindEntity(SupportSQLiteStatement statement, MapConsolidation entity) {
        statement.bindLong(1, entity.getConsolidationId());
        statement.bindDouble(2, entity.getDistance());
        statement.bindLong(3, entity.getBearing());
        statement.bindDouble(4, entity.getLatitude());
        statement.bindDouble(5, entity.getLongitude());
        statement.bindLong(6, entity.getConsolidationId());
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String query = "DELETE FROM map_consolidation WHERE consolidationId = ?";
        return query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String query = "DELETE FROM map_consolidation";
        return query;
      }
    };
  }

  @Override
  public Object deleteAllExcept(final ArrayList consolidationIds, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One placeholder per id that is kept
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM map_consolidation WHERE consolidationId NOT IN (");
        // For three ids the finished text is DELETE FROM map_consolidation WHERE consolidationId
        // NOT IN (?,?,?); SQLite accepts an empty list, and NOT IN () is true for every row, so an
        // empty list deletes every row.
        StringUtil.appendPlaceholders(_stringBuilder, consolidationIds.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled on each call because the SQL text depends on the list size, so one cached
        // statement cannot serve every call.
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        // Each element is unboxed for bindLong, so a null id throws NullPointerException before
        // the transaction begins; ids [4, 9] bind 4 at position 1 and 9 at position 2.
        for (Integer _item : (ArrayList<Integer>) consolidationIds) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex ++;
        }
        // Only execution happens inside the transaction; if it throws, endTransaction rolls the
        // delete back and no rows are lost.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final MapConsolidation mapConsolidation,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // SQLite drops a clashing row without an error, so this commit runs whether or not a row
          // was added.
          insertionAdapter.insert(mapConsolidation);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Empty because every column is a number bound directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}
