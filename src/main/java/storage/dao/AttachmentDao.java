/*
 * Room data access for the DatabaseAttachment table, mapping each AttachmentModel onto the columns
 * id, name, mimeType, url and parentEntryId. The constructor builds one adapter per SQL statement,
 * and each adapter's bind method fills that statement's placeholders from a model in column order.
 * insert, insertList and update hand their argument to the matching adapter inside a database
 * transaction run through CoroutinesRoom.execute. The caller's coroutine suspends until the write
 * finishes, and the result arrives through the Continuation. Rows are identified by the pair id
 * and parentEntryId.
 */
package storage.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;
import androidx.sqlite.db.SupportSQLiteStatement;
import entities.AttachmentModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AttachmentDao extends AttachmentDaoBase {

    /**
     * Database that every write runs against and that all three adapters compile their statements
     * for.
     */
    private final RoomDatabase __db;
    private final androidx.room.EntityInsertionAdapter __insertionAdapterOfDatabaseAttachment;
    private final androidx.room.EntityDeletionOrUpdateAdapter __deletionAdapterOfDatabaseAttachment;
    private final androidx.room.EntityDeletionOrUpdateAdapter __updateAdapterOfDatabaseAttachment;

    public AttachmentDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDatabaseAttachment = new androidx.room.EntityInsertionAdapter(__db) {
            @Override
            protected String createQuery() {
                // OR IGNORE turns a constraint violation into a skipped row rather than an error,
                // and Room then reports -1 as that row's id.
                return "INSERT OR IGNORE INTO `DatabaseAttachment` (`id`,`name`,`mimeType`,`url`,`parentEntryId`) "
                        + "VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Object value) {
                bind(stmt, (AttachmentModel) value);
            }

            protected void bind(SupportSQLiteStatement stmt, AttachmentModel value) {
                stmt.bindString(1, value.getId());
                stmt.bindString(2, value.getName());
                stmt.bindString(3, value.getMimeType());
                // url is the only column bound as NULL when absent; id, name, mimeType and
                // parentEntryId go to bindString unchecked and must be non-null.
                if (value.getUrl() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUrl());
                }
                stmt.bindString(5, value.getParentEntryId());
            }
        };
        this.__deletionAdapterOfDatabaseAttachment = new androidx.room.EntityDeletionOrUpdateAdapter(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `DatabaseAttachment` WHERE `id` = ? AND `parentEntryId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Object value) {
                bind(stmt, (AttachmentModel) value);
            }

            protected void bind(SupportSQLiteStatement stmt, AttachmentModel value) {
                stmt.bindString(1, value.getId());
                stmt.bindString(2, value.getParentEntryId());
            }
        };
        this.__updateAdapterOfDatabaseAttachment = new androidx.room.EntityDeletionOrUpdateAdapter(__db) {
            @Override
            protected String createQuery() {
                // SET and WHERE both read the key from the same model, so an update rewrites name,
                // mimeType and url of the row already at that id and parentEntryId and cannot move
                // it to a new key; OR ABORT raises an exception on a constraint conflict.
                return "UPDATE OR ABORT `DatabaseAttachment` SET `id` = ?,`name` = ?,`mimeType` = ?,`url` = ?,`parentEntryId` = ? WHERE `id` = ? AND"
                        + " `parentEntryId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Object value) {
                bind(stmt, (AttachmentModel) value);
            }

            protected void bind(SupportSQLiteStatement stmt, AttachmentModel value) {
                stmt.bindString(1, value.getId());
                stmt.bindString(2, value.getName());
                stmt.bindString(3, value.getMimeType());
                if (value.getUrl() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUrl());
                }
                stmt.bindString(5, value.getParentEntryId());
                stmt.bindString(6, value.getId());
                stmt.bindString(7, value.getParentEntryId());
            }
        };
    }

    public static List emptyList() {
        // Returns the shared immutable empty list from Collections, so callers cannot add to it.
        return Collections.EMPTY_LIST;
    }

    /**
     * All items are inserted in one transaction: if any insert throws, endTransaction runs without
     * setTransactionSuccessful and the whole batch rolls back. The returned ids follow input order
     * with -1 for each skipped row, e.g. inserting [a, b] where b conflicts yields [id of a, -1].
     */
    @Override
    public Object insertList(final List items, Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<List>() {
            @Override
            public List call() throws Exception {
                __db.beginTransaction();
                try {
                    List _result = __insertionAdapterOfDatabaseAttachment.insertAndReturnIdsList(items);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Bridges UpsertBaseDao's untyped signature to the typed overload; any argument that is not an
     * AttachmentModel fails with ClassCastException.
     */
    @Override
    public Object insert(Object item, Continuation $completion) {
        return insert((AttachmentModel) item, $completion);
    }

    @Override
    public Object update(Object item, Continuation $completion) {
        return update((AttachmentModel) item, $completion);
    }

    /**
     * Completes with the new row id, or -1 when OR IGNORE skipped the row.
     */
    public Object insert(final AttachmentModel item, Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    Long _result = __insertionAdapterOfDatabaseAttachment.insertAndReturnId(item);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    public Object update(final AttachmentModel item, Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle reports how many rows the UPDATE changed, 0 when no row has this id
                    // and parentEntryId.
                    int _total = __updateAdapterOfDatabaseAttachment.handle(item);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }
}
