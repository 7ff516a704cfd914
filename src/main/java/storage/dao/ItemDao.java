/*
 * Room data access for the DatabaseItemWithInteractions table, mapping each ItemModel onto
 * parentEntryId, title, subTitle, imageId and the numeric key itemId. The constructor prepares one
 * adapter per statement, and each adapter's bind method copies the model's fields into
 * placeholders in column order. insert, insertList and update give the model to the matching
 * adapter inside a transaction run through CoroutinesRoom.execute. The caller suspends until the
 * write completes and receives the adapter's result through the Continuation.
 */
package storage.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;
import androidx.sqlite.db.SupportSQLiteStatement;
import entities.ItemModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ItemDao extends ItemDaoBase {

    private final RoomDatabase __db;
    private final androidx.room.EntityInsertionAdapter __insertionAdapterOfDatabaseItemWithInteractions;
    private final androidx.room.EntityDeletionOrUpdateAdapter __deletionAdapterOfDatabaseItemWithInteractions;
    private final androidx.room.EntityDeletionOrUpdateAdapter __updateAdapterOfDatabaseItemWithInteractions;

    public ItemDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDatabaseItemWithInteractions = new androidx.room.EntityInsertionAdapter(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR IGNORE INTO `DatabaseItemWithInteractions` (`parentEntryId`,`title`,`subTitle`,`imageId`,`itemId`) VALUES "
                        + "(?,?,?,?,nullif(?, 0))";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Object value) {
                bind(stmt, (ItemModel) value);
            }

            protected void bind(SupportSQLiteStatement stmt, ItemModel value) {
                stmt.bindString(1, value.getParentEntryId());
                stmt.bindString(2, value.getTitle());
                // subTitle is the only column bound as NULL when absent; parentEntryId, title and
                // imageId go to bindString unchecked and must be non-null.
                if (value.getSubTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSubTitle());
                }
                stmt.bindString(4, value.getImageId());
                stmt.bindLong(5, value.getItemId());
            }
        };
        this.__deletionAdapterOfDatabaseItemWithInteractions = new androidx.room.EntityDeletionOrUpdateAdapter(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `DatabaseItemWithInteractions` WHERE `itemId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Object value) {
                bind(stmt, (ItemModel) value);
            }

            protected void bind(SupportSQLiteStatement stmt, ItemModel value) {
                stmt.bindLong(1, value.getItemId());
            }
        };
        this.__updateAdapterOfDatabaseItemWithInteractions = new androidx.room.EntityDeletionOrUpdateAdapter(__db) {
            @Override
            protected String createQuery() {
                // Unlike insert, itemId is bound here without nullif, so an update with itemId 0
                // targets the literal key 0; SET and WHERE take itemId from the same model, so
                // update never changes a row's key.
                return "UPDATE OR ABORT `DatabaseItemWithInteractions` SET `parentEntryId` = ?,`title` = ?,`subTitle` = ?,`imageId` = ?,`itemId` = ? "
                        + "WHERE `itemId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Object value) {
                bind(stmt, (ItemModel) value);
            }

            protected void bind(SupportSQLiteStatement stmt, ItemModel value) {
                stmt.bindString(1, value.getParentEntryId());
                stmt.bindString(2, value.getTitle());
                if (value.getSubTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSubTitle());
                }
                stmt.bindString(4, value.getImageId());
                stmt.bindLong(5, value.getItemId());
                stmt.bindLong(6, value.getItemId());
            }
        };
    }

    public static List emptyList() {
        return Collections.EMPTY_LIST;
    }

    /**
     * Inserts the whole list in one transaction and rolls all of it back if any insert throws; the
     * result holds one row id per item in input order, with -1 where OR IGNORE skipped a row.
     */
    @Override
    public Object insertList(final List items, Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<List>() {
            @Override
            public List call() throws Exception {
                __db.beginTransaction();
                try {
                    List _result = __insertionAdapterOfDatabaseItemWithInteractions.insertAndReturnIdsList(items);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Casts to ItemModel for the typed overload; any other argument throws ClassCastException.
     */
    @Override
    public Object insert(Object item, Continuation $completion) {
        return insert((ItemModel) item, $completion);
    }

    @Override
    public Object update(Object item, Continuation $completion) {
        return update((ItemModel) item, $completion);
    }

    /**
     * Completes with the row id SQLite reports for the insert, or -1 when the row was skipped.
     */
    public Object insert(final ItemModel item, Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    Long _result = __insertionAdapterOfDatabaseItemWithInteractions.insertAndReturnId(item);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    public Object update(final ItemModel item, Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle returns the number of rows the UPDATE changed, 0 when no row has this
                    // itemId.
                    int _total = __updateAdapterOfDatabaseItemWithInteractions.handle(item);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }
}
