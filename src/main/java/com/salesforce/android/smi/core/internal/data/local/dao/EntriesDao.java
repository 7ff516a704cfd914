/*
 * Writes EntryRecord objects to the DatabaseEntries table through Room, storing the
 * participant-change operation as its constant name. Each write method runs its prepared adapter
 * inside a transaction on Room's coroutine executor and reports the new row ids or the count of
 * updated rows. Rows are keyed by unitId for update and delete. On insert, a unitId of 0 is
 * written as NULL, and rows that conflict with stored ones are skipped.
 */
package com.salesforce.android.smi.core.internal.data.local.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation;

import entrymodel.EntryRecord;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class EntriesDao extends EntriesDaoBase {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<EntryRecord> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<EntryRecord> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<EntryRecord> updateAdapter;

  public EntriesDao(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<EntryRecord>(database) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns a bound unitId of 0 into NULL and leaves other values as they are:
        // unitId 0 gives NULL, unitId 42 gives 42.
        return "INSERT OR IGNORE INTO `DatabaseEntries` (`entryId`,`operation`,`displayName`,`unitId`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final EntryRecord entity) {
        statement.bindString(1, entity.getEntryId());
        // A null operation makes the switch in the converter below throw NullPointerException.
        statement.bindString(2, __ParticipantChangedOperation_enumToString(entity.getOperation()));
        statement.bindString(3, entity.getDisplayName());
        statement.bindLong(4, entity.getUnitId());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<EntryRecord>(database) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DatabaseEntries` WHERE `unitId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final EntryRecord entity) {
        statement.bindLong(1, entity.getUnitId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<EntryRecord>(database) {
      @Override
      protected String createQuery() {
        // Unlike insert, unitId is bound as given, so updating a record whose unitId is 0 only
        // matches a row whose stored unitId is 0.
        return "UPDATE OR ABORT `DatabaseEntries` SET `entryId` = ?,`operation` = ?,`displayName` = ?,`unitId` = ? WHERE `unitId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final EntryRecord entity) {
        statement.bindString(1, entity.getEntryId());
        statement.bindString(2, __ParticipantChangedOperation_enumToString(entity.getOperation()));
        statement.bindString(3, entity.getDisplayName());
        statement.bindLong(4, entity.getUnitId());
        // Parameter 5 repeats unitId as the lookup key, so the key is rewritten with its own
        // value, and the returned count is 0 when no row has it.
        statement.bindLong(5, entity.getUnitId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertList(final List<? extends EntryRecord> records,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // Ids come back in input-list order; conflicting rows skipped by OR IGNORE appear as -1.
          final List<Long> _result = insertionAdapter.insertAndReturnIdsList(records);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final EntryRecord record, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          final Long _result = insertionAdapter.insertAndReturnId(record);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final EntryRecord record, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          final Integer _total = updateAdapter.handle(record);
          database.setTransactionSuccessful();
          return _total;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Writes each constant's own name, so Remove becomes "Remove"; renaming a constant changes newly
   * stored text while existing rows keep the old spelling, and a constant not listed reaches the
   * default branch and throws.
   */
  private String __ParticipantChangedOperation_enumToString(ParticipantChangedOperation _value) {
    switch (_value) {
      case Add:
        return "Add";
      case Remove:
        return "Remove";
      case Unknown:
        return "Unknown";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }
}
