/*
 * Maps Signature objects to and from rows of the signature_photo table, using the RoomDatabase
 * given to the constructor. The insertion adapter writes five columns with INSERT OR REPLACE:
 * gigId, two coordinates, the signature as Base64 text, and a name. The deletion adapter matches
 * rows by gigId. getByGigId reads the first matching row, or returns null when there is none.
 * insert runs the adapter inside a transaction through CoroutinesRoom and yields Unit.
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

import com.talrador.drive.android.app.data.local.Signature;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Room access to the signature_photo table.
 */
@SuppressWarnings("all")
public final class SignaturePhotoDaoImpl implements SignaturePhotoDao {

    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    public SignaturePhotoDaoImpl(final RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            protected String createQuery() {
                // The column order here sets the bind indexes below: gigId is 1 and signatureName
                // is 5. OR REPLACE drops any existing row that clashes on a unique key before
                // inserting.
                return "INSERT OR REPLACE INTO `signature_photo` (`gigId`,`signatureImageLatitude`,`signatureImageLongitude`,`signatureBase64`,`signatureName`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement supportSqliteStatement, final Object o) {
                // Room passes an untyped object, and this cast sends it to the Signature overload.
                this.bind(supportSqliteStatement, (Signature)o);
            }

            protected void bind(final SupportSQLiteStatement statement, final Signature signature) {
                statement.bindLong(1, signature.getGigId());
                // The coordinates are bound as REAL values and read back with getDouble, so no
                // converter is involved.
                statement.bindDouble(2, signature.getSignatureImageLatitude());
                statement.bindDouble(3, signature.getSignatureImageLongitude());
                statement.bindString(4, signature.getSignatureBase64());
                statement.bindString(5, signature.getSignatureName());
            }
        };
        // Binds only gigId, so a delete removes every signature row that carries that gigId.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter(roomDatabase) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `signature_photo` WHERE `gigId` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement supportSqliteStatement, final Object o) {
                this.bind(supportSqliteStatement, (Signature)o);
            }

            protected void bind(final SupportSQLiteStatement statement, final Signature signature) {
                statement.bindLong(1, signature.getGigId());
            }
        };
    }

    /**
     * Long, double and string bindings cover every column, so the list of type converters is
     * empty.
     */
    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    /**
     * Returns the signature stored for the given gig id, or null if there is none.
     */
    @Override
    public Signature getByGigId(final int gigId) {
        // A one-argument query taken from Room's pool. It must be released in the finally block
        // below so the pooled object can be reused.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM signature_photo WHERE gigId = ?", 1);
        query.bindLong(1, gigId);
        // Throws when called from a thread inside a suspending Room transaction.
        this.database.assertNotSuspendingTransaction();
        // false keeps the live cursor instead of copying it, and null means the read cannot be
        // cancelled.
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Column positions are resolved by name, so a schema without one of these columns
            // throws here even if no row matches.
            final int gigIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gigId");
            final int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "signatureImageLatitude");
            final int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "signatureImageLongitude");
            final int base64Index = CursorUtil.getColumnIndexOrThrow(cursor, "signatureBase64");
            final int signatureNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "signatureName");
            Signature missing;
            // Only the first row is used, and an empty result leads to the null return below.
            if (cursor.moveToFirst()) {
                final int rowGigId = cursor.getInt(gigIdIndex);
                final double latitude = cursor.getDouble(latitudeIndex);
                final double longitude = cursor.getDouble(longitudeIndex);
                final String signatureBase64 = cursor.getString(base64Index);
                final Signature signature = new Signature(rowGigId, latitude, longitude, signatureBase64, cursor.getString(signatureNameIndex));
                return signature;
            }
            missing = null;
            return missing;
        }
        finally {
            // The finally block runs after either return, closing the cursor and then returning
            // the query to the pool.
            cursor.close();
            query.release();
        }
    }

    /**
     * Inserts or replaces the signature inside a transaction.
     */
    @Override
    public Object insert(final Signature signature, final Continuation<? super Unit> continuation) {
        // With true, CoroutinesRoom runs the callable on Room's transaction executor. The Object
        // result is Unit or the coroutine suspension marker.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                SignaturePhotoDaoImpl.this.database.beginTransaction();
                try {
                    insertionAdapter.insert(signature);
                    // This is reached only if insert did not throw. Otherwise endTransaction rolls
                    // the insert back.
                    SignaturePhotoDaoImpl.this.database.setTransactionSuccessful();
                    final Unit instance = Unit.INSTANCE;
                    return instance;
                }
                finally {
                    SignaturePhotoDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
