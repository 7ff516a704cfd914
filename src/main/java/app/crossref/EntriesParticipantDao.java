/*
 * Writes EntriesParticipant values as unitId/subject rows of DatabaseEntriesParticipantCrossRef
 * through Room. The constructor prepares one statement adapter per SQL action on a shared
 * RoomDatabase. Each write runs one adapter call inside CoroutinesRoom.execute, wrapped in an
 * explicit begin, mark-success, end transaction. The UpsertBaseDao insert and update overrides
 * just forward to the named methods.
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
import entity.EntriesParticipant;

public final class EntriesParticipantDao extends EntriesParticipantDaoBase {

  /**
   * Passed to every adapter and used for the explicit transaction calls, so adapter statements run
   * inside the transaction each write opens.
   */
  private final RoomDatabase database;

  /**
   * INSERT OR IGNORE skips a row that would break a key or unique constraint instead of throwing,
   * and Android's SQLite then reports -1 as its row id.
   */
  private final EntityInsertionAdapter<EntriesParticipant> insertionAdapter;

  /**
   * Removes the row whose unitId and subject both equal the entity's.
   */
  private final EntityDeletionOrUpdateAdapter<EntriesParticipant> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<EntriesParticipant> updateAdapter;

  /**
   * Adapters are built once and their compiled statements reused, so the SQL and bind order fixed
   * here hold for every later call.
   */
  public EntriesParticipantDao(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<EntriesParticipant>(database) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DatabaseEntriesParticipantCrossRef` (`unitId`,`subject`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, EntriesParticipant entity) {
        bindEntriesParticipant(statement, entity);
      }

      // Placeholders are 1-based and follow the INSERT column list: 1 is the numeric unitId, 2 the
      // subject string.
      protected void bindEntriesParticipant(SupportSQLiteStatement statement, EntriesParticipant entry) {
        statement.bindLong(1, entry.getUnitId());
        statement.bindString(2, entry.getSubject());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<EntriesParticipant>(database) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DatabaseEntriesParticipantCrossRef` WHERE `unitId` = ? AND `subject` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, EntriesParticipant entity) {
        bindEntriesParticipant(statement, entity);
      }

      protected void bindEntriesParticipant(SupportSQLiteStatement statement, EntriesParticipant entry) {
        statement.bindLong(1, entry.getUnitId());
        statement.bindString(2, entry.getSubject());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<EntriesParticipant>(database) {
      @Override
      protected String createQuery() {
        // SET and WHERE take the same pair, so a matched row is rewritten unchanged and the
        // handled count says how many rows held it; OR ABORT makes a constraint clash throw.
        return "UPDATE OR ABORT `DatabaseEntriesParticipantCrossRef` SET `unitId` = ?,`subject` = ? WHERE `unitId` = ? AND `subject` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, EntriesParticipant entity) {
        bindEntriesParticipant(statement, entity);
      }

      protected void bindEntriesParticipant(SupportSQLiteStatement statement, EntriesParticipant entry) {
        statement.bindLong(1, entry.getUnitId());
        statement.bindString(2, entry.getSubject());
        // 3 and 4 repeat 1 and 2 for the WHERE clause; unitId 7 with subject "s" binds 7, "s", 7,
        // "s".
        statement.bindLong(3, entry.getUnitId());
        statement.bindString(4, entry.getSubject());
      }
    };
  }

  /**
   * Shared immutable empty list from Collections; adding to it throws
   * UnsupportedOperationException.
   */
  public static List getEmptyList() {
    return Collections.EMPTY_LIST;
  }

  /**
   * All entries go in one transaction, giving one row id per entry in list order and -1 where a
   * row was ignored; an empty list gives an empty result, and if any insert throws none is kept.
   */
  @Override
  public Object insertList(
  final List<? extends EntriesParticipant> entries, Continuation<? super List<Long>> $completion) {
    // With true, Room runs the Callable on its transaction dispatcher; the Object returned is
    // either the result or a suspension marker, the result then going to $completion.
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() {
        database.beginTransaction();
        try {
          final List<Long> result = insertionAdapter.insertAndReturnIdsList(entries);
          // Skipped if the adapter throws, so endTransaction in finally rolls back instead of
          // committing.
          database.setTransactionSuccessful();
          return result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(EntriesParticipant entity,
      Continuation<? super Long> $completion) {
    return insertEntriesParticipant(entity, $completion);
  }

  @Override
  public Object update(EntriesParticipant entity,
      Continuation<? super Integer> $completion) {
    return updateEntriesParticipant(entity, $completion);
  }

  public Object insertEntriesParticipant(
      final EntriesParticipant entriesParticipant,
      Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() {
        database.beginTransaction();
        try {
          final Long result = insertionAdapter.insertAndReturnId(entriesParticipant);
          database.setTransactionSuccessful();
          return result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Yields how many rows held both values, 0 if none; a clash under OR ABORT throws and the
   * transaction rolls back.
   */
  public Object updateEntriesParticipant(
      final EntriesParticipant entriesParticipant,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() {
        database.beginTransaction();
        try {
          final int result = updateAdapter.handle(entriesParticipant);
          database.setTransactionSuccessful();
          return result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }
}
