/*
 * Persists Message2 records in the messages table through a RoomDatabase, and each operation is a
 * suspending call run by CoroutinesRoom. A write opens a transaction, runs a prepared adapter or
 * the shared DELETE statement, marks success and ends the transaction, so a write that throws is
 * rolled back. A read acquires a pooled query before execute, maps cursor columns to Message2 by
 * name, and releases the cursor and the query in a finally block. A cancellation signal lets a
 * cancelled coroutine interrupt the read.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.talrador.drive.android.app.data.local.Message2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDaoImpl implements MessageDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public MessageDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) passes NULL when the bound id is 0 and passes the id itself otherwise: id 0
        // gives NULL and id 12 gives 12. OR ABORT makes a clashing row throw and undoes this
        // statement.
        return "INSERT OR ABORT INTO `messages` (`id`,`content`,`sender`,`timestamp`,`timeStampFormat`,`name`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Object o) {
bindEntity(statement, (Message2)o);
}

      protected void bindEntity(SupportSQLiteStatement statement, Message2 entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getContent());
        statement.bindString(3, entity.getSender());
        statement.bindLong(4, entity.getTimestamp());
        statement.bindString(5, entity.getTimeStampFormat());
        statement.bindString(6, entity.getName());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      protected String createQuery() {
        // The id is bound twice, at position 1 for SET and at position 7 for WHERE, so the row
        // with that id is rewritten in place; when no row has that id, nothing changes and no
        // error is raised.
        return "UPDATE OR ABORT `messages` SET `id` = ?,`content` = ?,`sender` = ?,`timestamp` = ?,`timeStampFormat` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Object o) {
bindEntity(statement, (Message2)o);
}

      protected void bindEntity(SupportSQLiteStatement statement, Message2 entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getContent());
        statement.bindString(3, entity.getSender());
        statement.bindLong(4, entity.getTimestamp());
        statement.bindString(5, entity.getTimeStampFormat());
        statement.bindString(6, entity.getName());
        statement.bindLong(7, entity.getId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement object is shared across calls, so each use must acquire it and release it
        // afterwards.
        String query = "DELETE FROM messages";
        return query;
      }
    };
  }

  @Override
  public Object insert(final Message2 message, Continuation<? super kotlin.Unit> $completion) {
    // The coroutine resumes with Unit after the commit, or with the exception if OR ABORT rejects
    // the row.
    return CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(message);
          database.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final Message2 message, Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        database.beginTransaction();
        try {
          // handle returns the number of changed rows, which is dropped here, so the caller cannot
          // tell an update that matched no row from one that did.
          updateAdapter.handle(message);
          database.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(Continuation<? super kotlin.Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        // Acquired before the transaction and released in the outer finally, so the shared
        // statement is returned even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteAllStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(Continuation<? super List<Message2>> $completion) {
    final String _sql = "SELECT * FROM messages ORDER BY timestamp ASC";
    // Acquired outside the callable with no arguments and released in the callable's finally, so
    // it must not be used after the call has run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag opens no transaction for this read.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Message2>>() {
      @Override
      public List<Message2> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTimeStampFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStampFormat");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Presized from the row count; an empty table gives an empty list, never null, and rows
          // keep the ascending timestamp order of the query.
          final List<Message2> _result = new ArrayList<Message2>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Message2 _item;
            // Each column index was found by name above, so this mapping does not depend on the
            // table's column order.
            _item = new Message2(_cursor.getInt(_cursorIndexOfMessageId),_cursor.getString(_cursorIndexOfContent),_cursor.getString(_cursorIndexOfSender),_cursor.getLong(_cursorIndexOfTimestamp),_cursor.getString(_cursorIndexOfTimeStampFormat),_cursor.getString(_cursorIndexOfName));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getBySender(String sender, Continuation<? super Message2> $completion) {
    // LIMIT 1 without ORDER BY means that when several messages share a sender, SQLite picks which
    // one is returned.
    final String _sql = "SELECT * FROM messages WHERE sender = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, sender);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Message2>() {
      @Override
      public Message2 call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTimeStampFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStampFormat");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final Message2 _result;
          // When no message has this sender, the coroutine resumes with null.
          if(_cursor.moveToFirst()) {
            _result = new Message2(_cursor.getInt(_cursorIndexOfMessageId),_cursor.getString(_cursorIndexOfContent),_cursor.getString(_cursorIndexOfSender),_cursor.getLong(_cursorIndexOfTimestamp),_cursor.getString(_cursorIndexOfTimeStampFormat),_cursor.getString(_cursorIndexOfName));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty because every column maps directly to an int, a long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}
