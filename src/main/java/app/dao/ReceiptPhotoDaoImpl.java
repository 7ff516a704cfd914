/*
 * Maps ReceiptPhoto objects to and from rows of the receipt_photo table, using the RoomDatabase
 * given to the constructor. The constructor builds two adapters. The insertion adapter binds seven
 * columns in a fixed order into an INSERT OR REPLACE statement. The deletion adapter matches rows
 * by gigId. getByGigId runs a blocking SELECT and builds at most one ReceiptPhoto from the first
 * row. insert hands its work to CoroutinesRoom and writes inside a transaction. The column order
 * in each SQL string and in its bind calls must stay in step, because placeholders are filled by
 * position.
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

import com.talrador.drive.android.app.data.local.ReceiptPhoto;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Room access to the receipt_photo table.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ReceiptPhotoDaoImpl implements GigDao {

    // Every query and both adapters run against this one database.
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    public ReceiptPhotoDaoImpl(final RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // OR REPLACE means that when a new row clashes with an existing one on a unique or primary
        // key, SQLite deletes the old row and inserts the new one.
        this.insertionAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `receipt_photo` (`gigId`,`receiptAmount`,`urlPath`,`receiptImageSource`,`receiptImageLatitude`,`receiptImageLongitude`,`receiptName`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement supportSqliteStatement, final Object o) {
                // Room calls this untyped bind, and the cast sends it to the typed overload below,
                // so any object other than a ReceiptPhoto fails with ClassCastException.
                this.bind(supportSqliteStatement, (ReceiptPhoto) o);
            }

            protected void bind(final SupportSQLiteStatement statement, final ReceiptPhoto receiptPhoto) {
                // Bind indexes start at 1 and follow the column list in the SQL, so gigId is 1 and
                // receiptName is 7. The amount is stored as text and the two coordinates as REAL
                // values.
                statement.bindLong(1, receiptPhoto.getGigId());
                statement.bindString(2, receiptPhoto.getReceiptAmount());
                statement.bindString(3, receiptPhoto.getUrlPath());
                statement.bindString(4, receiptPhoto.getReceiptImageSource());
                statement.bindDouble(5, receiptPhoto.getReceiptImageLatitude());
                statement.bindDouble(6, receiptPhoto.getReceiptImageLongitude());
                statement.bindString(7, receiptPhoto.getReceiptName());
            }
        };
        // Only gigId fills the single placeholder, so deleting a ReceiptPhoto removes every row
        // with that gigId, whatever its other fields hold.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter(roomDatabase) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `receipt_photo` WHERE `gigId` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement supportSqliteStatement, final Object o) {
                this.bind(supportSqliteStatement, (ReceiptPhoto) o);
            }

            protected void bind(final SupportSQLiteStatement statement, final ReceiptPhoto receiptPhoto) {
                statement.bindLong(1, receiptPhoto.getGigId());
            }
        };
    }

    // Every column binds as a long, a double or a string, so no Room type converters are listed.
    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    /**
     * Returns the receipt photo stored for the given gig id, or null if there is none.
     */
    @Override
    public ReceiptPhoto getByGigId(final int gigId) {
        // acquire takes a statement from Room's shared pool, sized for one argument, and release
        // must return it. For getByGigId(42) the placeholder is bound to 42.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM receipt_photo WHERE gigId = ?", 1);
        query.bindLong(1, gigId);
        // Throws if this thread is inside a suspending Room transaction, where this blocking read
        // must not run.
        this.database.assertNotSuspendingTransaction();

        // false asks for the live cursor rather than an in-memory copy, and null means no
        // cancellation signal.
        final Cursor cursor = DBUtil.query(this.database, query, false, null);

        ReceiptPhoto receiptPhoto;
        try {
            // Indexes are looked up by name before any row is read. A missing column therefore
            // throws IllegalArgumentException even when nothing matches, and the column order of
            // SELECT * does not matter.
            final int gigIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gigId");
            final int receiptAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receiptAmount");
            final int urlPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "urlPath");
            final int receiptImageSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receiptImageSource");
            final int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receiptImageLatitude");
            final int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receiptImageLongitude");
            final int receiptNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receiptName");

            // moveToFirst is false on an empty result, which gives null. If several rows share the
            // gigId, only the first one is read.
            if (cursor.moveToFirst()) {
                receiptPhoto = new ReceiptPhoto(cursor.getInt(gigIdIndex), cursor.getString(receiptAmountIndex), cursor.getString(urlPathIndex), cursor.getString(receiptImageSourceIndex), cursor.getDouble(latitudeIndex), cursor.getDouble(longitudeIndex), cursor.getString(receiptNameIndex));
            } else {
                receiptPhoto = null;
            }
        } finally {
            // Runs on a normal return and on an exception, so the cursor is always closed and the
            // pooled query always released.
            cursor.close();
            query.release();
        }

        return receiptPhoto;
    }

    /**
     * Inserts or replaces the receipt photo inside a transaction.
     */
    @Override
    public Object insert(final ReceiptPhoto receiptPhoto, final Continuation<? super Unit> continuation) {
        // true makes CoroutinesRoom run the callable on Room's transaction executor. The returned
        // Object is either Unit or the coroutine suspension marker, following Kotlin's suspend
        // calling convention.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                ReceiptPhotoDaoImpl.this.database.beginTransaction();

                try {
                    insertionAdapter.insert(receiptPhoto);
                    // If insert throws, this line is skipped and endTransaction rolls the write
                    // back.
                    ReceiptPhotoDaoImpl.this.database.setTransactionSuccessful();
                    final Unit instance = Unit.INSTANCE;
                    return instance;
                } finally {
                    ReceiptPhotoDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
