package app.dao;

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

/**
 * Room access to the `id_scanned` table, keyed on gigId. All scanned fields are stored as strings,
 * including birthDate.
 */
public final class IdScanDaoImpl implements IdScanDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<IdScanned> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<IdScanned> deletionAdapter;

    public IdScanDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<IdScanned>(roomDatabase) {
            @Override
            protected String e() {
                // A conflicting row is replaced, so scanning again for the same gig overwrites the
                // previous result.
                return "INSERT OR REPLACE INTO `id_scanned` (`gigId`,`recipientIdName`,`birthDate`,`idType`,`scanMethod`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void i(J1.k_2 statement, IdScanned idScanned) {
                // Parameters follow the column order of the INSERT: gigId, then the four strings.
                statement.t1(1, idScanned.getGigId());
                statement.k1(2, idScanned.getRecipientIdName());
                statement.k1(3, idScanned.getBirthDate());
                statement.k1(4, idScanned.getIdType());
                statement.k1(5, idScanned.getScanMethod());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<IdScanned>(roomDatabase) {
            @Override
            protected String e() {
                return "DELETE FROM `id_scanned` WHERE `gigId` = ?";
            }

            @Override
            protected void i(J1.k_2 statement, IdScanned idScanned) {
                statement.t1(1, idScanned.getGigId());
            }
        };
    }

    public static List getRequiredConverters() {
        // No type converters are needed; birthDate is kept as a string, not a date type.
        return Collections.emptyList();
    }

    @Override
    public Object insert(final IdScanned idScanned, ba.c_2 continuation) {
        return CoroutinesRoom.c(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                // Commits only once setTransactionSuccessful is reached. Otherwise the finally
                // rolls the insert back.
                IdScanDaoImpl.this.database.beginTransaction();
                try {
                    Long rowId = IdScanDaoImpl.this.insertionAdapter.k(idScanned);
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
        final RoomSQLiteQuery query = RoomSQLiteQuery.g("SELECT * FROM id_scanned WHERE gigId = ?", 1);
        query.t1(1, gigId);
        // Room throws here while a suspending transaction is active, because this blocking read
        // would run outside it.
        this.database.assertNotSuspendingTransaction();
        IdScanned idScanned = null;
        Cursor cursor = E1.b.e(this.database, query, false, null);
        try {
            int gigIdIndex = E1.a_2.d(cursor, "gigId");
            int recipientIdNameIndex = E1.a_2.d(cursor, "recipientIdName");
            int birthDateIndex = E1.a_2.d(cursor, "birthDate");
            int idTypeIndex = E1.a_2.d(cursor, "idType");
            int scanMethodIndex = E1.a_2.d(cursor, "scanMethod");
            // No row gives null. With several matches, only the first is read.
            if (cursor.moveToFirst()) {
                idScanned = new IdScanned(cursor.getInt(gigIdIndex), cursor.getString(recipientIdNameIndex), cursor.getString(birthDateIndex), cursor.getString(idTypeIndex), cursor.getString(scanMethodIndex));
            }
            return idScanned;
        } finally {
            // The cursor is closed on both normal return and exception.
            cursor.close();
            query.v();
        }
    }
}
