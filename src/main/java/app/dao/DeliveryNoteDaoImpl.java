/*
 * Room-backed implementation of DeliveryNoteDao for a delivery_notes table of a gig id and three
 * text fields. The constructor prepares an insert-or-replace adapter and a delete-by-gigId
 * adapter. insert runs through CoroutinesRoom.execute in a transaction and yields the row id.
 * getByGigId blocks the calling thread, maps at most one row, and must not be called inside a
 * suspending transaction.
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

import com.talrador.drive.android.app.data.local.DeliveryNotes;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class DeliveryNoteDaoImpl implements DeliveryNoteDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<DeliveryNotes> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<DeliveryNotes> deletionAdapter;

    public DeliveryNoteDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // INSERT OR REPLACE makes a second insert that hits a unique or primary-key conflict
        // replace the stored notes rather than fail.
        this.insertionAdapter = new EntityInsertionAdapter<DeliveryNotes>(roomDatabase) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `delivery_notes` (`gigId`,`deliveryNotes`,`deliveryCode`,`deliveryCodeDisplay`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, DeliveryNotes deliveryNotes) {
                // Positions 1 to 4 follow the column order gigId, deliveryNotes, deliveryCode,
                // deliveryCodeDisplay.
                statement.bindLong(1, deliveryNotes.getGigId());
                statement.bindString(2, deliveryNotes.getDeliveryNotes());
                statement.bindString(3, deliveryNotes.getDeliveryCode());
                statement.bindString(4, deliveryNotes.getDeliveryCodeDisplay());
            }
        };
        // Deletes by gigId alone, binding only that field of the entity.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DeliveryNotes>(roomDatabase) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `delivery_notes` WHERE `gigId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, DeliveryNotes deliveryNotes) {
                statement.bindLong(1, deliveryNotes.getGigId());
            }
        };
    }

    /**
     * Returns no converters because every column maps directly to an integer or text.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final DeliveryNotes deliveryNotes, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                // The transaction wraps one insert; if it throws, endTransaction runs without the
                // success mark and rolls back.
                DeliveryNoteDaoImpl.this.database.beginTransaction();
                try {
                    // The returned value is the row id SQLite gives the written row.
                    Long rowId = DeliveryNoteDaoImpl.this.insertionAdapter.insertAndReturnId(deliveryNotes);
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
        // The query comes from Room's pool with one argument slot and is released in the finally
        // block below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM delivery_notes WHERE gigId = ?", 1);
        query.bindLong(1, gigId);
        // Throws if called from inside a suspending transaction, since this read blocks the
        // calling thread.
        this.database.assertNotSuspendingTransaction();
        DeliveryNotes deliveryNotes = null;
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Missing columns make these lookups throw, so the entity is never built with
            // misaligned fields.
            int gigIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gigId");
            int deliveryNotesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryNotes");
            int deliveryCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryCode");
            int deliveryCodeDisplayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryCodeDisplay");
            // Reads only the first row; when the gig id has no notes, the method returns null.
            if (cursor.moveToFirst()) {
                deliveryNotes = new DeliveryNotes(cursor.getInt(gigIdIndex), cursor.getString(deliveryNotesIndex), cursor.getString(deliveryCodeIndex), cursor.getString(deliveryCodeDisplayIndex));
            }
            return deliveryNotes;
        } finally {
            // Runs on every exit path so the cursor and the pooled query are never leaked.
            cursor.close();
            query.release();
        }
    }
}
