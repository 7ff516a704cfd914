package app.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.talrador.drive.android.app.data.local.InquiryService;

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
        // Placeholder n is bound to the nth column named here, so the SQL string and the bind
        // calls must stay in step. OR REPLACE replaces a row that collides on a unique key instead
        // of failing.
        this.insertionAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            protected String e() {
                return "INSERT OR REPLACE INTO `support` (`gigId`,`senderSupportContacted`,`senderSupportName`,`additionalInfoReturn`,`scanMethod`,`idType`) VALUES (?,?,?,?,?,?)";
            }
            @Override
            protected void i(final J1.k_2 supportSqliteStatement, final Object o) {
                this.bind(supportSqliteStatement, (InquiryService)o);
            }

            // gigId sits at 1. The five fields after it are bound at 2 to 6 in column order and
            // read back with getString, so all of them round-trip as text.
            protected void bind(final J1.k_2 statement, final InquiryService inquiryService) {
                statement.t1(1, inquiryService.getGigId());
                statement.k1(2, inquiryService.getSenderSupportContacted());
                statement.k1(3, inquiryService.getSenderSupportName());
                statement.k1(4, inquiryService.getAdditionalInfoReturn());
                statement.k1(5, inquiryService.getScanMethod());
                statement.k1(6, inquiryService.getIdType());
            }
        };
        // The delete keys on gigId only, so every row with that gigId is removed and the rest of
        // the entity is ignored.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter(roomDatabase) {
            @Override
            protected String e() {
                return "DELETE FROM `support` WHERE `gigId` = ?";
            }
            @Override
            protected void i(final J1.k_2 supportSqliteStatement, final Object o) {
                this.bind(supportSqliteStatement, (InquiryService)o);
            }
            protected void bind(final J1.k_2 statement, final InquiryService inquiryService) {
                statement.t1(1, inquiryService.getGigId());
            }
        };
    }

    public static List emptyList() {
        return Collections.EMPTY_LIST;
    }

    /**
     * Returns the support entry stored for the given gig id, or null if there is none.
     */
    @Override
    public InquiryService getByGigId(final int gigId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM support WHERE gigId = ?", 1);
        query.t1(1, gigId);
        // This is a blocking read. It is checked against being called inside a suspending
        // transaction on this database.
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = E1.b.e(this.database, query, false, null);
        try {
            // Indexes come from column names, not positions, so the order of columns from SELECT *
            // does not matter.
            final int gigIdIndex = E1.a_2.d(cursor, "gigId");
            final int supportContactedIndex = E1.a_2.d(cursor, "senderSupportContacted");
            final int supportNameIndex = E1.a_2.d(cursor, "senderSupportName");
            final int additionalInfoIndex = E1.a_2.d(cursor, "additionalInfoReturn");
            final int scanMethodIndex = E1.a_2.d(cursor, "scanMethod");
            final int idTypeIndex = E1.a_2.d(cursor, "idType");
            InquiryService missing;
            // Only the first matching row becomes an InquiryService. If none matches, the method
            // returns null.
            if (cursor.moveToFirst()) {
                final int rowGigId = cursor.getInt(gigIdIndex);
                final String senderSupportContacted = cursor.getString(supportContactedIndex);
                final String senderSupportName = cursor.getString(supportNameIndex);
                final String additionalInfoReturn = cursor.getString(additionalInfoIndex);
                final String scanMethod = cursor.getString(scanMethodIndex);
                final InquiryService inquiryService = new InquiryService(rowGigId, senderSupportContacted, senderSupportName, additionalInfoReturn, scanMethod, cursor.getString(idTypeIndex));
                return inquiryService;
            }
            missing = null;
            return missing;
        }
        finally {
            // The finally block covers both returns and any exception from a getter, so the cursor
            // is always closed.
            cursor.close();
            query.v();
        }
    }

    /**
     * Inserts or replaces the support entry inside a transaction and returns its id.
     */
    @Override
    public Object insert(final InquiryService inquiryService, final ba.c_2 continuation) {
        return CoroutinesRoom.c(this.database, true, new Callable() {
            @Override
            public Long call() {
                // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                // rolls back. The exception reaches the caller instead of a value.
                SupportDaoImpl.this.database.beginTransaction();
                Long value;
                try {
                    value = SupportDaoImpl.this.insertionAdapter.k(inquiryService);
                    SupportDaoImpl.this.database.setTransactionSuccessful();
                }
                finally {
                    SupportDaoImpl.this.database.endTransaction();
                }
                // This return is reached only when the insert completed and the transaction was
                // marked successful.
                return value;
            }
        }, continuation);
    }
}
