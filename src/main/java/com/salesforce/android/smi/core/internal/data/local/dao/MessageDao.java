/*
 * Writes MessageRecord objects to the DatabaseMessage table through Room, converting enum and
 * format fields to text on the way in. insert, insertList and update each run a prepared adapter
 * statement inside a transaction on Room's coroutine executor; this class has no read query. Rows
 * are matched by entryId for update and delete, and insert skips rows that conflict with stored
 * ones. The text, reply-id and reason columns receive NULL when the record has none, while the
 * other fields are bound as strings and must be present.
 */
package com.salesforce.android.smi.core.internal.data.local.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import messagemodel.MessageRecord;
import converters.MessageFormatConverter;

public final class MessageDao extends MessageDaoBase {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<MessageRecord> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<MessageRecord> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<MessageRecord> updateAdapter;

  public MessageDao(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<MessageRecord>(database) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DatabaseMessage` (`entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason`,`identifier`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final MessageRecord entity) {
        // entryId and identifier go through bindString with no null check, and the framework
        // statement rejects null, so both must be set.
        statement.bindString(1, entity.getEntryId());
        statement.bindString(2, __ConversationEntryMessageType_enumToString(entity.getMessageType()));
        // The format is turned into text by the shared MessageFormatConverter instance rather than
        // by a switch in this class.
        statement.bindString(3, MessageFormatConverter.INSTANCE.formatTypeToString(entity.getFormatType()));
        if (entity.getText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getText());
        }
        if (entity.getInReplyToMessageId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getInReplyToMessageId());
        }
        // A missing reason is stored as NULL before it can reach the switch, which would throw
        // NullPointerException on null.
        if (entity.getMessageReason() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, __MessageReason_enumToString(entity.getMessageReason()));
        }
        statement.bindString(7, entity.getIdentifier());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<MessageRecord>(database) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DatabaseMessage` WHERE `entryId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final MessageRecord entity) {
        statement.bindString(1, entity.getEntryId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<MessageRecord>(database) {
      @Override
      protected String createQuery() {
        // Every column including entryId is rewritten; because parameter 8 repeats entryId, the
        // key keeps its value, and a record with no matching entryId updates 0 rows, while OR
        // ABORT makes a constraint clash throw and roll back the transaction.
        return "UPDATE OR ABORT `DatabaseMessage` SET `entryId` = ?,`messageType` = ?,`formatType` = ?,`text` = ?,`inReplyToMessageId` = ?,`messageReason` = ?,`identifier` = ? WHERE `entryId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final MessageRecord entity) {
        statement.bindString(1, entity.getEntryId());
        // These conversions match the insert adapter's, so a row written by insert and one
        // rewritten by update store the same text for each field.
        statement.bindString(2, __ConversationEntryMessageType_enumToString(entity.getMessageType()));
        statement.bindString(3, MessageFormatConverter.INSTANCE.formatTypeToString(entity.getFormatType()));
        if (entity.getText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getText());
        }
        if (entity.getInReplyToMessageId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getInReplyToMessageId());
        }
        if (entity.getMessageReason() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, __MessageReason_enumToString(entity.getMessageReason()));
        }
        statement.bindString(7, entity.getIdentifier());
        statement.bindString(8, entity.getEntryId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertList(final List<? extends MessageRecord> records,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          // One transaction wraps the whole list: if any row throws, endTransaction also rolls
          // back the rows inserted before it.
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
  public Object insert(final MessageRecord record, final Continuation<? super Long> $completion) {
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
  public Object update(final MessageRecord record,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          // The total is the number of rows whose entryId matched, 0 when none did.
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
   * Stores each message type as its constant name, so FormMessage becomes "FormMessage"; constants
   * not listed reach the default branch and throw IllegalArgumentException.
   */
  private String __ConversationEntryMessageType_enumToString(
      Message.ConversationEntryMessageType _value) {
    switch (_value) {
      case StaticContentMessage:
        return "StaticContentMessage";
      case ChoicesMessage:
        return "ChoicesMessage";
      case ChoicesResponseMessage:
        return "ChoicesResponseMessage";
      case FormMessage:
        return "FormMessage";
      case FormResponseMessage:
        return "FormResponseMessage";
      case StreamingToken:
        return "StreamingToken";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Uses the same name-as-text mapping for the reason and is only called with a non-null value,
   * because both binders handle null first.
   */
  private String __MessageReason_enumToString(MessageReason _value) {
    switch (_value) {
      case AutomatedResponse:
        return "AutomatedResponse";
      case Consent:
        return "Consent";
      case Unknown:
        return "Unknown";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }
}
