/*
 * Writes ConversationEntryParticipant values as entryId/subject string pairs in
 * DatabaseConversationEntryParticipantCrossRef through Room. Three adapters built in the
 * constructor share one RoomDatabase. Every write wraps a single adapter call in
 * CoroutinesRoom.execute with its own begin, mark-success, end transaction. The insert and update
 * overrides from UpsertBaseDao delegate to insertEntryParticipant and updateEntryParticipant.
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
import entity.ConversationEntryParticipant;

public final class EntryParticipantDao extends EntryParticipantDaoBase {

  /**
   * Given to all adapters and used for the explicit transactions, so adapter statements execute
   * inside the transaction each write opens.
   */
  private final RoomDatabase database;

  /**
   * OR IGNORE skips a row that would break a key or unique constraint; Android's SQLite then
   * reports -1 instead of a row id.
   */
  private final EntityInsertionAdapter<ConversationEntryParticipant> insertionAdapter;

  /**
   * Deletes the row whose entryId and subject both equal the entity's.
   */
  private final EntityDeletionOrUpdateAdapter<ConversationEntryParticipant> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<ConversationEntryParticipant> updateAdapter;

  /**
   * Each adapter is created once and reuses its compiled statement, so the SQL and parameter order
   * set here apply to all later calls.
   */
  public EntryParticipantDao(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ConversationEntryParticipant>(database) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DatabaseConversationEntryParticipantCrossRef` (`entryId`,`subject`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ConversationEntryParticipant entity) {
        bindEntry(statement, entity);
      }

      // Placeholders are 1-based and follow the INSERT column list: entryId at 1, subject at 2,
      // both bound as strings.
      protected void bindEntry(SupportSQLiteStatement statement, ConversationEntryParticipant entry) {
        statement.bindString(1, entry.getEntryId());
        statement.bindString(2, entry.getSubject());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ConversationEntryParticipant>(database) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DatabaseConversationEntryParticipantCrossRef` WHERE `entryId` = ? AND `subject` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ConversationEntryParticipant entity) {
        bindEntry(statement, entity);
      }

      protected void bindEntry(SupportSQLiteStatement statement, ConversationEntryParticipant entry) {
        statement.bindString(1, entry.getEntryId());
        statement.bindString(2, entry.getSubject());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ConversationEntryParticipant>(database) {
      @Override
      protected String createQuery() {
        // WHERE and SET receive the same pair, so a found row keeps its values and the count
        // reports how many matched; OR ABORT makes a constraint clash throw.
        return "UPDATE OR ABORT `DatabaseConversationEntryParticipantCrossRef` SET `entryId` = ?,`subject` = ? WHERE `entryId` = ? AND `subject` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ConversationEntryParticipant entity) {
        bindEntry(statement, entity);
      }

      protected void bindEntry(SupportSQLiteStatement statement, ConversationEntryParticipant entry) {
        statement.bindString(1, entry.getEntryId());
        statement.bindString(2, entry.getSubject());
        // 3 and 4 copy 1 and 2 for the WHERE clause; entryId "e" with subject "s" binds "e", "s",
        // "e", "s".
        statement.bindString(3, entry.getEntryId());
        statement.bindString(4, entry.getSubject());
      }
    };
  }

  /**
   * Collections' shared immutable empty list; it rejects additions with
   * UnsupportedOperationException.
   */
  public static List getEmptyList() {
    return Collections.EMPTY_LIST;
  }

  /**
   * One transaction covers the whole list: one row id per entry in order, -1 where ignored, empty
   * in gives empty out; if any insert throws, none is committed.
   */
  @Override
  public Object insertList(
  final List<? extends ConversationEntryParticipant> entries, Continuation<? super List<Long>> $completion) {
    // With true, Room runs the Callable on its transaction dispatcher; the returned Object is the
    // value or a suspension marker, the value then reaching $completion.
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() {
        database.beginTransaction();
        try {
          final List<Long> result = insertionAdapter.insertAndReturnIdsList(entries);
          // Not reached when the adapter throws, so endTransaction below rolls back.
          database.setTransactionSuccessful();
          return result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(ConversationEntryParticipant entity,
      Continuation<? super Long> $completion) {
    return insertEntryParticipant(entity, $completion);
  }

  @Override
  public Object update(ConversationEntryParticipant entity,
      Continuation<? super Integer> $completion) {
    return updateEntryParticipant(entity, $completion);
  }

  /**
   * Result is the new row id, or -1 when the pair was ignored.
   */
  public Object insertEntryParticipant(
      final ConversationEntryParticipant entryParticipant,
      Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() {
        database.beginTransaction();
        try {
          final Long result = insertionAdapter.insertAndReturnId(entryParticipant);
          database.setTransactionSuccessful();
          return result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Result counts rows holding both values, 0 when absent; an aborting clash propagates after
   * rollback.
   */
  public Object updateEntryParticipant(
      final ConversationEntryParticipant entryParticipant,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() {
        database.beginTransaction();
        try {
          final int result = updateAdapter.handle(entryParticipant);
          database.setTransactionSuccessful();
          return result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }
}
