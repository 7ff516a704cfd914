/*
 * Stores, deletes and looks up rows of the `delivery_notes` table, each keyed by gigId, as
 * TalradorTask.DeliveryNotes objects. The constructor builds two adapters over the shared
 * RoomDatabase: an insert-or-replace statement and a delete-by-gigId statement. The insert and the
 * delete run as suspending transactional work through CoroutinesRoom.execute. The blocking query
 * maps at most one row back into an object.
 */
package com.talrador.drive.android.app.data.local.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talrador.drive.android.app.data.local.TalradorTask;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DeliveryNotesDao_Impl implements DeliveryNotesDao {
    private final RoomDatabase __db;
    /**
     * Only gigId of the object passed to delete is bound, so the object's other fields play no
     * part in choosing the rows.
     */
    private final EntityDeletionOrUpdateAdapter<TalradorTask.DeliveryNotes> __deletionAdapterOfDeliveryNotes;
    private final EntityInsertionAdapter<TalradorTask.DeliveryNotes> __insertionAdapterOfDeliveryNotes;

    public DeliveryNotesDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDeliveryNotes = new EntityInsertionAdapter<TalradorTask.DeliveryNotes>(__db) {
            @Override
            protected String createQuery() {
                // A row that conflicts on a unique key replaces the stored one instead of failing.
                // Column order fixes the bind positions: gigId 1, deliveryNotes 2, deliveryCode 3,
                // deliveryCodeDisplay 4.
                return "INSERT OR REPLACE INTO `delivery_notes` (`gigId`,`deliveryNotes`,`deliveryCode`,`deliveryCodeDisplay`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, TalradorTask.DeliveryNotes value) {
                stmt.bindLong(1, value.getGigId());
                // Null strings are bound as SQL NULL, so an absent note or code is stored as NULL.
                if (value.getDeliveryNotes() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDeliveryNotes());
                }
                if (value.getDeliveryCode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDeliveryCode());
                }
                if (value.getDeliveryCodeDisplay() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDeliveryCodeDisplay());
                }
            }
        };
        this.__deletionAdapterOfDeliveryNotes = new EntityDeletionOrUpdateAdapter<TalradorTask.DeliveryNotes>(__db) {
            @Override
            protected String createQuery() {
                // Every row whose gigId matches is removed, whatever its other columns hold.
                return "DELETE FROM `delivery_notes` WHERE `gigId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, TalradorTask.DeliveryNotes value) {
                stmt.bindLong(1, value.getGigId());
            }
        };
    }

    @Override
    public Object insertDeliveryNotes(final TalradorTask.DeliveryNotes deliveryNotes, Continuation<? super Long> continuation) {
        // true marks this as a write transaction on Room's coroutine executor. The resulting row
        // id resumes the continuation.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() {
                // endTransaction in finally commits only when setTransactionSuccessful was
                // reached, so a failed insert is rolled back.
                DeliveryNotesDao_Impl.this.__db.beginTransaction();
                try {
                    Long rowId = DeliveryNotesDao_Impl.this.__insertionAdapterOfDeliveryNotes.insertAndReturnId(deliveryNotes);
                    DeliveryNotesDao_Impl.this.__db.setTransactionSuccessful();
                    return rowId;
                } finally {
                    DeliveryNotesDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final TalradorTask.DeliveryNotes deliveryNotes, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                DeliveryNotesDao_Impl.this.__db.beginTransaction();
                try {
                    // handle binds gigId and executes the delete. Its returned count of affected
                    // rows is discarded, so deleting a gigId that has no row completes with Unit
                    // and no error.
                    DeliveryNotesDao_Impl.this.__deletionAdapterOfDeliveryNotes.handle(deliveryNotes);
                    DeliveryNotesDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DeliveryNotesDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public TalradorTask.DeliveryNotes query(int gigId) {
        TalradorTask.DeliveryNotes deliveryNotes;
        // Uses a single pooled query holding one bound argument. It is returned to the pool in
        // finally.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM delivery_notes WHERE gigId = ?", 1);
        query.bindLong(1, gigId);
        // Room throws if a suspending transaction is active on this thread, instead of running a
        // blocking read inside it.
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Looking columns up by name makes the mapping independent of the table's column order
            // and throws if a column is gone.
            int gigIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gigId");
            int deliveryNotesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryNotes");
            int deliveryCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryCode");
            int deliveryCodeDisplayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryCodeDisplay");
            // Only the first matching row is read. A gigId with no row yields null. Each nullable
            // column is tested with isNull so that NULL becomes null.
            if (cursor.moveToFirst()) {
                deliveryNotes = new TalradorTask.DeliveryNotes(cursor.getInt(gigIdIndex), cursor.isNull(deliveryNotesIndex) ? null : cursor.getString(deliveryNotesIndex), cursor.isNull(deliveryCodeIndex) ? null : cursor.getString(deliveryCodeIndex), cursor.isNull(deliveryCodeDisplayIndex) ? null : cursor.getString(deliveryCodeDisplayIndex));
            } else {
                deliveryNotes = null;
            }
            return deliveryNotes;
        } finally {
            // The cursor is closed and the query released on every path, including when row
            // mapping throws.
            cursor.close();
            query.release();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // An empty list, meaning this DAO declares no type converters.
        return Collections.emptyList();
    }
}
