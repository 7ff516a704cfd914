/*
 * Maps Support objects to and from rows of the support table, using the RoomDatabase given to the
 * constructor. The insertion adapter binds gigId and five text columns into an INSERT OR REPLACE
 * statement, and the deletion adapter matches rows by gigId. getByGigId blocks, reads the first
 * matching row into a Support, and returns null when there is none. insert runs the adapter inside
 * a transaction through CoroutinesRoom and yields the inserted row id as a Long. Each SQL column
 * order must match its bind indexes, because placeholders are filled by position.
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

import com.talrador.drive.android.app.data.local.Support;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to the support table.
 */
@SuppressWarnings("all")
public final class SupportDaoImpl implements SupportDao {

    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    public SupportDaoImpl(final RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            protected String createQuery() {
                // gigId binds as a long at index 1, and the remaining five columns bind as strings
                // at indexes 2 to 6, in the order listed. OR REPLACE deletes any row that clashes
                // on a unique key before the insert.
                return "INSERT OR REPLACE INTO `support` (`gigId`,`senderSupportContacted`,`senderSupportName`,`additionalInfoReturn`,`scanMethod`,`idType`) VALUES (?,?,?,?,?,?)";
            }
            @Override
            protected void bind(final SupportSQLiteStatement supportSqliteStatement, final Object o) {
                // The cast sends Room's untyped call to the Support overload, so any other type
                // fails with ClassCastException.
                this.bind(supportSqliteStatement, (Support)o);
            }

            protected void bind(final SupportSQLiteStatement statement, final Support support) {
                statement.bindLong(1, support.getGigId());
                statement.bindString(2, support.getSenderSupportContacted());
                statement.bindString(3, support.getSenderSupportName());
                statement.bindString(4, support.getAdditionalInfoReturn());
                statement.bindString(5, support.getScanMethod());
                statement.bindString(6, support.getIdType());
            }
        };
        // The single placeholder takes gigId, so a delete removes every support row with that
        // gigId.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter(roomDatabase) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `support` WHERE `gigId` = ?";
            }
            @Override
            protected void bind(final SupportSQLiteStatement supportSqliteStatement, final Object o) {
                this.bind(supportSqliteStatement, (Support)o);
            }
            protected void bind(final SupportSQLiteStatement statement, final Support support) {
                statement.bindLong(1, support.getGigId());
            }
        };
    }

    /**
     * Every column binds as a long or a string, so no type converters are listed.
     */
    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    /**
     * Returns the support entry stored for the given gig id, or null if there is none.
     */
    @Override
    public Support getByGigId(final int gigId) {
        // The statement comes from Room's pool and is bound to the requested gigId. For gigId 3 it
        // selects rows where gigId = 3.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM support WHERE gigId = ?", 1);
        query.bindLong(1, gigId);
        // Throws if this thread holds a suspending Room transaction, where this blocking read is
        // not allowed.
        this.database.assertNotSuspendingTransaction();
        // false returns the live cursor rather than an in-memory copy, and null supplies no
        // cancellation signal.
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Each index is resolved by name before any row is read, so a missing column throws
            // IllegalArgumentException even on an empty result.
            final int gigIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gigId");
            final int supportContactedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderSupportContacted");
            final int supportNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderSupportName");
            final int additionalInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additionalInfoReturn");
            final int scanMethodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scanMethod");
            final int idTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idType");
            Support missing;
            // Only the first matching row becomes an Support. If none matches, the method
            // returns null.
            if (cursor.moveToFirst()) {
                final int rowGigId = cursor.getInt(gigIdIndex);
                final String senderSupportContacted = cursor.getString(supportContactedIndex);
                final String senderSupportName = cursor.getString(supportNameIndex);
                final String additionalInfoReturn = cursor.getString(additionalInfoIndex);
                final String scanMethod = cursor.getString(scanMethodIndex);
                final Support support = new Support(rowGigId, senderSupportContacted, senderSupportName, additionalInfoReturn, scanMethod, cursor.getString(idTypeIndex));
                return support;
            }
            missing = null;
            return missing;
        }
        finally {
            // Runs after either return or an exception, closing the cursor and then putting the
            // query back in the pool.
            cursor.close();
            query.release();
        }
    }

    /**
     * Inserts or replaces the support entry inside a transaction and returns its id.
     */
    @Override
    public Object insert(final Support support, final Continuation<? super Long> continuation) {
        // true runs the callable on Room's transaction executor. The Object result is the Long or
        // the coroutine suspension marker.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Long call() {
                SupportDaoImpl.this.database.beginTransaction();
                Long value;
                try {
                    // insertAndReturnId yields SQLite's row id for the inserted row, which is
                    // boxed into the Long handed to the continuation.
                    value = SupportDaoImpl.this.insertionAdapter.insertAndReturnId(support);
                    SupportDaoImpl.this.database.setTransactionSuccessful();
                }
                finally {
                    // If the insert threw, setTransactionSuccessful was never reached, so this
                    // rolls the write back.
                    SupportDaoImpl.this.database.endTransaction();
                }
                // The id is returned only after endTransaction has completed.
                return value;
            }
        }, continuation);
    }
}
