/*
 * Runs the authorization DAO through Room. Three statement adapters hold the SQL for insert, full
 * update and last-event-id update. Each write runs its adapter inside a transaction through
 * CoroutinesRoom.execute, and the read maps at most one row back to a token. The boolean key is
 * stored as an integer, so every statement binds true as 1 and false as 0.
 */
package com.salesforce.android.smi.core.internal.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.DatabaseAuthorizationToken;
import update.LastEventIdUpdate;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Rows of DatabaseAuthorizationToken are keyed by isAuthenticated (stored 0 or 1); update and the
 * last-event-id update both match on that column.
 */
public final class AuthorizationDao_Impl extends AuthorizationDao {
  private final RoomDatabase database;

  /**
   * On INSERT OR IGNORE, when a row with the same isAuthenticated key exists, nothing is written
   * and the id is -1. UpsertBaseDao's upsert takes that as the cue to update instead.
   */
  private final EntityInsertionAdapter<DatabaseAuthorizationToken> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<DatabaseAuthorizationToken> updateAdapter;

  private final EntityDeletionOrUpdateAdapter<LastEventIdUpdate> lastEventIdAdapter;

  public AuthorizationDao_Impl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<DatabaseAuthorizationToken>(database) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DatabaseAuthorizationToken` (`jwt`,`refreshToken`,`lastEventId`,`isAuthenticated`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final DatabaseAuthorizationToken entity) {
        statement.bindString(1, entity.getJwt());
        statement.bindString(2, entity.getRefreshToken());
        statement.bindString(3, entity.getLastEventId());
        statement.bindLong(4, entity.isAuthenticated() ? 1 : 0);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DatabaseAuthorizationToken>(database) {
      @Override
      protected String createQuery() {
        // The WHERE key is bound from the same entity as the SET value. An update therefore
        // rewrites its own session kind's row and cannot move it to the other key. With no such
        // row, it changes 0 rows.
        return "UPDATE OR ABORT `DatabaseAuthorizationToken` SET `jwt` = ?,`refreshToken` = ?,`lastEventId` = ?,`isAuthenticated` = ? WHERE `isAuthenticated` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final DatabaseAuthorizationToken entity) {
        statement.bindString(1, entity.getJwt());
        statement.bindString(2, entity.getRefreshToken());
        statement.bindString(3, entity.getLastEventId());
        statement.bindLong(4, entity.isAuthenticated() ? 1 : 0);
        // For a token with isAuthenticated true, slots 4 and 5 both get 1, which gives SET
        // isAuthenticated = 1 … WHERE isAuthenticated = 1.
        statement.bindLong(5, entity.isAuthenticated() ? 1 : 0);
      }
    };
    this.lastEventIdAdapter = new EntityDeletionOrUpdateAdapter<LastEventIdUpdate>(database) {
      @Override
      protected String createQuery() {
        // Only lastEventId really changes here, because isAuthenticated is set to the value it is
        // matched on. jwt and refreshToken keep their stored values.
        return "UPDATE OR ABORT `DatabaseAuthorizationToken` SET `isAuthenticated` = ?,`lastEventId` = ? WHERE `isAuthenticated` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final LastEventIdUpdate entity) {
        statement.bindLong(1, entity.isAuthenticated() ? 1 : 0);
        statement.bindString(2, entity.getLastEventId());
        statement.bindLong(3, entity.isAuthenticated() ? 1 : 0);
      }
    };
  }

  @Override
  public Object insertList(final List<? extends DatabaseAuthorizationToken> entities,
      final Continuation<? super List<Long>> $completion) {
    // The true flag marks this work as a transaction for Room's executor choice.
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // Ids come back in list order, with -1 for each skipped entity, so upsertAll can match
          // them to entities by index.
          final List<Long> _result = insertionAdapter.insertAndReturnIdsList(entities);
          // Marking success before endTransaction commits. If the adapter throws, finally ends the
          // transaction unmarked and the inserts roll back.
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final DatabaseAuthorizationToken entity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          final Long _result = insertionAdapter.insertAndReturnId(entity);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final DatabaseAuthorizationToken entity,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          // handle returns how many rows the UPDATE changed: 1 when the session's row exists, 0
          // when it doesn't.
          final Integer _total = updateAdapter.handle(entity);
          database.setTransactionSuccessful();
          return _total;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateLastEventId(final LastEventIdUpdate update,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          final Integer _total = lastEventIdAdapter.handle(update);
          database.setTransactionSuccessful();
          return _total;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByAuthenticated(final boolean isAuthenticated,
      final Continuation<? super DatabaseAuthorizationToken> $completion) {
    // Acquired from Room's shared pool with one argument slot. It is handed back by release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DatabaseAuthorizationToken WHERE isAuthenticated = ?", 1);
    _statement.bindLong(1, isAuthenticated ? 1 : 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag makes this a plain read, not a transaction. The cancellation signal lets the
    // query stop when the calling coroutine is cancelled.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<DatabaseAuthorizationToken>() {
      @Override
      public DatabaseAuthorizationToken call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Each index lookup throws if its column is missing, so a table that lacks one fails
          // here instead of reading wrong data.
          final int _cursorIndexOfJwt = CursorUtil.getColumnIndexOrThrow(_cursor, "jwt");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
          final int _cursorIndexOfLastEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEventId");
          final int _cursorIndexOfIsAuthenticated = CursorUtil.getColumnIndexOrThrow(_cursor, "isAuthenticated");
          // No row for that session kind gives null. isAuthenticated is the primary key, so at
          // most one row can match.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          // The stored integer maps back as nonzero, so 1 reads as true and 0 as false.
          return new DatabaseAuthorizationToken(
              _cursor.getString(_cursorIndexOfJwt),
              _cursor.getString(_cursorIndexOfRefreshToken),
              _cursor.getString(_cursorIndexOfLastEventId),
              _cursor.getInt(_cursorIndexOfIsAuthenticated) != 0);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
