/*
 * Room-backed implementation of IdScanDao for the id_scanned table, which holds a gig id and four
 * text fields from an identity scan. The constructor builds an insert-or-replace adapter and a
 * delete-by-gigId adapter on the shared database. insert runs through CoroutinesRoom.execute
 * inside an explicit transaction and yields the row id. getByGigId blocks the caller, maps the
 * first matching row or returns null, and must not run inside a suspending transaction.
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

import com.talrador.drive.android.app.data.local.IdScanned;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class IdScanDaoImpl implements IdScanDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<IdScanned> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<IdScanned> deletionAdapter;

    public IdScanDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // INSERT OR REPLACE makes a later scan that conflicts on a unique or primary-key column
        // overwrite the earlier one instead of failing.
        this.insertionAdapter = new EntityInsertionAdapter<IdScanned>(roomDatabase) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `id_scanned` (`gigId`,`recipientIdName`,`birthDate`,`idType`,`scanMethod`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, IdScanned idScanned) {
                // Values bind in the column order gigId, recipientIdName, birthDate, idType,
                // scanMethod; all but gigId are bound as strings.
                statement.bindLong(1, idScanned.getGigId());
                statement.bindString(2, idScanned.getRecipientIdName());
                statement.bindString(3, idScanned.getBirthDate());
                statement.bindString(4, idScanned.getIdType());
                statement.bindString(5, idScanned.getScanMethod());
            }
        };
        // Deletes by gigId, binding only that field.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<IdScanned>(roomDatabase) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `id_scanned` WHERE `gigId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, IdScanned idScanned) {
                statement.bindLong(1, idScanned.getGigId());
            }
        };
    }

    /**
     * Returns an empty list because no column needs a type converter.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final IdScanned idScanned, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                // If the insert throws, the success mark is skipped and endTransaction rolls back.
                IdScanDaoImpl.this.database.beginTransaction();
                try {
                    // The result is the SQLite row id of the written row.
                    Long rowId = IdScanDaoImpl.this.insertionAdapter.insertAndReturnId(idScanned);
                    IdScanDaoImpl.this.database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    IdScanDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public IdScanned getByGigId(int gigId) {
        // The pooled single-argument query is released in the finally block below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM id_scanned WHERE gigId = ?", 1);
        query.bindLong(1, gigId);
        // Room throws here if this blocking read is made from within a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        IdScanned idScanned = null;
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Lookups by column name throw when a column is absent.
            int gigIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gigId");
            int recipientIdNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recipientIdName");
            int birthDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "birthDate");
            int idTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idType");
            int scanMethodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scanMethod");
            // Only the first row is mapped; an unknown gig id yields null.
            if (cursor.moveToFirst()) {
                idScanned = new IdScanned(cursor.getInt(gigIdIndex), cursor.getString(recipientIdNameIndex), cursor.getString(birthDateIndex), cursor.getString(idTypeIndex), cursor.getString(scanMethodIndex));
            }
            return idScanned;
        } finally {
            // The cursor and the pooled query are freed even when mapping throws.
            cursor.close();
            query.release();
        }
    }
}
