/*
 * Room data access for the DatabaseOptionItem table, mapping each OptionItemModel onto optionId,
 * title, type, sortId, optionValue and parentId; optionId and parentId together identify a row.
 * The constructor prepares one adapter per statement, and their bind methods fill placeholders in
 * column order, turning type into a string through MessageFormatConverter.toColumnValue. insert,
 * insertList and update pass the model to the matching adapter inside a transaction run by
 * CoroutinesRoom.execute, so the caller suspends until the write completes.
 */
package storage.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;
import androidx.sqlite.db.SupportSQLiteStatement;
import converters.MessageFormatConverter;
import entities.OptionItemModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class OptionItemDao extends OptionItemDaoBase {

    /**
     * Database every write runs in; the adapters compile their statements against it.
     */
    private final RoomDatabase __db;
    private final androidx.room.EntityInsertionAdapter __insertionAdapterOfDatabaseOptionItem;
    private final androidx.room.EntityDeletionOrUpdateAdapter __deletionAdapterOfDatabaseOptionItem;
    private final androidx.room.EntityDeletionOrUpdateAdapter __updateAdapterOfDatabaseOptionItem;

    public OptionItemDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDatabaseOptionItem = new androidx.room.EntityInsertionAdapter(__db) {
            @Override
            protected String createQuery() {
                // OR IGNORE makes a row that violates a constraint a no-op instead of an error,
                // and Room reports -1 as its row id.
                return "INSERT OR IGNORE INTO `DatabaseOptionItem` (`optionId`,`title`,`type`,`sortId`,`optionValue`,`parentId`) VALUES (?,?,?,?,?,"
                        + "?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Object value) {
                bind(stmt, (OptionItemModel) value);
            }

            protected void bind(SupportSQLiteStatement stmt, OptionItemModel value) {
                stmt.bindString(1, value.getOptionId());
                // title and optionValue are the nullable columns and are bound as NULL when
                // absent; optionId and parentId go to bindString unchecked and must be non-null.
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                final MessageFormatConverter _converter = MessageFormatConverter.INSTANCE;
                // type is stored as the string that MessageFormatConverter.toColumnValue returns
                // for it, not as the model's own value.
                stmt.bindString(3, MessageFormatConverter.toColumnValue(value.getType()));
                stmt.bindLong(4, value.getSortId());
                if (value.getOptionValue() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getOptionValue());
                }
                stmt.bindString(6, value.getParentId());
            }
        };
        this.__deletionAdapterOfDatabaseOptionItem = new androidx.room.EntityDeletionOrUpdateAdapter(__db) {
            @Override
            protected String createQuery() {
                // Deletion matches both key columns, so options that share an optionId under
                // different parentId values are removed independently.
                return "DELETE FROM `DatabaseOptionItem` WHERE `optionId` = ? AND `parentId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Object value) {
                bind(stmt, (OptionItemModel) value);
            }

            protected void bind(SupportSQLiteStatement stmt, OptionItemModel value) {
                stmt.bindString(1, value.getOptionId());
                stmt.bindString(2, value.getParentId());
            }
        };
        this.__updateAdapterOfDatabaseOptionItem = new androidx.room.EntityDeletionOrUpdateAdapter(__db) {
            @Override
            protected String createQuery() {
                // SET and WHERE read optionId and parentId from the same model, so update rewrites
                // title, type, sortId and optionValue of the row at that key and never moves it;
                // OR ABORT raises an exception on a constraint conflict, and the transaction then
                // rolls back.
                return "UPDATE OR ABORT `DatabaseOptionItem` SET `optionId` = ?,`title` = ?,`type` = ?,`sortId` = ?,`optionValue` = ?,`parentId` = ?"
                        + " WHERE `optionId` = ? AND `parentId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Object value) {
                bind(stmt, (OptionItemModel) value);
            }

            protected void bind(SupportSQLiteStatement stmt, OptionItemModel value) {
                stmt.bindString(1, value.getOptionId());
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                final MessageFormatConverter _converter = MessageFormatConverter.INSTANCE;
                stmt.bindString(3, MessageFormatConverter.toColumnValue(value.getType()));
                stmt.bindLong(4, value.getSortId());
                if (value.getOptionValue() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getOptionValue());
                }
                stmt.bindString(6, value.getParentId());
                // Placeholders 7 and 8 repeat the key for the WHERE clause.
                stmt.bindString(7, value.getOptionId());
                stmt.bindString(8, value.getParentId());
            }
        };
    }

    public static List emptyList() {
        return Collections.EMPTY_LIST;
    }

    /**
     * One transaction covers the whole list, so any throw rolls back every row of the call; ids
     * return in input order, e.g. [x, y] where x conflicts yields [-1, id of y].
     */
    @Override
    public Object insertList(final List items, Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<List>() {
            @Override
            public List call() throws Exception {
                __db.beginTransaction();
                try {
                    List _result = __insertionAdapterOfDatabaseOptionItem.insertAndReturnIdsList(items);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Casts to OptionItemModel for the typed overload; any other argument throws
     * ClassCastException.
     */
    @Override
    public Object insert(Object item, Continuation $completion) {
        return insert((OptionItemModel) item, $completion);
    }

    @Override
    public Object update(Object item, Continuation $completion) {
        return update((OptionItemModel) item, $completion);
    }

    /**
     * Completes with the new row id, or -1 when OR IGNORE skipped the row.
     */
    public Object insert(final OptionItemModel item, Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    Long _result = __insertionAdapterOfDatabaseOptionItem.insertAndReturnId(item);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    public Object update(final OptionItemModel item, Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle returns the count of rows the UPDATE changed, 0 when no row has this
                    // optionId and parentId.
                    int _total = __updateAdapterOfDatabaseOptionItem.handle(item);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }
}
