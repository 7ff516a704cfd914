package app.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.talrador.drive.android.app.data.local.GigDetail2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Room access to the `gig_detail` table. Inserts never overwrite an existing row, so changes to a
 * stored gig go through update().
 */
public final class GigDetailDaoImpl implements GigDetailDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<GigDetail2> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<GigDetail2> deleteAdapter;
    private final SharedSQLiteStatement deleteAllStatement;
    private final SharedSQLiteStatement deleteAllStatementUnused;

    public GigDetailDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<GigDetail2>(roomDatabase) {
            @Override
            protected String e() {
                // OR IGNORE keeps the existing row on a key conflict, and the insert then has no
                // effect. Callers that need new values must call update().
                return "INSERT OR IGNORE INTO `gig_detail` (`gigId`,`consolidationId`,`referenceId`,`trackingNumber`,`description`,`title`,`category`,`cancel`,`hasArrived`,`itemsConfirmed`,`isPickup`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void i(J1.k_2 statement, GigDetail2 gigDetail2) {
                // Bind order matches the eleven columns listed in the INSERT.
                statement.t1(1, gigDetail2.getGigId());
                statement.t1(2, gigDetail2.getConsolidationId());
                statement.k1(3, gigDetail2.getReferenceId());
                statement.k1(4, gigDetail2.getTrackingNumber());
                statement.k1(5, gigDetail2.getDescription());
                statement.k1(6, gigDetail2.getTitle());
                statement.k1(7, gigDetail2.getCategory());
                // The four flags are stored as 1 or 0 and read back as true for any nonzero value.
                statement.t1(8, gigDetail2.getCancel() ? 1L : 0L);
                statement.t1(9, gigDetail2.getHasArrived() ? 1L : 0L);
                statement.t1(10, gigDetail2.getItemsConfirmed() ? 1L : 0L);
                statement.t1(11, gigDetail2.getIsPickup() ? 1L : 0L);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<GigDetail2>(roomDatabase) {
            @Override
            protected String e() {
                // Despite the field name, this statement is an UPDATE. OR ABORT stops the
                // statement on a constraint violation, and the exception leaves the surrounding
                // transaction uncommitted.
                return "UPDATE OR ABORT `gig_detail` SET `gigId` = ?,`consolidationId` = ?,`referenceId` = ?,`trackingNumber` = ?,`description` = ?,`title` = ?,`category` = ?,`cancel` = ?,`hasArrived` = ?,`itemsConfirmed` = ?,`isPickup` = ? WHERE `gigId` = ?";
            }

            @Override
            protected void i(J1.k_2 statement, GigDetail2 gigDetail2) {
                // Parameter 1 writes gigId back with the same value used in the WHERE clause, so
                // an update never changes a row's key.
                statement.t1(1, gigDetail2.getGigId());
                statement.t1(2, gigDetail2.getConsolidationId());
                statement.k1(3, gigDetail2.getReferenceId());
                statement.k1(4, gigDetail2.getTrackingNumber());
                statement.k1(5, gigDetail2.getDescription());
                statement.k1(6, gigDetail2.getTitle());
                statement.k1(7, gigDetail2.getCategory());
                statement.t1(8, gigDetail2.getCancel() ? 1L : 0L);
                statement.t1(9, gigDetail2.getHasArrived() ? 1L : 0L);
                statement.t1(10, gigDetail2.getItemsConfirmed() ? 1L : 0L);
                statement.t1(11, gigDetail2.getIsPickup() ? 1L : 0L);
                // The twelfth parameter fills the WHERE clause. It must stay the last binding to
                // match the SQL.
                statement.t1(12, gigDetail2.getGigId());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String e() {
                // Deletes only the rows of a single gig. It is used by deleteByGigId.
                return "DELETE FROM gig_detail WHERE gigId = ?";
            }
        };
        this.deleteAllStatementUnused = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String e() {
                // Removes every row in the table. It is used by deleteAll.
                return "DELETE FROM gig_detail";
            }
        };
    }

    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final GigDetail2 gigDetail2, ba.c_2 continuation) {
        // No row id is returned. Unit comes back whether the row was inserted or ignored.
        return CoroutinesRoom.c(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                GigDetailDaoImpl.this.database.beginTransaction();
                try {
                    GigDetailDaoImpl.this.insertionAdapter.j(gigDetail2);
                    GigDetailDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.a;
                } finally {
                    GigDetailDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByGigId(final int gigId, ba.c_2 continuation) {
        return CoroutinesRoom.c(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The gig id is bound before the transaction begins. It is the statement's only
                // parameter.
                J1.k_2 statement = GigDetailDaoImpl.this.deleteAllStatement.b();
                statement.t1(1, gigId);
                // The inner finally ends the transaction first. The outer finally then hands the
                // shared statement back, on success or failure.
                try {
                    GigDetailDaoImpl.this.database.beginTransaction();
                    try {
                        // Deleting a gig with no stored row is not an error and changes nothing.
                        statement.m0();
                        GigDetailDaoImpl.this.database.setTransactionSuccessful();
                        return Unit.a;
                    } finally {
                        GigDetailDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    GigDetailDaoImpl.this.deleteAllStatement.h(statement);
                }
            }
        }, continuation);
    }

    @Override
    public GigDetail2 getByGigId(int gigId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.g("SELECT * FROM gig_detail WHERE gigId = ?", 1);
        query.t1(1, gigId);
        this.database.assertNotSuspendingTransaction();
        GigDetail2 gigDetail2 = null;
        Cursor cursor = E1.b.e(this.database, query, false, null);
        try {
            int gigIdIndex = E1.a_2.d(cursor, "gigId");
            int consolidationIdIndex = E1.a_2.d(cursor, "consolidationId");
            int referenceIdIndex = E1.a_2.d(cursor, "referenceId");
            int trackingNumberIndex = E1.a_2.d(cursor, "trackingNumber");
            int descriptionIndex = E1.a_2.d(cursor, "description");
            int titleIndex = E1.a_2.d(cursor, "title");
            int categoryIndex = E1.a_2.d(cursor, "category");
            int cancelIndex = E1.a_2.d(cursor, "cancel");
            int hasArrivedIndex = E1.a_2.d(cursor, "hasArrived");
            int itemsConfirmedIndex = E1.a_2.d(cursor, "itemsConfirmed");
            int isPickupIndex = E1.a_2.d(cursor, "isPickup");
            // Returns null when no row matches. Only the first row is mapped.
            if (cursor.moveToFirst()) {
                // The flag columns become booleans by comparing with 0. consolidationId is read as
                // an int, like gigId.
                gigDetail2 = new GigDetail2(cursor.getInt(gigIdIndex), cursor.getInt(consolidationIdIndex), cursor.getString(referenceIdIndex), cursor.getString(trackingNumberIndex), cursor.getString(descriptionIndex), cursor.getString(titleIndex), cursor.getString(categoryIndex), cursor.getInt(cancelIndex) != 0, cursor.getInt(hasArrivedIndex) != 0, cursor.getInt(itemsConfirmedIndex) != 0, cursor.getInt(isPickupIndex) != 0);
            }
            return gigDetail2;
        } finally {
            // The cursor is closed even if building the object throws.
            cursor.close();
            query.v();
        }
    }

    @Override
    public Object deleteAll(ba.c_2 continuation) {
        return CoroutinesRoom.c(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Same nesting as deleteByGigId: the transaction ends before the statement is
                // handed back.
                J1.k_2 statement = GigDetailDaoImpl.this.deleteAllStatementUnused.b();
                try {
                    GigDetailDaoImpl.this.database.beginTransaction();
                    try {
                        statement.m0();
                        GigDetailDaoImpl.this.database.setTransactionSuccessful();
                        return Unit.a;
                    } finally {
                        GigDetailDaoImpl.this.database.endTransaction();
                    }
                } finally {
                    GigDetailDaoImpl.this.deleteAllStatementUnused.h(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final GigDetail2 gigDetail2, ba.c_2 continuation) {
        return CoroutinesRoom.c(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                GigDetailDaoImpl.this.database.beginTransaction();
                try {
                    // Returns the number of rows changed. This is 0 when no row has this gigId,
                    // because an update never inserts.
                    int updatedRows = GigDetailDaoImpl.this.deleteAdapter.j(gigDetail2);
                    GigDetailDaoImpl.this.database.setTransactionSuccessful();
                    return Integer.valueOf(updatedRows);
                } finally {
                    GigDetailDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
