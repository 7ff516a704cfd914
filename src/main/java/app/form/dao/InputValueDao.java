/*
 * Persists form input values of type InputValueModel into the DatabaseInputValue table through
 * Room. Unlike the other form tables, rows here are identified by a numeric id alone, which SQLite
 * fills in when a model arrives with id 0. parentEntryId only links a value to its entry. The
 * constructor builds insert, delete and update adapters that bind model fields into numbered
 * placeholders. The write methods run them in CoroutinesRoom.execute inside an explicit
 * transaction, and the base-class insert and update overrides forward to insertInputValue and
 * updateInputValue.
 */
package app.form.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.form.model.InputValueModel;

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class InputValueDao extends InputValueDaoBase {
  private final RoomDatabase database;
  private final EntityInsertionAdapter<InputValueModel> insertAdapter;
  private final EntityDeletionOrUpdateAdapter<InputValueModel> deleteAdapter;
  private final EntityDeletionOrUpdateAdapter<InputValueModel> updateAdapter;

  public InputValueDao(final RoomDatabase database) {
    this.database = database;
    // OR IGNORE skips a row whose id already exists instead of failing, and the id reported for it
    // is -1; the seventh placeholder is passed through nullif, as the bind method explains.
    this.insertAdapter = new EntityInsertionAdapter<InputValueModel>(database) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DatabaseInputValue` (`parentEntryId`,`inputValueType`,`inputValueId`,`inputValueLabel`,`valueType`,`value`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, InputValueModel value) {
        bindInsertValues(statement, value);
      }

      protected void bindInsertValues(SupportSQLiteStatement statement,
          final InputValueModel model) {
        statement.bindString(1, model.getParentEntryId());
        // inputValueType is converted without a null check, so every model must carry one, e.g.
        // SingleInputValue is stored as the text SingleInputValue.
        final String _tmp = __InputValueType_enumToString(model.getInputValueType());
        statement.bindString(2, _tmp);
        statement.bindString(3, model.getInputValueId());
        if (model.getInputValueLabel() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, model.getInputValueLabel());
        }
        // Here the value type may be absent, so the enum is converted only when present, e.g.
        // DateValue is stored as the text DateValue and a missing type as NULL.
        if (model.getValueType() == null) {
          statement.bindNull(5);
        } else {
          final String _tmp_1 = __ValueType_enumToString(model.getValueType());
          statement.bindString(5, _tmp_1);
        }
        if (model.getValue() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, model.getValue());
        }
        // An id of 0 is stored as NULL so that SQLite assigns a new row id.
        statement.bindLong(7, model.getId());
      }
    };
    // Deletes by id alone, so the model must carry the stored row id, such as the value
    // insertInputValue returned.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<InputValueModel>(database) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DatabaseInputValue` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, InputValueModel value) {
        bindDeleteValues(statement, value);
      }

      protected void bindDeleteValues(SupportSQLiteStatement statement,
          final InputValueModel model) {
        statement.bindLong(1, model.getId());
      }
    };
    // OR ABORT throws on a constraint violation and the transaction rolls back; matching is by id
    // only, so parentEntryId and every other column can be rewritten.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<InputValueModel>(database) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `DatabaseInputValue` SET `parentEntryId` = ?,`inputValueType` = ?,`inputValueId` = ?,`inputValueLabel` = ?,`valueType` = ?,`value` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, InputValueModel value) {
        bindUpdateValues(statement, value);
      }

      protected void bindUpdateValues(SupportSQLiteStatement statement,
          final InputValueModel model) {
        statement.bindString(1, model.getParentEntryId());
        final String _tmp = __InputValueType_enumToString(model.getInputValueType());
        statement.bindString(2, _tmp);
        statement.bindString(3, model.getInputValueId());
        if (model.getInputValueLabel() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, model.getInputValueLabel());
        }
        if (model.getValueType() == null) {
          statement.bindNull(5);
        } else {
          final String _tmp_1 = __ValueType_enumToString(model.getValueType());
          statement.bindString(5, _tmp_1);
        }
        if (model.getValue() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, model.getValue());
        }
        // Placeholder 7 writes the id back unchanged and placeholder 8 selects the row, so a model
        // with id 42 rewrites row 42 in place; unlike insert, an id of 0 is bound here as 0, not
        // NULL.
        statement.bindLong(7, model.getId());
        statement.bindLong(8, model.getId());
      }
    };
  }

  /**
   * Each constant is stored as its name; an unlisted constant throws IllegalArgumentException and
   * a null one throws a NullPointerException at the switch, which is why valueType is checked for
   * null before this call.
   */
  private String __ValueType_enumToString(final Value.ValueType _value) {
    switch (_value) {
      case TextValue:
        return "TextValue";
      case IntegerValue:
        return "IntegerValue";
      case DoubleValue:
        return "DoubleValue";
      case UrlValue:
        return "UrlValue";
      case DateValue:
        return "DateValue";
      case DateTimeValue:
        return "DateTimeValue";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Only the two listed input value types can be stored; any other constant throws
   * IllegalArgumentException.
   */
  private String __InputValueType_enumToString(final InputValue.InputValueType _value) {
    switch (_value) {
      case SingleInputValue:
        return "SingleInputValue";
      case SelectedOptionsInputValue:
        return "SelectedOptionsInputValue";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * No TypeConverter classes are needed because both enum columns go through the private switch
   * methods.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertList(final List<? extends InputValueModel> items,
      Continuation<? super List<Long>> continuation) {
    // Inserts all items in one transaction and returns their row ids in item order, -1 for any
    // ignored; an exception such as an unknown enum rolls back every item.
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
  public Object insert(final InputValueModel value, Continuation<? super Long> continuation) {
    return insertInputValue(value,continuation);
  }

  @Override
  public Object update(final InputValueModel value, Continuation<? super Integer> continuation) {
    return updateInputValue(value,continuation);
  }

  public Object insertInputValue(final InputValueModel model,
      Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true,new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // For a model with id 0 this is the newly assigned id, which later updates and deletes
          // by id depend on.
          Long _result = insertAdapter.insertAndReturnId(model);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    },continuation);
  }

  public Object updateInputValue(final InputValueModel model,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(database, true,new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          int _total = 0;
          // The number of rows changed, which is 0 when no row has this id.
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
