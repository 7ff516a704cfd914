/*
 * Room-backed implementation of AmazonDao that reads and writes pickup-attempt rows. The
 * constructor builds statement adapters tied to the shared database. Each public method wraps its
 * SQL in a Callable handed to CoroutinesRoom.execute, so the caller suspends until the work
 * finishes. insert writes one entity inside an explicit transaction and returns its SQLite row id.
 * getByGigId runs a pooled, cancellable query and maps the first matching row to an AmazonPickup,
 * or to null when nothing matches.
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

import com.talrador.drive.android.app.data.local.AmazonPickup;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AmazonDaoImpl implements AmazonDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<AmazonPickup> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<AmazonPickup> deletionAdapter;

    public AmazonDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // INSERT OR REPLACE means a row that conflicts with a unique or primary-key constraint is
        // replaced instead of the insert failing. The four placeholders are filled by bind in the
        // same order as the column list.
        this.insertionAdapter = new EntityInsertionAdapter<AmazonPickup>(roomDatabase) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `amazon` (`gigId`,`pickupAttempted`,`pickupAttemptedCod`,`pickupAttemptedComment`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, AmazonPickup amazonPickup) {
                statement.bindLong(1, amazonPickup.getGigId());
                // The boolean is stored as 1 or 0; getByGigId turns any nonzero value back into
                // true.
                statement.bindLong(2, amazonPickup.getPickupAttempted() ? 1L : 0L);
                statement.bindString(3, amazonPickup.getPickupAttemptedCod());
                statement.bindString(4, amazonPickup.getPickupAttemptedComment());
            }
        };
        // Builds a delete keyed only on gigId, so only the entity's gigId is bound.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<AmazonPickup>(roomDatabase) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `amazon` WHERE `gigId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, AmazonPickup amazonPickup) {
                statement.bindLong(1, amazonPickup.getGigId());
            }
        };
    }

    /**
     * Returns an empty list because every column is an integer or a string and needs no type
     * converter.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final AmazonPickup amazonPickup, Continuation<? super Long> continuation) {
        // The true flag marks this call as a write transaction for Room's coroutine support.
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                // If insertAndReturnId throws, setTransactionSuccessful is skipped and
                // endTransaction rolls the write back.
                AmazonDaoImpl.this.database.beginTransaction();
                try {
                    // Returns the row id SQLite assigns to the inserted row; after a REPLACE, this
                    // is the id of the new row.
                    Long rowId = AmazonDaoImpl.this.insertionAdapter.insertAndReturnId(amazonPickup);
                    AmazonDaoImpl.this.database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    AmazonDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getByGigId(int gigId, Continuation<? super AmazonPickup> continuation) {
        // The query comes from Room's statement pool and must be released, which the finally block
        // below does after the cursor is closed.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM amazon WHERE gigId = ?", 1);
        query.bindLong(1, gigId);
        // This read is not transactional. The cancellation signal lets cancelling the coroutine
        // abort the running query.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<AmazonPickup>() {
            @Override
            public AmazonPickup call() {
                // Starts as false and becomes true only when the stored column is nonzero, for
                // example 1 gives true and 0 stays false.
                boolean pickupAttempted = false;
                Cursor cursor = DBUtil.query(AmazonDaoImpl.this.database, query, false, null);
                try {
                    // Each column index is resolved by name and throws if the column is absent, so
                    // a schema mismatch fails here rather than returning wrong fields.
                    int gigIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gigId");
                    int pickupAttemptedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pickupAttempted");
                    int pickupAttemptedCodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pickupAttemptedCod");
                    int pickupAttemptedCommentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pickupAttemptedComment");
                    AmazonPickup amazonPickup = null;
                    // Only the first row is read; an empty result leaves amazonPickup null, which
                    // becomes the method's result.
                    if (cursor.moveToFirst()) {
                        int rowGigId = cursor.getInt(gigIdIndex);
                        if (cursor.getInt(pickupAttemptedIndex) != 0) {
                            pickupAttempted = true;
                        }
                        amazonPickup = new AmazonPickup(rowGigId, pickupAttempted, cursor.getString(pickupAttemptedCodIndex), cursor.getString(pickupAttemptedCommentIndex));
                    }
                    return amazonPickup;
                } finally {
                    // Runs even when mapping throws, so the cursor is always closed and the query
                    // returned to the pool.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
