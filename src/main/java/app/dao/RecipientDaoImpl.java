package app.dao;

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
        // Placeholder n takes the nth column listed here, so the SQL and the binds below must be
        // reordered together. OR REPLACE overwrites a row that collides on a unique key instead of
        // failing.
        this.insertionAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            protected String e() {
                return "INSERT OR REPLACE INTO `recipient` (`gigId`,`recipientName`,`recipientContacted`,`recipientContactedOverride`,`recipientIdName`,`recipientAuthorized`,`birthDate`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void i(final J1.k_2 supportSqliteStatement, final Object o) {
                this.bind(supportSqliteStatement, (Recipient)o);
            }

            protected void bind(final J1.k_2 statement, final Recipient recipient) {
                statement.t1(1, recipient.getGigId());
                statement.k1(2, recipient.getRecipientName());
                statement.k1(3, recipient.getRecipientContacted());
                // The boolean is stored as 1 for true and 0 for false. getByGigId reads it back as
                // getInt != 0, so any nonzero value becomes true.
                statement.t1(4, (long)(recipient.getRecipientContactedOverride() ? 1 : 0));
                statement.k1(5, recipient.getRecipientIdName());
                statement.k1(6, recipient.getRecipientAuthorized());
                statement.k1(7, recipient.getBirthDate());
            }
        };
        // Deletion matches on gigId alone. All rows sharing that gigId go, and the entity's other
        // fields play no part.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter(roomDatabase) {
            @Override
            protected String e() {
                return "DELETE FROM `recipient` WHERE `gigId` = ?";
            }

            @Override
            protected void i(final J1.k_2 supportSqliteStatement, final Object o) {
                this.bind(supportSqliteStatement, (Recipient)o);
            }

            protected void bind(final J1.k_2 statement, final Recipient recipient) {
                statement.t1(1, recipient.getGigId());
            }
        };
    }

    public static List emptyList() {
        return Collections.EMPTY_LIST;
    }

    /**
     * Returns the recipient stored for the given gig id, or null if there is none.
     */
    @Override
    public Recipient getByGigId(final int gigId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM recipient WHERE gigId = ?", 1);
        query.t1(1, gigId);
        // This is a blocking read. It is checked against running inside a suspending transaction
        // on this database.
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = E1.b.e(this.database, query, false, null);
        try {
            // Each index is looked up by column name, so a different column order from SELECT *
            // still maps correctly.
            final int gigIdIndex = E1.a_2.d(cursor, "gigId");
            final int recipientNameIndex = E1.a_2.d(cursor, "recipientName");
            final int recipientContactedIndex = E1.a_2.d(cursor, "recipientContacted");
            final int contactedOverrideIndex = E1.a_2.d(cursor, "recipientContactedOverride");
            final int recipientIdNameIndex = E1.a_2.d(cursor, "recipientIdName");
            final int recipientAuthorizedIndex = E1.a_2.d(cursor, "recipientAuthorized");
            final int birthDateIndex = E1.a_2.d(cursor, "birthDate");
            Recipient missing;
            // Only the first row is read, and any further rows with the same gigId are ignored. An
            // empty result returns null.
            if (cursor.moveToFirst()) {
                final int rowGigId = cursor.getInt(gigIdIndex);
                final String recipientName = cursor.getString(recipientNameIndex);
                final String recipientContacted = cursor.getString(recipientContactedIndex);
                final Recipient recipient = new Recipient(rowGigId, recipientName, recipientContacted, cursor.getInt(contactedOverrideIndex) != 0, cursor.getString(recipientIdNameIndex), cursor.getString(recipientAuthorizedIndex), cursor.getString(birthDateIndex));
                return recipient;
            }
            missing = null;
            return missing;
        }
        finally {
            // The finally block runs on both return paths and when a getter throws, so the cursor
            // never stays open.
            cursor.close();
            query.v();
        }
    }

    /**
     * Inserts or replaces the recipient inside a transaction and returns its id.
     */
    @Override
    public Object insert(final Recipient recipient, final ba.c_2 continuation) {
        return CoroutinesRoom.c(this.database, true, new Callable() {
            @Override
            public Long call() {
                // If the insert throws, setTransactionSuccessful is never reached and
                // endTransaction rolls back. The exception then propagates instead of a value
                // being returned.
                RecipientDaoImpl.this.database.beginTransaction();
                Long value;
                try {
                    value = RecipientDaoImpl.this.insertionAdapter.k(recipient);
                    RecipientDaoImpl.this.database.setTransactionSuccessful();
                }
                finally {
                    RecipientDaoImpl.this.database.endTransaction();
                }
                // This line is reached only when the insert did not throw and the transaction was
                // marked successful.
                return value;
            }
        }, continuation);
    }
}
