package app.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.talrador.drive.android.app.data.local.DeliveryNotes;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to the `delivery_notes` table. Reads and writes are matched on gigId, and the notes
 * and codes are stored as plain strings.
 */
public final class DeliveryNoteDaoImpl implements DeliveryNoteDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<DeliveryNotes> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<DeliveryNotes> deletionAdapter;

    public DeliveryNoteDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<DeliveryNotes>(roomDatabase) {
            @Override
            protected String e() {
                // A conflicting row is replaced, so saving notes for the same gig overwrites the
                // previous notes and codes.
                return "INSERT OR REPLACE INTO `delivery_notes` (`gigId`,`deliveryNotes`,`deliveryCode`,`deliveryCodeDisplay`) VALUES (?,?,?,?)";
            }

            @Override
            protected void i(J1.k_2 statement, DeliveryNotes deliveryNotes) {
                // Parameters follow the column order of the INSERT. gigId comes first and the
                // three string columns follow.
                statement.t1(1, deliveryNotes.getGigId());
                statement.k1(2, deliveryNotes.getDeliveryNotes());
                statement.k1(3, deliveryNotes.getDeliveryCode());
                statement.k1(4, deliveryNotes.getDeliveryCodeDisplay());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DeliveryNotes>(roomDatabase) {
            @Override
            protected String e() {
                return "DELETE FROM `delivery_notes` WHERE `gigId` = ?";
            }

            @Override
            protected void i(J1.k_2 statement, DeliveryNotes deliveryNotes) {
                statement.t1(1, deliveryNotes.getGigId());
            }
        };
    }

    /**
     * No type converters are needed because the columns are one int and three strings.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final DeliveryNotes deliveryNotes, ba.c_2 continuation) {
        return CoroutinesRoom.c(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                // The write commits only after setTransactionSuccessful. If the insert throws,
                // endTransaction in the finally rolls it back.
                DeliveryNoteDaoImpl.this.database.beginTransaction();
                try {
                    Long rowId = DeliveryNoteDaoImpl.this.insertionAdapter.k(deliveryNotes);
                    DeliveryNoteDaoImpl.this.database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    DeliveryNoteDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public DeliveryNotes getByGigId(int gigId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.g("SELECT * FROM delivery_notes WHERE gigId = ?", 1);
        query.t1(1, gigId);
        // Room throws here during a suspending transaction, because this blocking read would not
        // take part in it.
        this.database.assertNotSuspendingTransaction();
        DeliveryNotes deliveryNotes = null;
        Cursor cursor = E1.b.e(this.database, query, false, null);
        try {
            int gigIdIndex = E1.a_2.d(cursor, "gigId");
            int deliveryNotesIndex = E1.a_2.d(cursor, "deliveryNotes");
            int deliveryCodeIndex = E1.a_2.d(cursor, "deliveryCode");
            int deliveryCodeDisplayIndex = E1.a_2.d(cursor, "deliveryCodeDisplay");
            // When no row matches, the method returns null. If more than one row matches, only the
            // first is used.
            if (cursor.moveToFirst()) {
                deliveryNotes = new DeliveryNotes(cursor.getInt(gigIdIndex), cursor.getString(deliveryNotesIndex), cursor.getString(deliveryCodeIndex), cursor.getString(deliveryCodeDisplayIndex));
            }
            return deliveryNotes;
        } finally {
            // The cursor is closed on both normal return and exception.
            cursor.close();
            query.v();
        }
    }
}
