/*
 * Room-backed implementation of GigDetailDao for the gig_detail table. The constructor prepares
 * four reusable statements on the shared database: an insert-or-ignore adapter, a full-row update
 * adapter keyed on gigId, a delete for one gigId, and a delete of every row. Each write goes
 * through CoroutinesRoom.execute inside an explicit begin, success, end transaction, so a failure
 * rolls back. getByGigId instead blocks the caller and maps at most one row. The shared statements
 * are acquired and released around each use, so calls must pair acquire with release, as the
 * delete methods do in their finally blocks.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import kotlin.coroutines.Continuation;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.talrador.drive.android.app.data.local.GigDetail2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class GigDetailDaoImpl implements GigDetailDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<GigDetail2> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<GigDetail2> deleteAdapter;
    private final SharedSQLiteStatement deleteAllStatement;
    private final SharedSQLiteStatement deleteAllStatementUnused;

    public GigDetailDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // INSERT OR IGNORE keeps an existing row when a new one conflicts with a unique or
        // primary-key constraint, and drops the new one without error. Unlike the other tables, a
        // second insert for the same key leaves the old data in place.
        this.insertionAdapter = new EntityInsertionAdapter<GigDetail2>(roomDatabase) {
            @Override
            protected String createQuery() {
                return "INSERT OR IGNORE INTO `gig_detail` (`gigId`,`consolidationId`,`referenceId`,`trackingNumber`,`description`,`title`,`category`,`cancel`,`hasArrived`,`itemsConfirmed`,`isPickup`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, GigDetail2 gigDetail2) {
                // Eleven values are bound in column order; positions 8 to 11 store the booleans as
                // 1 or 0.
                statement.bindLong(1, gigDetail2.getGigId());
                statement.bindLong(2, gigDetail2.getConsolidationId());
                statement.bindString(3, gigDetail2.getReferenceId());
                statement.bindString(4, gigDetail2.getTrackingNumber());
                statement.bindString(5, gigDetail2.getDescription());
                statement.bindString(6, gigDetail2.getTitle());
                statement.bindString(7, gigDetail2.getCategory());
                statement.bindLong(8, gigDetail2.getCancel() ? 1L : 0L);
                statement.bindLong(9, gigDetail2.getHasArrived() ? 1L : 0L);
                statement.bindLong(10, gigDetail2.getItemsConfirmed() ? 1L : 0L);
                statement.bindLong(11, gigDetail2.isPickup() ? 1L : 0L);
            }
        };
        // Builds the UPDATE OR ABORT used by update: it rewrites every column of the row whose
        // gigId matches, and a constraint violation aborts the statement with an error.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<GigDetail2>(roomDatabase) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `gig_detail` SET `gigId` = ?,`consolidationId` = ?,`referenceId` = ?,`trackingNumber` = ?,`description` = ?,`title` = ?,`category` = ?,`cancel` = ?,`hasArrived` = ?,`itemsConfirmed` = ?,`isPickup` = ? WHERE `gigId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, GigDetail2 gigDetail2) {
                statement.bindLong(1, gigDetail2.getGigId());
                statement.bindLong(2, gigDetail2.getConsolidationId());
                statement.bindString(3, gigDetail2.getReferenceId());
                statement.bindString(4, gigDetail2.getTrackingNumber());
                statement.bindString(5, gigDetail2.getDescription());
                statement.bindString(6, gigDetail2.getTitle());
                statement.bindString(7, gigDetail2.getCategory());
                statement.bindLong(8, gigDetail2.getCancel() ? 1L : 0L);
                statement.bindLong(9, gigDetail2.getHasArrived() ? 1L : 0L);
                statement.bindLong(10, gigDetail2.getItemsConfirmed() ? 1L : 0L);
                statement.bindLong(11, gigDetail2.isPickup() ? 1L : 0L);
                // The twelfth value fills the WHERE clause with the same gigId. For an entity with
                // gigId 42, the statement sets gigId to 42 on the row where gigId is 42, so the
                // key itself never moves.
                statement.bindLong(12, gigDetail2.getGigId());
            }
        };
        // A shared compiled DELETE for one gigId, used by deleteByGigId.
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM gig_detail WHERE gigId = ?";
            }
        };
        // A shared compiled DELETE with no WHERE clause, used by deleteAll to clear the table.
        this.deleteAllStatementUnused = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM gig_detail";
            }
        };
    }

    /**
     * Returns an empty list because the columns are ints, strings and 0/1 booleans only.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final GigDetail2 gigDetail2, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                GigDetailDaoImpl.this.database.beginTransaction();
                try {
                    // insert discards the row id, so the caller cannot tell an ignored conflict
                    // from a fresh insert.
                    GigDetailDaoImpl.this.insertionAdapter.insert(gigDetail2);
                    GigDetailDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    GigDetailDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByGigId(final int gigId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is acquired and bound before the transaction starts, and released
                // in the outer finally only after the transaction ends.
                SupportSQLiteStatement statement = GigDetailDaoImpl.this.deleteAllStatement.acquire();
                statement.bindLong(1, gigId);
                try {
                    GigDetailDaoImpl.this.database.beginTransaction();
                    try {
                        // Deleting a gigId with no row changes nothing and is not an error.
                        statement.executeUpdateDelete();
                        GigDetailDaoImpl.this.database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        GigDetailDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    GigDetailDaoImpl.this.deleteAllStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public GigDetail2 getByGigId(int gigId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM gig_detail WHERE gigId = ?", 1);
        query.bindLong(1, gigId);
        // Throws if called inside a suspending transaction, because this read blocks the calling
        // thread.
        this.database.assertNotSuspendingTransaction();
        GigDetail2 gigDetail2 = null;
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Eleven name lookups, each throwing if the column is missing.
            int gigIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gigId");
            int consolidationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "consolidationId");
            int referenceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "referenceId");
            int trackingNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trackingNumber");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int cancelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cancel");
            int hasArrivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasArrived");
            int itemsConfirmedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itemsConfirmed");
            int isPickupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPickup");
            // Only the first matching row is read; no match returns null.
            if (cursor.moveToFirst()) {
                // Each 0/1 column becomes a boolean with != 0, so any nonzero stored value reads
                // as true.
                gigDetail2 = new GigDetail2(cursor.getInt(gigIdIndex), cursor.getInt(consolidationIdIndex), cursor.getString(referenceIdIndex), cursor.getString(trackingNumberIndex), cursor.getString(descriptionIndex), cursor.getString(titleIndex), cursor.getString(categoryIndex), cursor.getInt(cancelIndex) != 0, cursor.getInt(hasArrivedIndex) != 0, cursor.getInt(itemsConfirmedIndex) != 0, cursor.getInt(isPickupIndex) != 0);
            }
            return gigDetail2;
        } finally {
            // Runs on every exit so the cursor is closed and the pooled query returned.
            cursor.close();
            query.release();
        }
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Acquires the whole-table delete; the nested finally blocks end the transaction
                // first and then release the statement.
                SupportSQLiteStatement statement = GigDetailDaoImpl.this.deleteAllStatementUnused.acquire();
                try {
                    GigDetailDaoImpl.this.database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        GigDetailDaoImpl.this.database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        GigDetailDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    GigDetailDaoImpl.this.deleteAllStatementUnused.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final GigDetail2 gigDetail2, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                GigDetailDaoImpl.this.database.beginTransaction();
                try {
                    // handle runs the UPDATE and returns the number of rows changed: 1 when a row
                    // with that gigId exists, 0 when none does.
                    int updatedRows = GigDetailDaoImpl.this.deleteAdapter.handle(gigDetail2);
                    GigDetailDaoImpl.this.database.setTransactionSuccessful();
                    return Integer.valueOf(updatedRows);
                } finally {
                    GigDetailDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
