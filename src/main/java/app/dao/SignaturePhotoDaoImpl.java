package app.dao;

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
        // The column list sets the bind order below: placeholder n takes the nth column. OR
        // REPLACE overwrites a row that collides on a unique key rather than failing.
        this.insertionAdapter = new EntityInsertionAdapter(roomDatabase) {
            @Override
            protected String e() {
                return "INSERT OR REPLACE INTO `signature_photo` (`gigId`,`signatureImageLatitude`,`signatureImageLongitude`,`signatureBase64`,`signatureName`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void i(final J1.k_2 supportSqliteStatement, final Object o) {
                this.bind(supportSqliteStatement, (Signature)o);
            }

            // Latitude and longitude go in at 2 and 3 and are read back with getDouble.
            // signatureBase64 and signatureName are bound and read as text.
            protected void bind(final J1.k_2 statement, final Signature signature) {
                statement.t1(1, signature.getGigId());
                statement.t(2, signature.getSignatureImageLatitude());
                statement.t(3, signature.getSignatureImageLongitude());
                statement.k1(4, signature.getSignatureBase64());
                statement.k1(5, signature.getSignatureName());
            }
        };
        // Only gigId is bound, so the delete removes every row with that gigId and ignores the
        // other fields.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter(roomDatabase) {
            @Override
            protected String e() {
                return "DELETE FROM `signature_photo` WHERE `gigId` = ?";
            }

            @Override
            protected void i(final J1.k_2 supportSqliteStatement, final Object o) {
                this.bind(supportSqliteStatement, (Signature)o);
            }

            protected void bind(final J1.k_2 statement, final Signature signature) {
                statement.t1(1, signature.getGigId());
            }
        };
    }

    public static List emptyList() {
        return Collections.EMPTY_LIST;
    }

    /**
     * Returns the signature stored for the given gig id, or null if there is none.
     */
    @Override
    public Signature getByGigId(final int gigId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM signature_photo WHERE gigId = ?", 1);
        query.t1(1, gigId);
        // This is a blocking read. It is checked against being called from within a suspending
        // transaction on this database.
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = E1.b.e(this.database, query, false, null);
        try {
            // Looking up indexes by name keeps the mapping right regardless of the order of
            // columns from SELECT *.
            final int gigIdIndex = E1.a_2.d(cursor, "gigId");
            final int latitudeIndex = E1.a_2.d(cursor, "signatureImageLatitude");
            final int longitudeIndex = E1.a_2.d(cursor, "signatureImageLongitude");
            final int base64Index = E1.a_2.d(cursor, "signatureBase64");
            final int signatureNameIndex = E1.a_2.d(cursor, "signatureName");
            Signature missing;
            // Only the first row counts. If no row has this gigId, the method returns null.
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
            // This runs on both returns and on any exception, so the cursor is always closed.
            cursor.close();
            query.v();
        }
    }

    /**
     * Inserts or replaces the signature inside a transaction.
     */
    @Override
    public Object insert(final Signature signature, final ba.c_2 continuation) {
        return CoroutinesRoom.c(this.database, true, new Callable() {
            @Override
            public Unit call() {
                // If the insert throws, the transaction is not marked successful and
                // endTransaction rolls it back.
                SignaturePhotoDaoImpl.this.database.beginTransaction();
                try {
                    insertionAdapter.j(signature);
                    SignaturePhotoDaoImpl.this.database.setTransactionSuccessful();
                    final Unit instance = Unit.a;
                    return instance;
                }
                finally {
                    SignaturePhotoDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
