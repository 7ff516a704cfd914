/*
 * Reads and writes rows of the `barcodes` table, each keyed by gigId, and maps them to and from
 * TalradorTask.Barcodes. The insert runs as suspending work through CoroutinesRoom.execute, using
 * an insertion adapter that the constructor builds once and every insert reuses. Both reads are
 * blocking cursor queries that map each column by name and turn SQL NULL into Java null. Every
 * call works on the RoomDatabase passed to the constructor. A read is rejected while a suspending
 * transaction is open on the calling thread.
 */
package com.talrador.drive.android.app.data.local.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talrador.drive.android.app.data.local.TalradorTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class BarcodesDao_Impl implements BarcodesDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<TalradorTask.Barcodes> __insertionAdapterOfBarcodes;

    public BarcodesDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBarcodes = new EntityInsertionAdapter<TalradorTask.Barcodes>(__db) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE makes a row that conflicts on a unique key replace the stored
                // row instead of failing with a constraint error.
                return "INSERT OR REPLACE INTO `barcodes` (`gigId`,`missing`,`entered`,`scanned`,`skipped`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, TalradorTask.Barcodes value) {
                // Placeholders are 1-based and follow the column list above: gigId 1, missing 2,
                // entered 3, scanned 4, skipped 5. Each nullable string is checked first, so a
                // null field is stored as SQL NULL.
                stmt.bindLong(1, value.getGigId());
                if (value.getMissing() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMissing());
                }
                if (value.getEntered() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEntered());
                }
                if (value.getScanned() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getScanned());
                }
                if (value.getSkipped() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSkipped());
                }
            }
        };
    }

    @Override
    public Object insertBarcodes(final TalradorTask.Barcodes barcodes, Continuation<? super Long> continuation) {
        // Passing true runs the work as a transaction on Room's coroutine executor, and the row id
        // comes back through the caller's continuation.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() {
                // If insertAndReturnId throws, setTransactionSuccessful is skipped, and the
                // endTransaction in finally then rolls the insert back.
                BarcodesDao_Impl.this.__db.beginTransaction();
                try {
                    // Returns the SQLite row id that the executed insert reports, including when
                    // it replaced an existing row.
                    Long rowId = BarcodesDao_Impl.this.__insertionAdapterOfBarcodes.insertAndReturnId(barcodes);
                    BarcodesDao_Impl.this.__db.setTransactionSuccessful();
                    return rowId;
                } finally {
                    BarcodesDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public TalradorTask.Barcodes query(int id) {
        TalradorTask.Barcodes barcodes;
        // The second argument is the number of bind arguments. The query object comes from Room's
        // shared pool, which is why finally releases it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM barcodes WHERE gigId = ?", 1);
        query.bindLong(1, id);
        // Room throws here if a suspending transaction is open on this thread, because a blocking
        // read at that point could stall it.
        this.__db.assertNotSuspendingTransaction();
        // false asks for the cursor without copying it, and null passes no cancellation signal.
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Columns are found by name, so a renamed or missing column throws instead of silently
            // reading the wrong field.
            int gigIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gigId");
            int missingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "missing");
            int enteredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entered");
            int scannedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scanned");
            int skippedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "skipped");
            // Only the first row is used. If no row has this gigId, the method returns null rather
            // than throwing.
            if (cursor.moveToFirst()) {
                barcodes = new TalradorTask.Barcodes(cursor.getInt(gigIdIndex), cursor.isNull(missingIndex) ? null : cursor.getString(missingIndex), cursor.isNull(enteredIndex) ? null : cursor.getString(enteredIndex), cursor.isNull(scannedIndex) ? null : cursor.getString(scannedIndex), cursor.isNull(skippedIndex) ? null : cursor.getString(skippedIndex));
            } else {
                barcodes = null;
            }
            return barcodes;
        } finally {
            // The cursor is closed and the pooled query released even if mapping a row throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<TalradorTask.Barcodes> getAllBarcodes() {
        // With no placeholders the argument count is 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM barcodes", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int gigIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gigId");
            int missingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "missing");
            int enteredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entered");
            int scannedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scanned");
            int skippedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "skipped");
            // The list is presized to the row count. An empty table gives an empty list, never
            // null.
            List<TalradorTask.Barcodes> arrayList = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so each row in cursor order becomes one
            // Barcodes, with the same NULL-to-null mapping as query.
            while (cursor.moveToNext()) {
                arrayList.add(new TalradorTask.Barcodes(cursor.getInt(gigIdIndex), cursor.isNull(missingIndex) ? null : cursor.getString(missingIndex), cursor.isNull(enteredIndex) ? null : cursor.getString(enteredIndex), cursor.isNull(scannedIndex) ? null : cursor.getString(scannedIndex), cursor.isNull(skippedIndex) ? null : cursor.getString(skippedIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Reports that this DAO needs no type converters.
        return Collections.emptyList();
    }
}
