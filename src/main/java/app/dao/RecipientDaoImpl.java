/*
 * Maps Recipient objects to and from rows of the recipient table, using the RoomDatabase given to
 * the constructor. The insertion adapter binds seven columns into an INSERT OR REPLACE statement,
 * and the deletion adapter matches rows by gigId. getByGigId blocks while it reads at most one row
 * and builds a Recipient from it. insert runs the adapter inside a transaction through
 * CoroutinesRoom and yields the row id as a Long. recipientContactedOverride is a boolean stored
 * as an integer, so the write and the read must agree on the 1/0 mapping.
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

import com.talrador.drive.android.app.data.local.Recipient;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to the recipient table.
 */
@SuppressWarnings("all")
public final class RecipientDaoImpl implements RecipientDao {

    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    public RecipientDaoImpl(final RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            protected String createQuery() {
                // The order of this column list fixes the bind indexes below: gigId is 1 and
                // birthDate is 7. When a row clashes on a unique key, OR REPLACE deletes the old
                // row before inserting the new one.
                return "INSERT OR REPLACE INTO `recipient` (`gigId`,`recipientName`,`recipientContacted`,`recipientContactedOverride`,`recipientIdName`,`recipientAuthorized`,`birthDate`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement supportSqliteStatement, final Object o) {
                // The cast sends Room's untyped call to the Recipient overload, so any other type
                // fails with ClassCastException.
                this.bind(supportSqliteStatement, (Recipient)o);
            }

            protected void bind(final SupportSQLiteStatement statement, final Recipient recipient) {
                statement.bindLong(1, recipient.getGigId());
                statement.bindString(2, recipient.getRecipientName());
                statement.bindString(3, recipient.getRecipientContacted());
                // SQLite has no boolean type, so true is bound as 1 and false as 0.
                statement.bindLong(4, (long)(recipient.getRecipientContactedOverride() ? 1 : 0));
                statement.bindString(5, recipient.getRecipientIdName());
                statement.bindString(6, recipient.getRecipientAuthorized());
                statement.bindString(7, recipient.getBirthDate());
            }
        };
        // Only gigId fills the placeholder, so a delete removes every recipient row with that
        // gigId.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter(roomDatabase) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `recipient` WHERE `gigId` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement supportSqliteStatement, final Object o) {
                this.bind(supportSqliteStatement, (Recipient)o);
            }

            protected void bind(final SupportSQLiteStatement statement, final Recipient recipient) {
                statement.bindLong(1, recipient.getGigId());
            }
        };
    }

    /**
     * All columns bind as a long or a string, so no type converters are needed.
     */
    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    /**
     * Returns the recipient stored for the given gig id, or null if there is none.
     */
    @Override
    public Recipient getByGigId(final int gigId) {
        // The query comes from Room's pool and is bound to the requested gigId. For gigId 7 it
        // selects rows where gigId = 7.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM recipient WHERE gigId = ?", 1);
        query.bindLong(1, gigId);
        // Refuses to run this blocking read on a thread that holds a suspending Room transaction.
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // A missing column throws IllegalArgumentException here, before any row is read, even
            // when the result is empty.
            final int gigIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gigId");
            final int recipientNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recipientName");
            final int recipientContactedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recipientContacted");
            final int contactedOverrideIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recipientContactedOverride");
            final int recipientIdNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recipientIdName");
            final int recipientAuthorizedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recipientAuthorized");
            final int birthDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "birthDate");
            Recipient missing;
            // With no row, control falls through to return null. A return from inside this branch
            // still runs the finally block.
            if (cursor.moveToFirst()) {
                final int rowGigId = cursor.getInt(gigIdIndex);
                final String recipientName = cursor.getString(recipientNameIndex);
                final String recipientContacted = cursor.getString(recipientContactedIndex);
                // getInt(...) != 0 turns the stored integer back into the flag: 0 gives false, and
                // 1, like any other nonzero value, gives true.
                final Recipient recipient = new Recipient(rowGigId, recipientName, recipientContacted, cursor.getInt(contactedOverrideIndex) != 0, cursor.getString(recipientIdNameIndex), cursor.getString(recipientAuthorizedIndex), cursor.getString(birthDateIndex));
                return recipient;
            }
            missing = null;
            return missing;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Inserts or replaces the recipient inside a transaction and returns its id.
     */
    @Override
    public Object insert(final Recipient recipient, final Continuation<? super Long> continuation) {
        // The true flag runs the callable on Room's transaction executor. The Object result is
        // either the Long or the coroutine suspension marker.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Long call() {
                RecipientDaoImpl.this.database.beginTransaction();
                Long value;
                try {
                    // insertAndReturnId gives SQLite's row id for the inserted row as a long,
                    // which is boxed into the Long the continuation expects.
                    value = RecipientDaoImpl.this.insertionAdapter.insertAndReturnId(recipient);
                    RecipientDaoImpl.this.database.setTransactionSuccessful();
                }
                finally {
                    // If the insert threw before setTransactionSuccessful, this rolls the write
                    // back and the exception propagates.
                    RecipientDaoImpl.this.database.endTransaction();
                }
                // The id is returned only after endTransaction has run, so callers see it once the
                // transaction has closed.
                return value;
            }
        }, continuation);
    }
}
