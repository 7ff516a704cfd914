/*
 * Persists form errors of type FormErrorModel into the DatabaseFormError table through Room. The
 * constructor builds insert, delete and update adapters whose bind methods copy model fields into
 * numbered placeholders. The write methods run those adapters inside CoroutinesRoom.execute and an
 * explicit transaction. Delete and update both match rows by parentEntryId alone, so they act on
 * every error row stored for that entry. The insert and update overrides declared by the base
 * class forward to insertError and updateError.
 */
package app.form.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.form.error.FormErrorModel;

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class FormErrorDao extends FormErrorDaoBase {
  private final RoomDatabase database;
  private final EntityInsertionAdapter<FormErrorModel> insertAdapter;
  private final EntityDeletionOrUpdateAdapter<FormErrorModel> deleteAdapter;
  private final EntityDeletionOrUpdateAdapter<FormErrorModel> updateAdapter;

  public FormErrorDao(final RoomDatabase database) {
    this.database = database;
    // OR IGNORE skips a row that conflicts with an existing key instead of failing, and the id
    // reported for it is -1.
    this.insertAdapter = new EntityInsertionAdapter<FormErrorModel>(database) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DatabaseFormError` (`parentEntryId`,`errorType`,`errorMessage`,`errorCode`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, FormErrorModel value) {
        bindInsertValues(statement, value);
      }

      protected void bindInsertValues(SupportSQLiteStatement statement, final FormErrorModel model) {
        statement.bindString(1, model.getParentEntryId());
        // The error type is stored as its constant name, e.g. FormRequestExpired is bound as the
        // text FormRequestExpired; errorMessage goes through bindString, which rejects null, so
        // only errorCode may be absent.
        final String _tmp = __ErrorType_enumToString(model.getErrorType());
        statement.bindString(2, _tmp);
        statement.bindString(3, model.getErrorMessage());
        if (model.getErrorCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, model.getErrorCode());
        }
      }
    };
    // Because only parentEntryId is matched, every error row of that entry is deleted, not just
    // the one the model came from.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<FormErrorModel>(database) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DatabaseFormError` WHERE `parentEntryId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, FormErrorModel value) {
        bindDeleteValues(statement, value);
      }

      protected void bindDeleteValues(SupportSQLiteStatement statement,
          final FormErrorModel model) {
        statement.bindString(1, model.getParentEntryId());
      }
    };
    // OR ABORT throws on a constraint violation, which leaves the transaction unmarked so it rolls
    // back.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<FormErrorModel>(database) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `DatabaseFormError` SET `parentEntryId` = ?,`errorType` = ?,`errorMessage` = ?,`errorCode` = ? WHERE `parentEntryId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, FormErrorModel value) {
        bindUpdateValues(statement, value);
      }

      protected void bindUpdateValues(SupportSQLiteStatement statement, final FormErrorModel model) {
        statement.bindString(1, model.getParentEntryId());
        final String _tmp = __ErrorType_enumToString(model.getErrorType());
        statement.bindString(2, _tmp);
        statement.bindString(3, model.getErrorMessage());
        if (model.getErrorCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, model.getErrorCode());
        }
        // The fifth placeholder repeats parentEntryId for the WHERE clause; since SET writes the
        // same value back, the update rewrites type, message and code of the rows already stored
        // under that entry.
        statement.bindString(5, model.getParentEntryId());
      }
    };
  }

  /**
   * A constant not listed throws IllegalArgumentException, and a null value throws a
   * NullPointerException at the switch.
   */
  private String __ErrorType_enumToString(final FormError.ErrorType _value) {
    switch (_value) {
      case InvalidFormResponse:
        return "InvalidFormResponse";
      case FormRequestExpired:
        return "FormRequestExpired";
      case ApiResultErrorCode:
        return "ApiResultErrorCode";
      case InternalServerError:
        return "InternalServerError";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertList(final List<? extends FormErrorModel> items, Continuation<? super List<Long>> continuation) {
    // All items go in one transaction; ids come back in item order with -1 for ignored ones, and
    // any exception rolls back the whole list.
    return CoroutinesRoom.execute(database, true,new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          List<Long> _result = insertAdapter.insertAndReturnIdsList(items);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    },continuation);
  }

  @Override
  public Object insert(final FormErrorModel value, Continuation<? super Long> continuation) {
    return insertError(value,continuation);
  }

  @Override
  public Object update(final FormErrorModel value, Continuation<? super Integer> continuation) {
    return updateError(value,continuation);
  }

  public Object insertError(final FormErrorModel model,
      Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true,new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          Long _result = insertAdapter.insertAndReturnId(model);
          // Reached only when the insert did not throw; without it, endTransaction in finally
          // would roll the write back.
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    },continuation);
  }

  public Object updateError(final FormErrorModel model,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(database, true,new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          int _total = 0;
          // The count of rows changed, which is 0 when no row has this parentEntryId.
          _total +=updateAdapter.handle(model);
          database.setTransactionSuccessful();
          return _total;
        } finally {
          database.endTransaction();
        }
      }
    },continuation);
  }
}
