/*
 * Reads and writes DatabaseDeployment rows as DeploymentRecord objects through Room, binding each
 * record's two fields as SQL parameters and building a record back from each result row. The
 * constructor prepares one statement adapter per kind of write. insert, insertList and update each
 * run their adapter inside a database transaction on Room's coroutine executor, while getAll runs
 * a cancellable read with no transaction. Rows are matched on developerName for update and delete,
 * and insert skips a record whose row conflicts with an existing one.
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

import deploymentmodel.DeploymentRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class DeploymentDao extends DeploymentDaoBase {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<DeploymentRecord> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<DeploymentRecord> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<DeploymentRecord> updateAdapter;

  public DeploymentDao(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<DeploymentRecord>(database) {
      @Override
      protected String createQuery() {
        // OR IGNORE turns a conflicting row into a no-op instead of an error, so a batch keeps
        // going; Android's statement then reports -1 as the id for that row.
        return "INSERT OR IGNORE INTO `DatabaseDeployment` (`developerName`,`organizationId`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final DeploymentRecord entity) {
        // bindString rejects null in the framework statement, so both fields must be set before a
        // record is written.
        statement.bindString(1, entity.getDeveloperName());
        statement.bindString(2, entity.getOrganizationId());
      }
    };
    // Matches on developerName alone, so two records with the same name but different
    // organizationId values target the same row.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DeploymentRecord>(database) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DatabaseDeployment` WHERE `developerName` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final DeploymentRecord entity) {
        statement.bindString(1, entity.getDeveloperName());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DeploymentRecord>(database) {
      @Override
      protected String createQuery() {
        // The WHERE value is the record's own developerName (parameter 3), so that column is
        // rewritten with itself and only organizationId really changes; a name with no stored row
        // updates 0 rows, and OR ABORT makes a constraint clash throw.
        return "UPDATE OR ABORT `DatabaseDeployment` SET `developerName` = ?,`organizationId` = ? WHERE `developerName` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final DeploymentRecord entity) {
        statement.bindString(1, entity.getDeveloperName());
        statement.bindString(2, entity.getOrganizationId());
        statement.bindString(3, entity.getDeveloperName());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertList(final List<? extends DeploymentRecord> records,
      final Continuation<? super List<Long>> $completion) {
    // Passing true runs the block on Room's transaction executor; the returned Object is the
    // result or a suspension marker, as with a suspend function.
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls back, so a failing list insert leaves none of its rows behind.
        database.beginTransaction();
        try {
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
  public Object insert(final DeploymentRecord record,
      final Continuation<? super Long> $completion) {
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
  public Object update(final DeploymentRecord record,
      final Continuation<? super Integer> $completion) {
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

  @Override
  public Object getAll(final Continuation<? super List<DeploymentRecord>> $completion) {
    // The pooled query takes no arguments and must stay unreleased until the cursor is done, which
    // the finally block below ensures.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DatabaseDeployment", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction; the cancellation signal lets cancelling the calling coroutine
    // stop the running query.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<DeploymentRecord>>() {
      @Override
      public List<DeploymentRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Indices are looked up by name once, so column order in the table does not matter, and
          // a missing column throws before any row is read.
          final int _cursorIndexOfDeveloperName = CursorUtil.getColumnIndexOrThrow(_cursor, "developerName");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
          final List<DeploymentRecord> _result = new ArrayList<DeploymentRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeploymentRecord _item;
            final String _tmpDeveloperName;
            _tmpDeveloperName = _cursor.getString(_cursorIndexOfDeveloperName);
            final String _tmpOrganizationId;
            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
            _item = new DeploymentRecord(_tmpDeveloperName,_tmpOrganizationId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and returning the statement to Room's pool happen even when reading
          // a row throws; an empty table simply yields an empty list.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
