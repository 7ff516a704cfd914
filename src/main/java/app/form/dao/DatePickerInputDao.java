/*
 * Persists date-picker form inputs of type FormInputModel.DateInputModel into the
 * DatabaseDatePickerInput table through Room. The constructor builds three statement adapters,
 * each pairing a SQL string with a bind method that copies model fields into numbered
 * placeholders. The public write methods wrap those adapters in CoroutinesRoom.execute and an
 * explicit transaction. Rows are identified by the pair of id and parentSectionId, which both the
 * delete and the update statement match on. The insert and update overrides declared by the base
 * class forward to insertInput and updateInput.
 */
package app.form.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.form.model.FormInputModel;

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class DatePickerInputDao extends DatePickerInputDaoBase {
  /**
   * Room database shared by all three adapters and used to open the transaction around each write.
   */
  private final RoomDatabase database;
  private final EntityInsertionAdapter<FormInputModel.DateInputModel> insertAdapter;
  private final EntityDeletionOrUpdateAdapter<FormInputModel.DateInputModel> deleteAdapter;
  private final EntityDeletionOrUpdateAdapter<FormInputModel.DateInputModel> updateAdapter;

  public DatePickerInputDao(final RoomDatabase database) {
    this.database = database;
    // OR IGNORE means a row whose key already exists is left unchanged instead of raising an
    // error, and the id reported for that item is -1.
    this.insertAdapter = new EntityInsertionAdapter<FormInputModel.DateInputModel>(database) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DatabaseDatePickerInput` (`parentSectionId`,`id`,`label`,`hintText`,`required`,`dateFormat`,`startDate`,`minimumDate`,`maximumDate`,`inputType`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, FormInputModel.DateInputModel value) {
        bindInsertValues(statement, value);
      }

      protected void bindInsertValues(SupportSQLiteStatement statement,
          final FormInputModel.DateInputModel model) {
        // Placeholders 1 to 10 follow the column order in the INSERT string, so changing either
        // side alone would shift values into the wrong columns.
        statement.bindLong(1, model.getParentSectionId());
        statement.bindString(2, model.getId());
        statement.bindString(3, model.getLabel());
        // bindString rejects null, so each nullable text field is checked first and bound with
        // bindNull when absent.
        if (model.getHintText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, model.getHintText());
        }
        final Integer _tmp;
        // The nullable Boolean keeps three states: true binds 1, false binds 0, and null binds SQL
        // NULL, so an unset required flag stays distinct from false.
        if (model.getRequired() == null) {
          _tmp = null;
        } else {
          _tmp = model.getRequired() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        if (model.getDateFormat() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, model.getDateFormat());
        }
        if (model.getStartDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, model.getStartDate());
        }
        if (model.getMinimumDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, model.getMinimumDate());
        }
        if (model.getMaximumDate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, model.getMaximumDate());
        }
        // The input type is stored as its constant name, e.g. DatePickerInput becomes the text
        // DatePickerInput; there is no null check here, so every model must carry a type.
        final String _tmp_1 = __InputType_enumToString(model.getInputType());
        statement.bindString(10, _tmp_1);
      }
    };
    // Matching on both id and parentSectionId means the same id under a different section is not
    // removed.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<FormInputModel.DateInputModel>(database) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DatabaseDatePickerInput` WHERE `id` = ? AND `parentSectionId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, FormInputModel.DateInputModel value) {
        bindDeleteValues(statement, value);
      }

      protected void bindDeleteValues(SupportSQLiteStatement statement,
          final FormInputModel.DateInputModel model) {
        statement.bindString(1, model.getId());
        statement.bindLong(2, model.getParentSectionId());
      }
    };
    // OR ABORT makes a constraint violation throw, so setTransactionSuccessful is skipped and the
    // surrounding transaction rolls back.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<FormInputModel.DateInputModel>(database) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `DatabaseDatePickerInput` SET `parentSectionId` = ?,`id` = ?,`label` = ?,`hintText` = ?,`required` = ?,`dateFormat` = ?,`startDate` = ?,`minimumDate` = ?,`maximumDate` = ?,`inputType` = ? WHERE `id` = ? AND `parentSectionId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, FormInputModel.DateInputModel value) {
        bindUpdateValues(statement, value);
      }

      protected void bindUpdateValues(SupportSQLiteStatement statement,
          final FormInputModel.DateInputModel model) {
        // Placeholders 1 to 10 rewrite every column, and 11 and 12 repeat the model's own id and
        // parentSectionId for the WHERE clause, so an update only rewrites the row already stored
        // under that key and never moves it to another key.
        statement.bindLong(1, model.getParentSectionId());
        statement.bindString(2, model.getId());
        statement.bindString(3, model.getLabel());
        if (model.getHintText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, model.getHintText());
        }
        final Integer _tmp;
        if (model.getRequired() == null) {
          _tmp = null;
        } else {
          _tmp = model.getRequired() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        if (model.getDateFormat() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, model.getDateFormat());
        }
        if (model.getStartDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, model.getStartDate());
        }
        if (model.getMinimumDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, model.getMinimumDate());
        }
        if (model.getMaximumDate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, model.getMaximumDate());
        }
        final String _tmp_1 = __InputType_enumToString(model.getInputType());
        statement.bindString(10, _tmp_1);
        statement.bindString(11, model.getId());
        statement.bindLong(12, model.getParentSectionId());
      }
    };
  }

  /**
   * A constant not listed here throws IllegalArgumentException, and a null value fails at the
   * switch with a NullPointerException before any case is reached.
   */
  private String __InputType_enumToString(final Input.InputType _value) {
    switch (_value) {
      case SelectInput:
        return "SelectInput";
      case OptionPickerInput:
        return "OptionPickerInput";
      case DatePickerInput:
        return "DatePickerInput";
      case TextInput:
        return "TextInput";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * No TypeConverter classes are needed because the enum column is converted by the private switch
   * method.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertList(final List<? extends FormInputModel.DateInputModel> items,
      Continuation<? super List<Long>> continuation) {
    // The Callable runs as a suspending call whose result reaches the caller through the
    // continuation; the inner begin/end pair makes the whole list one transaction, and the ids
    // come back in item order, -1 for each ignored item.
    return CoroutinesRoom.execute(database, true,new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          List<Long> _result = insertAdapter.insertAndReturnIdsList(items);
          // Marking success before endTransaction is what commits; if insertion throws, this line
          // is skipped and endTransaction in finally rolls back every row of the list.
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    },continuation);
  }

  @Override
  public Object insert(final FormInputModel.DateInputModel value, Continuation<? super Long> continuation) {
    return insertInput(value,continuation);
  }

  @Override
  public Object update(final FormInputModel.DateInputModel value, Continuation<? super Integer> continuation) {
    return updateInput(value,continuation);
  }

  public Object insertInput(final FormInputModel.DateInputModel model,
      Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true,new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // The new row id, or -1 when a row with the same id and parentSectionId already existed
          // and the insert was ignored.
          Long _result = insertAdapter.insertAndReturnId(model);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    },continuation);
  }

  public Object updateInput(final FormInputModel.DateInputModel model,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(database, true,new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          int _total = 0;
          // handle returns how many rows the UPDATE changed, which is 0 when no row has this id
          // and parentSectionId.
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
