/*
 * Writes DatabaseParticipant rows to the Room table of the same name, matching rows by subject for
 * update and delete. The constructor builds an insert adapter plus delete and update adapters.
 * insert and update delegate to insertParticipant and updateParticipant, and every write runs
 * through CoroutinesRoom.execute in its own transaction. The boolean isLocal is stored as 0 or 1,
 * while app, role and context may be null.
 */
package com.salesforce.android.smi.core.internal.data.local.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.DatabaseParticipant;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ParticipantDaoImpl extends ParticipantBaseDao {
  // Database every adapter and transaction here uses.
  private final RoomDatabase database;

  // INSERT OR IGNORE: a participant that conflicts with an existing row is skipped and reports -1
  // instead of a row id.
  private final EntityInsertionAdapter<DatabaseParticipant> insertAdapter;

  // Deletes the row whose subject equals the entity's subject.
  private final EntityDeletionOrUpdateAdapter<DatabaseParticipant> deleteAdapter;

  // Rewrites all six columns of the row matched by subject.
  private final EntityDeletionOrUpdateAdapter<DatabaseParticipant> updateAdapter;

  public ParticipantDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<DatabaseParticipant>(__db) {
      @Override
      protected String createQuery() {
        // Placeholder order matches bindEntity: subject, isLocal, app, role, context, displayName.
        return "INSERT OR IGNORE INTO `DatabaseParticipant` (`subject`,`isLocal`,`app`,`role`,`context`,`displayName`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DatabaseParticipant value) {
        bindEntity(statement, value);
      }

      protected void bindEntity(SupportSQLiteStatement statement,
          DatabaseParticipant entity) {
        statement.bindString(1, entity.getSubject());
        // SQLite has no boolean type, so true is written as 1 and false as 0.
        statement.bindLong(2, entity.isLocal() ? 1L : 0L);
        // app, role and context are optional; each null binds SQL NULL rather than a string.
        if (entity.getApp() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getApp());
        }
        if (entity.getRole() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRole());
        }
        if (entity.getContext() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getContext());
        }
        statement.bindString(6, entity.getDisplayName());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DatabaseParticipant>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DatabaseParticipant` WHERE `subject` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DatabaseParticipant value) {
        bindEntity(statement, value);
      }

      protected void bindEntity(SupportSQLiteStatement statement,
          DatabaseParticipant entity) {
        statement.bindString(1, entity.getSubject());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DatabaseParticipant>(__db) {
      @Override
      protected String createQuery() {
        // Subject is both set and matched, so a row keeps its key and an entity with an unknown
        // subject changes nothing.
        return "UPDATE OR ABORT `DatabaseParticipant` SET `subject` = ?,`isLocal` = ?,`app` = ?,`role` = ?,`context` = ?,`displayName` = ? WHERE `subject` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DatabaseParticipant value) {
        bindEntity(statement, value);
      }

      protected void bindEntity(SupportSQLiteStatement statement,
          DatabaseParticipant entity) {
        statement.bindString(1, entity.getSubject());
        statement.bindLong(2, entity.isLocal() ? 1L : 0L);
        if (entity.getApp() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getApp());
        }
        if (entity.getRole() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRole());
        }
        if (entity.getContext() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getContext());
        }
        statement.bindString(6, entity.getDisplayName());
        // Position 7 feeds the WHERE clause and repeats the subject bound at position 1.
        statement.bindString(7, entity.getSubject());
      }
    };
  }

  @Override
  public Object insertList(final List<? extends DatabaseParticipant> participants,
      Continuation<? super List<Long>> $completion) {
    // true sends the block to Room's transaction executor as a write.
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // The whole list commits together; a failure on any element rolls back the ones already
        // inserted.
        database.beginTransaction();
        try {
          // One row id per participant in input order, -1 where a conflict was ignored.
          final List<Long> _result = insertAdapter.insertAndReturnIdsList(participants);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(DatabaseParticipant participant, Continuation<? super Long> $completion) {
    // Delegates so a single insert runs in the transaction set up by insertParticipant.
    return insertParticipant(participant, $completion);
  }

  @Override
  public Object update(DatabaseParticipant participant, Continuation<? super Integer> $completion) {
    return updateParticipant(participant, $completion);
  }

  // Inserts one participant in its own transaction and returns the new row id, or -1 when ignored.
  public Object insertParticipant(final DatabaseParticipant participant,
      Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          final Long _result = insertAdapter.insertAndReturnId(participant);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the number of rows updated, 0 when no row has this subject; a constraint violation
  // aborts the statement and throws.
  public Object updateParticipant(final DatabaseParticipant participant,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          final Integer _result = updateAdapter.handle(participant);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // This DAO uses no type converters.
  public static List getRequiredConverters() {
    return Collections.EMPTY_LIST;
  }
}
