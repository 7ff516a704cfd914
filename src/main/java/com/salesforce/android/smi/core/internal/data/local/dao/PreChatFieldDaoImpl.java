/*
 * Stores pre-chat form fields in the Room table DatabasePreChatField, each row matched by its name
 * together with the conversation it belongs to. The constructor builds insert, update and delete
 * adapters and one statement that clears every field of a conversation; insert and update delegate
 * to insertField and updateField. Each write runs through CoroutinesRoom.execute in its own
 * transaction. Field type and error type are saved as their enum names, booleans as 0 or 1, and
 * the conversation UUID as a byte blob from UUIDUtil, so every lookup by conversation must bind
 * the same byte form.
 */
package com.salesforce.android.smi.core.internal.data.local.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.UUIDUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType;
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import prechat.DatabasePreChatField;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PreChatFieldDaoImpl extends ConversationDao {
  // Database every adapter, statement and transaction here uses.
  private final RoomDatabase database;

  // INSERT OR IGNORE: a field that conflicts with an existing row is skipped and reports -1.
  private final EntityInsertionAdapter<DatabasePreChatField> insertAdapter;

  // Deletes by the pair of name and conversationId.
  private final EntityDeletionOrUpdateAdapter<DatabasePreChatField> deleteAdapter;

  // Rewrites all eleven columns of the row matched by name and conversationId.
  private final EntityDeletionOrUpdateAdapter<DatabasePreChatField> updateAdapter;

  // Removes every field of one conversation, with the id bound as a UUID blob.
  private final SharedSQLiteStatement deleteByConversationIdStatement;

  public PreChatFieldDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<DatabasePreChatField>(__db) {
      @Override
      protected String createQuery() {
        // order is an SQL keyword, so the backtick quoting is needed for that column; placeholder
        // order must match bindEntity.
        return "INSERT OR IGNORE INTO `DatabasePreChatField` (`name`,`order`,`type`,`required`,`maxLength`,`userInput`,`errorType`,`isHidden`,`conversationId`,`choiceListId`,`display`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DatabasePreChatField value) {
        bindEntity(statement, value);
      }

      protected void bindEntity(SupportSQLiteStatement statement,
          DatabasePreChatField entity) {
        statement.bindString(1, entity.getName());
        statement.bindLong(2, entity.getOrder());
        final String _tmp;
        // The field type is stored as its enum name, e.g. Checkbox as the text Checkbox.
        _tmp = fieldTypeToString(entity.getType());
        statement.bindString(3, _tmp);
        // required and isHidden are stored as 1 for true and 0 for false.
        statement.bindLong(4, entity.getRequired() ? 1L : 0L);
        statement.bindLong(5, entity.getMaxLength());
        statement.bindString(6, entity.getUserInput());
        final String _tmp_1;
        _tmp_1 = errorTypeToString(entity.getErrorType());
        statement.bindString(7, _tmp_1);
        statement.bindLong(8, entity.isHidden() ? 1L : 0L);
        final byte[] _tmp_2;
        // The UUID is stored as bytes, not text, so any query on conversationId must compare
        // against UUIDUtil's byte form.
        _tmp_2 = UUIDUtil.convertUUIDToByte(entity.getConversationId());
        statement.bindBlob(9, _tmp_2);
        // choiceListId is the only nullable column; null binds SQL NULL.
        if (entity.getChoiceListId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getChoiceListId());
        }
        // The display column is read from the field's labels object rather than from a property of
        // its own.
        statement.bindString(11, entity.getLabels().getDisplay());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DatabasePreChatField>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DatabasePreChatField` WHERE `name` = ? AND `conversationId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DatabasePreChatField value) {
        bindEntity(statement, value);
      }

      protected void bindEntity(SupportSQLiteStatement statement,
          DatabasePreChatField entity) {
        statement.bindString(1, entity.getName());
        final byte[] _tmp;
        _tmp = UUIDUtil.convertUUIDToByte(entity.getConversationId());
        statement.bindBlob(2, _tmp);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DatabasePreChatField>(__db) {
      @Override
      protected String createQuery() {
        // Name and conversationId are both set and matched, so the row keeps its key; positions 12
        // and 13 repeat them for the WHERE clause.
        return "UPDATE OR ABORT `DatabasePreChatField` SET `name` = ?,`order` = ?,`type` = ?,`required` = ?,`maxLength` = ?,`userInput` = ?,`errorType` = ?,`isHidden` = ?,`conversationId` = ?,`choiceListId` = ?,`display` = ? WHERE `name` = ? AND `conversationId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DatabasePreChatField value) {
        bindEntity(statement, value);
      }

      protected void bindEntity(SupportSQLiteStatement statement,
          DatabasePreChatField entity) {
        statement.bindString(1, entity.getName());
        statement.bindLong(2, entity.getOrder());
        final String _tmp;
        _tmp = fieldTypeToString(entity.getType());
        statement.bindString(3, _tmp);
        statement.bindLong(4, entity.getRequired() ? 1L : 0L);
        statement.bindLong(5, entity.getMaxLength());
        statement.bindString(6, entity.getUserInput());
        final String _tmp_1;
        _tmp_1 = errorTypeToString(entity.getErrorType());
        statement.bindString(7, _tmp_1);
        statement.bindLong(8, entity.isHidden() ? 1L : 0L);
        final byte[] _tmp_2;
        _tmp_2 = UUIDUtil.convertUUIDToByte(entity.getConversationId());
        statement.bindBlob(9, _tmp_2);
        if (entity.getChoiceListId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getChoiceListId());
        }
        statement.bindString(11, entity.getLabels().getDisplay());
        statement.bindString(12, entity.getName());
        final byte[] _tmp_3;
        // Converted again for the WHERE clause; it yields the same bytes as position 9 because the
        // same UUID goes in.
        _tmp_3 = UUIDUtil.convertUUIDToByte(entity.getConversationId());
        statement.bindBlob(13, _tmp_3);
      }
    };
    this.deleteByConversationIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every field row with this conversation blob is removed.
        return "DELETE FROM DatabasePreChatField WHERE conversationId = ?";
      }
    };
  }

  @Override
  public Object insertList(final List<? extends DatabasePreChatField> fields,
      Continuation<? super List<Long>> $completion) {
    // true runs the block on Room's transaction executor.
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // The batch commits as one unit; if any insert throws, the earlier ones roll back.
        database.beginTransaction();
        try {
          // Row ids in input order, -1 for fields skipped because of a conflict.
          final List<Long> _result = insertAdapter.insertAndReturnIdsList(fields);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(DatabasePreChatField field, Continuation<? super Long> $completion) {
    // Delegates so a single insert gets insertField's transaction handling.
    return insertField(field, $completion);
  }

  @Override
  public Object update(DatabasePreChatField field, Continuation<? super Integer> $completion) {
    // Delegates to updateField, which wraps the update in its own transaction.
    return updateField(field, $completion);
  }

  // Deletes all fields of the conversation and returns how many rows were removed, 0 if it had
  // none.
  @Override
  public Object deleteByConversationId(final UUID conversationId,
      Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteByConversationIdStatement.acquire();
        final byte[] _tmp;
        _tmp = UUIDUtil.convertUUIDToByte(conversationId);
        // Bound with the same UUID-to-byte conversion used on insert, otherwise no stored row
        // would match.
        _stmt.bindBlob(1, _tmp);
        try {
          database.beginTransaction();
          try {
            // executeUpdateDelete returns the count of deleted rows.
            final Integer _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
          } finally {
            database.endTransaction();
          }
        } finally {
          // Releasing lets later calls reuse the compiled statement.
          deleteByConversationIdStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Inserts one field in its own transaction; returns its row id, or -1 when the insert was
  // ignored.
  public Object insertField(final DatabasePreChatField field, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          final Long _result = insertAdapter.insertAndReturnId(field);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the number of rows rewritten, 0 when no row has this name and conversationId; a
  // constraint violation aborts the statement and throws.
  public Object updateField(final DatabasePreChatField field, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          final Integer _result = updateAdapter.handle(field);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // No type converter classes are used by this DAO.
  public static List getRequiredConverters() {
    return Collections.EMPTY_LIST;
  }

  // Maps each PreChatErrorType constant to its own name, e.g. MaxLength to MaxLength; a null value
  // makes the switch throw NullPointerException.
  private String errorTypeToString(PreChatErrorType _value) {
    switch (_value) {
      case EmailFormat: {
        return "EmailFormat";
      }
      case NumberFormat: {
        return "NumberFormat";
      }
      case PhoneFormat: {
        return "PhoneFormat";
      }
      case RequiredField: {
        return "RequiredField";
      }
      case MaxLength: {
        return "MaxLength";
      }
      case RequiresTermsAccepted: {
        return "RequiresTermsAccepted";
      }
      case None: {
        return "None";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Same scheme for PreChatFieldType, e.g. ChoiceList to ChoiceList; any constant not listed
  // throws IllegalArgumentException.
  private String fieldTypeToString(PreChatFieldType _value) {
    switch (_value) {
      case Email: {
        return "Email";
      }
      case Text: {
        return "Text";
      }
      case Number: {
        return "Number";
      }
      case Phone: {
        return "Phone";
      }
      case Checkbox: {
        return "Checkbox";
      }
      case ChoiceList: {
        return "ChoiceList";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }
}
