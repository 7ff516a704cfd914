/*
 * Room-backed implementation of BarcodeDao that stores four string fields per gig id. insert runs
 * through CoroutinesRoom.execute inside an explicit transaction and returns the new row id.
 * getByGigId is blocking instead: it runs a pooled query on the calling thread and maps the first
 * row, or returns null. Callers must not invoke getByGigId from inside a suspending transaction.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import kotlin.coroutines.Continuation;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.talrador.drive.android.app.data.local.BarcodeScan;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class BarcodeDaoImpl implements BarcodeDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<BarcodeScan> insertionAdapter;

    public BarcodeDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // INSERT OR REPLACE overwrites a row that conflicts with a unique or primary-key
        // constraint. Each string is bound positionally, matching the five-column list.
        this.insertionAdapter = new EntityInsertionAdapter<BarcodeScan>(roomDatabase) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `barcodes` (`gigId`,`missing`,`entered`,`scanned`,`skipped`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, BarcodeScan barcodeScan) {
                statement.bindLong(1, barcodeScan.getGigId());
                statement.bindString(2, barcodeScan.getMissing());
                statement.bindString(3, barcodeScan.getEntered());
                statement.bindString(4, barcodeScan.getScanned());
                statement.bindString(5, barcodeScan.getSkipped());
            }
        };
    }

    /**
     * Returns an empty list because the columns are only an integer and strings.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final BarcodeScan barcodeScan, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                // The begin, success and end steps make the insert atomic; a thrown error skips
                // the success mark and rolls it back.
                BarcodeDaoImpl.this.database.beginTransaction();
                try {
                    Long rowId = BarcodeDaoImpl.this.insertionAdapter.insertAndReturnId(barcodeScan);
                    BarcodeDaoImpl.this.database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    BarcodeDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public BarcodeScan getByGigId(int gigId) {
        // The pooled query is bound before use and released in the finally block below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM barcodes WHERE gigId = ?", 1);
        query.bindLong(1, gigId);
        // Guards against calling this blocking read from inside a suspending Room transaction,
        // which Room reports with an exception.
        this.database.assertNotSuspendingTransaction();
        BarcodeScan barcodeScan = null;
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Column lookups by name throw if any expected column is missing.
            int gigIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gigId");
            int missingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "missing");
            int enteredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entered");
            int scannedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scanned");
            int skippedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "skipped");
            // Only the first matching row is used; no match returns null.
            if (cursor.moveToFirst()) {
                barcodeScan = new BarcodeScan(cursor.getInt(gigIdIndex), cursor.getString(missingIndex), cursor.getString(enteredIndex), cursor.getString(scannedIndex), cursor.getString(skippedIndex));
            }
            return barcodeScan;
        } finally {
            // Closing the cursor and releasing the query happen even if reading a column throws.
            cursor.close();
            query.release();
        }
    }
}
