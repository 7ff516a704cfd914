/*
 * Writes ConversationParticipant values as identifier/subject rows of
 * DatabaseConversationParticipantCrossRef through Room, storing the identifier as the byte array
 * returned by IdentifierConverter.convert. The constructor builds insert, delete and update
 * adapters on one RoomDatabase. Each write runs one adapter call through CoroutinesRoom.execute
 * inside an explicit begin, mark-success, end transaction. The UpsertBaseDao insert and update
 * overrides forward to insertParticipant and updateParticipant.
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
import converter.IdentifierConverter;
import entity.ConversationParticipant;

public final class ParticipantDao extends ParticipantDaoBase {

  /**
   * Shared by the adapters and the explicit transaction calls, so adapter statements execute
   * inside the transaction opened around them.
   */
  private final RoomDatabase database;

  /**
   * OR IGNORE skips a row that would violate a key or unique constraint, and Android's SQLite
   * reports -1 for it instead of a row id.
   */
  private final EntityInsertionAdapter<ConversationParticipant> insertionAdapter;

  /**
   * Deletes the row whose stored identifier bytes and subject both equal the entity's.
   */
  private final EntityDeletionOrUpdateAdapter<ConversationParticipant> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<ConversationParticipant> updateAdapter;

  /**
   * Each adapter is created once and reuses its compiled statement, so the SQL and bind order here
   * apply to every later call.
   */
  public ParticipantDao(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ConversationParticipant>(database) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DatabaseConversationParticipantCrossRef` (`identifier`,`subject`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ConversationParticipant entity) {
        bindParticipant(statement, entity);
      }

      // Placeholder 1 gets the converted identifier as a blob and 2 the subject, in INSERT column
      // order.
      protected void bindParticipant(SupportSQLiteStatement statement, ConversationParticipant participant) {
        statement.bindBlob(1, IdentifierConverter.convert(participant.getIdentifier()));
        statement.bindString(2, participant.getSubject());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ConversationParticipant>(database) {
      @Override
      protected String createQuery() {
        // Blob equality is byte by byte, so a row matches only when convert yields the same bytes
        // it produced at insert time.
        return "DELETE FROM `DatabaseConversationParticipantCrossRef` WHERE `identifier` = ? AND `subject` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ConversationParticipant entity) {
        bindParticipant(statement, entity);
      }

      protected void bindParticipant(SupportSQLiteStatement statement, ConversationParticipant participant) {
        statement.bindBlob(1, IdentifierConverter.convert(participant.getIdentifier()));
        statement.bindString(2, participant.getSubject());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ConversationParticipant>(database) {
      @Override
      protected String createQuery() {
        // The same pair feeds SET and WHERE, so a matched row is rewritten with equal values and
        // the count says how many rows held it; OR ABORT makes a constraint clash throw.
        return "UPDATE OR ABORT `DatabaseConversationParticipantCrossRef` SET `identifier` = ?,`subject` = ? WHERE `identifier` = ? AND `subject` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ConversationParticipant entity) {
        bindParticipant(statement, entity);
      }

      protected void bindParticipant(SupportSQLiteStatement statement, ConversationParticipant participant) {
        statement.bindBlob(1, IdentifierConverter.convert(participant.getIdentifier()));
        statement.bindString(2, participant.getSubject());
        // 3 and 4 repeat the converted identifier and subject for the WHERE clause, calling
        // convert a second time on the same identifier.
        statement.bindBlob(3, IdentifierConverter.convert(participant.getIdentifier()));
        statement.bindString(4, participant.getSubject());
      }
    };
  }

  /**
   * Collections' shared immutable empty list; adding to it throws UnsupportedOperationException.
   */
  public static List getEmptyList() {
    return Collections.EMPTY_LIST;
  }

  /**
   * Inserts all entries in one transaction, returning row ids in list order with -1 for ignored
   * rows; an empty list gives an empty result, and if any insert throws none is committed.
   */
  @Override
  public Object insertList(
  final List<? extends ConversationParticipant> entries, Continuation<? super List<Long>> $completion) {
    // With true, Room runs the Callable on its transaction dispatcher; the returned Object is the
    // result or a suspension marker, the result then reaching $completion.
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
  public Object insert(ConversationParticipant entity,
      Continuation<? super Long> $completion) {
    return insertParticipant(entity, $completion);
  }

  @Override
  public Object update(ConversationParticipant entity,
      Continuation<? super Integer> $completion) {
    return updateParticipant(entity, $completion);
  }

  /**
   * Returns the new row id, or -1 when OR IGNORE skipped the pair.
   */
  public Object insertParticipant(final ConversationParticipant participant,
      Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() {
        database.beginTransaction();
        try {
          final Long result = insertionAdapter.insertAndReturnId(participant);
          database.setTransactionSuccessful();
          return result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns how many rows held both values, 0 when none; an aborting clash throws and the
   * transaction rolls back.
   */
  public Object updateParticipant(final ConversationParticipant participant,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() {
        database.beginTransaction();
        try {
          final int result = updateAdapter.handle(participant);
          database.setTransactionSuccessful();
          return result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }
}
