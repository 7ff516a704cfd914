/*
 * Writes FormOptionItemSelection values as id/optionId rows of
 * DatabaseFormOptionItemSelectionCrossRef through Room. The constructor sets up insert, delete and
 * update adapters on a single RoomDatabase. Every write hands one adapter call to
 * CoroutinesRoom.execute and surrounds it with an explicit begin, mark-success, end transaction.
 * The UpsertBaseDao insert and update overrides delegate to insertFormOptionItemSelection and
 * updateFormOptionItemSelection.
 */
package app.crossref;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;
import entity.FormOptionItemSelection;

public final class FormOptionItemSelectionDao extends FormOptionItemSelectionDaoBase {

  /**
   * Used by all three adapters and for the explicit transaction calls, so adapter statements run
   * inside the transaction each write opens.
   */
  private final RoomDatabase database;

  /**
   * OR IGNORE skips a row that would break a key or unique constraint rather than throwing;
   * Android's SQLite then returns -1 as its row id.
   */
  private final EntityInsertionAdapter<FormOptionItemSelection> insertionAdapter;

  /**
   * Deletes the row whose id and optionId both equal the entity's.
   */
  private final EntityDeletionOrUpdateAdapter<FormOptionItemSelection> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<FormOptionItemSelection> updateAdapter;

  /**
   * Adapters are built once and reuse their compiled statements, so the SQL and parameter order
   * here hold for every later call.
   */
  public FormOptionItemSelectionDao(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<FormOptionItemSelection>(database) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DatabaseFormOptionItemSelectionCrossRef` (`id`,`optionId`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, FormOptionItemSelection entity) {
        bindFormOptionItemSelection(statement, entity);
      }

      // Placeholders are 1-based in INSERT column order: the numeric id at 1, the optionId string
      // at 2.
      protected void bindFormOptionItemSelection(SupportSQLiteStatement statement, FormOptionItemSelection entry) {
        statement.bindLong(1, entry.getId());
        statement.bindString(2, entry.getOptionId());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<FormOptionItemSelection>(database) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DatabaseFormOptionItemSelectionCrossRef` WHERE `id` = ? AND `optionId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, FormOptionItemSelection entity) {
        bindFormOptionItemSelection(statement, entity);
      }

      protected void bindFormOptionItemSelection(SupportSQLiteStatement statement, FormOptionItemSelection entry) {
        statement.bindLong(1, entry.getId());
        statement.bindString(2, entry.getOptionId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<FormOptionItemSelection>(database) {
      @Override
      protected String createQuery() {
        // SET and WHERE take the same pair, so a matched row stays unchanged and the handled count
        // reports how many rows held it; OR ABORT makes a constraint clash throw.
        return "UPDATE OR ABORT `DatabaseFormOptionItemSelectionCrossRef` SET `id` = ?,`optionId` = ? WHERE `id` = ? AND `optionId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, FormOptionItemSelection entity) {
        bindFormOptionItemSelection(statement, entity);
      }

      protected void bindFormOptionItemSelection(SupportSQLiteStatement statement, FormOptionItemSelection entry) {
        statement.bindLong(1, entry.getId());
        statement.bindString(2, entry.getOptionId());
        // 3 and 4 duplicate 1 and 2 for the WHERE clause; id 5 with optionId "o" binds 5, "o", 5,
        // "o".
        statement.bindLong(3, entry.getId());
        statement.bindString(4, entry.getOptionId());
      }
    };
  }

  /**
   * Shared immutable empty list from Collections; additions throw UnsupportedOperationException.
   */
  public static List getEmptyList() {
    return Collections.EMPTY_LIST;
  }

  /**
   * Inserts every entry in one transaction and returns row ids in list order with -1 for each
   * ignored row; an empty list gives an empty result, and if one insert throws none is kept.
   */
  @Override
  public Object insertList(
  final List<? extends FormOptionItemSelection> entries, Continuation<? super List<Long>> $completion) {
    // Passing true runs the Callable on Room's transaction dispatcher; the Object returned is the
    // result or a suspension marker, with the result later sent to $completion.
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() {
        database.beginTransaction();
        try {
          final List<Long> result = insertionAdapter.insertAndReturnIdsList(entries);
          // Skipped when the adapter throws, so endTransaction in finally rolls the transaction
          // back.
          database.setTransactionSuccessful();
          return result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(FormOptionItemSelection entity,
      Continuation<? super Long> $completion) {
    return insertFormOptionItemSelection(entity, $completion);
  }

  @Override
  public Object update(FormOptionItemSelection entity,
      Continuation<? super Integer> $completion) {
    return updateFormOptionItemSelection(entity, $completion);
  }

  /**
   * Returns the new row id, or -1 if the pair was ignored.
   */
  public Object insertFormOptionItemSelection(
      final FormOptionItemSelection formOptionItemSelection,
      Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() {
        database.beginTransaction();
        try {
          final Long result = insertionAdapter.insertAndReturnId(formOptionItemSelection);
          database.setTransactionSuccessful();
          return result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns how many rows held both values, 0 if none; a clash under OR ABORT throws and rolls
   * back.
   */
  public Object updateFormOptionItemSelection(
      final FormOptionItemSelection formOptionItemSelection,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() {
        database.beginTransaction();
        try {
          final int result = updateAdapter.handle(formOptionItemSelection);
          database.setTransactionSuccessful();
          return result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }
}
