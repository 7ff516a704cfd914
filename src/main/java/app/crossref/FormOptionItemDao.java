/*
 * Writes FormOptionItem values as parentSectionId/parentId rows of DatabaseFormOptionItemCrossRef
 * through Room. The constructor creates insert, delete and update adapters on one RoomDatabase.
 * Each write method runs one adapter call through CoroutinesRoom.execute inside an explicit begin,
 * mark-success, end transaction. UpsertBaseDao's insert and update overrides only forward to
 * insertFormOptionItem and updateFormOptionItem.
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
import entity.FormOptionItem;

public final class FormOptionItemDao extends FormOptionItemDaoBase {

  /**
   * Shared by the adapters and the explicit transaction calls, so every adapter statement runs
   * within the transaction opened around it.
   */
  private final RoomDatabase database;

  /**
   * OR IGNORE drops a row that would violate a key or unique constraint, and Android's SQLite
   * reports -1 for it instead of a row id.
   */
  private final EntityInsertionAdapter<FormOptionItem> insertionAdapter;

  /**
   * Deletes the row whose parentSectionId and parentId both equal the entity's.
   */
  private final EntityDeletionOrUpdateAdapter<FormOptionItem> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<FormOptionItem> updateAdapter;

  /**
   * Adapters are built once and keep their compiled statements, so the SQL and bind order fixed
   * here govern every call.
   */
  public FormOptionItemDao(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<FormOptionItem>(database) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DatabaseFormOptionItemCrossRef` (`parentSectionId`,`parentId`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, FormOptionItem entity) {
        bindFormOptionItem(statement, entity);
      }

      // 1-based placeholders in INSERT column order: parentSectionId as a long at 1, parentId as a
      // string at 2.
      protected void bindFormOptionItem(SupportSQLiteStatement statement, FormOptionItem entry) {
        statement.bindLong(1, entry.getParentSectionId());
        statement.bindString(2, entry.getParentId());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<FormOptionItem>(database) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DatabaseFormOptionItemCrossRef` WHERE `parentSectionId` = ? AND `parentId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, FormOptionItem entity) {
        bindFormOptionItem(statement, entity);
      }

      protected void bindFormOptionItem(SupportSQLiteStatement statement, FormOptionItem entry) {
        statement.bindLong(1, entry.getParentSectionId());
        statement.bindString(2, entry.getParentId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<FormOptionItem>(database) {
      @Override
      protected String createQuery() {
        // The same pair feeds SET and WHERE, so a matching row is rewritten with equal values and
        // the count tells how many matched; OR ABORT makes a constraint clash throw.
        return "UPDATE OR ABORT `DatabaseFormOptionItemCrossRef` SET `parentSectionId` = ?,`parentId` = ? WHERE `parentSectionId` = ? AND `parentId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, FormOptionItem entity) {
        bindFormOptionItem(statement, entity);
      }

      protected void bindFormOptionItem(SupportSQLiteStatement statement, FormOptionItem entry) {
        statement.bindLong(1, entry.getParentSectionId());
        statement.bindString(2, entry.getParentId());
        // 3 and 4 repeat 1 and 2 for WHERE; parentSectionId 3 with parentId "p" binds 3, "p", 3,
        // "p".
        statement.bindLong(3, entry.getParentSectionId());
        statement.bindString(4, entry.getParentId());
      }
    };
  }

  /**
   * Collections' shared immutable empty list; any add throws UnsupportedOperationException.
   */
  public static List getEmptyList() {
    return Collections.EMPTY_LIST;
  }

  /**
   * Inserts the whole list in one transaction and returns row ids in list order, -1 for ignored
   * rows; an empty list returns an empty list, and a throw in any insert commits nothing.
   */
  @Override
  public Object insertList(
  final List<? extends FormOptionItem> entries, Continuation<? super List<Long>> $completion) {
    // true makes Room run the Callable on its transaction dispatcher; the Object returned is
    // either the result or a suspension marker, the result then passed to $completion.
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() {
        database.beginTransaction();
        try {
          final List<Long> result = insertionAdapter.insertAndReturnIdsList(entries);
          // Reached only if the adapter returns normally; otherwise endTransaction in finally
          // rolls back.
          database.setTransactionSuccessful();
          return result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(FormOptionItem entity, Continuation<? super Long> $completion) {
    return insertFormOptionItem(entity, $completion);
  }

  @Override
  public Object update(FormOptionItem entity,
      Continuation<? super Integer> $completion) {
    return updateFormOptionItem(entity, $completion);
  }

  /**
   * Returns the inserted row id, or -1 when OR IGNORE skipped the pair.
   */
  public Object insertFormOptionItem(final FormOptionItem formOptionItem,
      Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() {
        database.beginTransaction();
        try {
          final Long result = insertionAdapter.insertAndReturnId(formOptionItem);
          database.setTransactionSuccessful();
          return result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns the number of rows holding both values, 0 when none; a constraint clash throws and
   * rolls back.
   */
  public Object updateFormOptionItem(final FormOptionItem formOptionItem,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() {
        database.beginTransaction();
        try {
          final int result = updateAdapter.handle(formOptionItem);
          database.setTransactionSuccessful();
          return result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }
}
