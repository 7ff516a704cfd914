package app.dao;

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

/**
 * Room DAO for map_consolidation rows. Every write runs in a transaction that commits only if
 * setTransactionSuccessful is reached; any exception before it rolls the write back in
 * endTransaction.
 */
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
      protected String e() {
        // OR IGNORE means an insert that would break a primary-key or uniqueness constraint is
        // skipped without error. The stored row stays as it was.
        return "INSERT OR IGNORE INTO `map_consolidation` (`consolidationId`,`distance`,`bearing`,`latitude`,`longitude`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void i(J1.k_2 statement, Object o) {
bindEntity(statement, (MapConsolidation)o);
}

      protected void bindEntity(J1.k_2 statement, MapConsolidation entity) {
        // Positions 1 to 5 must follow the column order in the INSERT above.
        statement.t1(1, entity.getConsolidationId());
        statement.t(2, entity.getDistance());
        statement.t1(3, entity.getBearing());
        statement.t(4, entity.getLatitude());
        statement.t(5, entity.getLongitude());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected String e() {
        return "UPDATE OR ABORT `map_consolidation` SET `consolidationId` = ?,`distance` = ?,`bearing` = ?,`latitude` = ?,`longitude` = ? WHERE `consolidationId` = ?";
      }

      @Override
      protected void i(J1.k_2 statement, Object o) {
bindEntity(statement, (MapConsolidation)o);
}

      protected void bindEntity(J1.k_2 statement, MapConsolidation entity) {
        statement.t1(1, entity.getConsolidationId());
        statement.t(2, entity.getDistance());
        statement.t1(3, entity.getBearing());
        statement.t(4, entity.getLatitude());
        statement.t(5, entity.getLongitude());
        // Position 6 is the WHERE key and gets the same id as the SET. An update therefore never
        // moves a row to another consolidationId.
        statement.t1(6, entity.getConsolidationId());
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String e() {
        String query = "DELETE FROM map_consolidation WHERE consolidationId = ?";
        return query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String e() {
        String query = "DELETE FROM map_consolidation";
        return query;
      }
    };
  }

  // Deletes every row whose id is not in consolidationIds. An empty list gives NOT IN (), which
  // SQLite treats as true for every row, so the whole table is emptied. A very long list can
  // exceed SQLite's limit on bound parameters.
  @Override
  public Object deleteAllExcept(final ArrayList consolidationIds, ba.c_2 $completion) {
    return CoroutinesRoom.c(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One placeholder per id that is kept
        final StringBuilder _stringBuilder = E1.e_2.b();
        _stringBuilder.append("DELETE FROM map_consolidation WHERE consolidationId NOT IN (");
        E1.e_2.a(_stringBuilder, consolidationIds.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final J1.k_2 _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        // The raw list is cast here, so a non-Integer element throws ClassCastException. Duplicate
        // ids only repeat a placeholder and change nothing.
        for (Integer _item : (ArrayList<Integer>) consolidationIds) {
          _stmt.t1(_argIndex, _item);
          _argIndex ++;
        }
        // The statement is compiled and bound before the transaction begins. Only the delete
        // itself runs inside it.
        database.beginTransaction();
        try {
          _stmt.m0();
          database.setTransactionSuccessful();
          return Unit.a;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final MapConsolidation mapConsolidation,
      ba.c_2 $completion) {
    return CoroutinesRoom.c(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.j(mapConsolidation);
          database.setTransactionSuccessful();
          return Unit.a;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // No type converters are needed because every column is a plain number.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}
