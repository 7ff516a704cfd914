/*
 * Stores and reads gig detail rows in the SQLite table gig_detail through Room, mapping each row
 * to and from TalradorTask.GigDetail. The constructor builds four reusable statement holders: an
 * insert adapter, an update adapter, a delete-by-id statement and a delete-all statement. Writes
 * are suspend functions that hand a Callable to CoroutinesRoom.execute and wrap their statement in
 * an explicit transaction. The two reads are blocking, open a pooled query, turn cursor columns
 * into entity objects and close the cursor before returning. Insert skips rows that break a
 * constraint, and update aborts on a violation.
 */
package com.talrador.drive.android.app.data.local.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talrador.drive.android.app.data.local.TalradorTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every write shares the one RoomDatabase, and each statement holder compiles its SQL lazily and
 * reuses it across calls.
 */
public final class GigDetailDao_Impl implements GigDetailDao {
    private final RoomDatabase __db;
    /**
     * Reused for each deleteAllGigDetails call; it is acquired and released around every use so it
     * can be shared.
     */
    private final SharedSQLiteStatement __deleteAllStatement;
    private final SharedSQLiteStatement __deleteByIdStatement;
    /**
     * Binds the eleven entity columns in the same order as the column list in its INSERT text.
     */
    private final EntityInsertionAdapter<TalradorTask.GigDetail> __insertionAdapterOfGigDetail;
    /**
     * Binds the same eleven columns as the insert adapter, plus the gigId again for the WHERE
     * clause.
     */
    private final EntityDeletionOrUpdateAdapter<TalradorTask.GigDetail> __updateAdapterOfGigDetail;

    public GigDetailDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        // Anonymous adapter whose bind hook delegates to bindGigDetail, so placeholder positions
        // are fixed in one place per adapter.
        this.__insertionAdapterOfGigDetail = new EntityInsertionAdapter<TalradorTask.GigDetail>(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            protected String createQuery() {
                // OR IGNORE makes SQLite skip a row that violates a constraint, such as a clashing
                // key, without throwing, so inserting a gigId that already exists leaves the
                // stored row unchanged.
                return "INSERT OR IGNORE INTO `gig_detail` (`gigId`,`consolidationId`,`referenceId`,`trackingNumber`,`description`,`title`,`category`,`cancel`,`hasArrived`,`itemsConfirmed`,`isPickup`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            protected void bind(SupportSQLiteStatement statement, TalradorTask.GigDetail value) {
                bindGigDetail(statement, value);
            }

            // Positions 1 to 11 must match the column order in the INSERT text; shifting one would
            // write a value into the wrong column.
            protected void bindGigDetail(SupportSQLiteStatement statement, TalradorTask.GigDetail value) {
                statement.bindLong(1, value.getGigId());
                statement.bindLong(2, value.getConsolidationId());
                // Each nullable string is bound as SQL NULL rather than passed to bindString, so a
                // missing value stays NULL in the row.
                if (value.getReferenceId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getReferenceId());
                }
                if (value.getTrackingNumber() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getTrackingNumber());
                }
                if (value.getDescription() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getDescription());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getTitle());
                }
                if (value.getCategory() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getCategory());
                }
                // Booleans are stored as integers, true as 1 and false as 0, which the reads turn
                // back with a non-zero test.
                statement.bindLong(8, value.getCancel() ? 1L : 0L);
                statement.bindLong(9, value.getHasArrived() ? 1L : 0L);
                statement.bindLong(10, value.getItemsConfirmed() ? 1L : 0L);
                statement.bindLong(11, value.isPickup() ? 1L : 0L);
            }
        };
        this.__updateAdapterOfGigDetail = new EntityDeletionOrUpdateAdapter<TalradorTask.GigDetail>(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            protected String createQuery() {
                // OR ABORT makes a constraint violation throw and undo this statement; a gigId
                // with no matching row changes nothing.
                return "UPDATE OR ABORT `gig_detail` SET `gigId` = ?,`consolidationId` = ?,`referenceId` = ?,`trackingNumber` = ?,`description` = ?,`title` = ?,`category` = ?,`cancel` = ?,`hasArrived` = ?,`itemsConfirmed` = ?,`isPickup` = ? WHERE `gigId` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected void bind(SupportSQLiteStatement statement, TalradorTask.GigDetail value) {
                bindGigDetail(statement, value);
            }

            protected void bindGigDetail(SupportSQLiteStatement statement, TalradorTask.GigDetail value) {
                // The SET list also writes gigId from the same value used in the WHERE, so the key
                // of a row never changes through this update.
                statement.bindLong(1, value.getGigId());
                statement.bindLong(2, value.getConsolidationId());
                if (value.getReferenceId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getReferenceId());
                }
                if (value.getTrackingNumber() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getTrackingNumber());
                }
                if (value.getDescription() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getDescription());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getTitle());
                }
                if (value.getCategory() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getCategory());
                }
                statement.bindLong(8, value.getCancel() ? 1L : 0L);
                statement.bindLong(9, value.getHasArrived() ? 1L : 0L);
                statement.bindLong(10, value.getItemsConfirmed() ? 1L : 0L);
                statement.bindLong(11, value.isPickup() ? 1L : 0L);
                // Position 12 is the WHERE placeholder and selects the row to overwrite by the
                // entity's gigId.
                statement.bindLong(12, value.getGigId());
            }
        };
        this.__deleteByIdStatement = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Deletes at most the rows with this gigId; the id is bound at position 1 on each
                // call.
                return "DELETE FROM gig_detail WHERE gigId = ?";
            }
        };
        this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // No WHERE clause, so every row in gig_detail is removed.
                return "DELETE FROM gig_detail";
            }
        };
    }

    /**
     * Returns an empty list because every column maps straight to a long, string or NULL with no
     * type converter.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Suspends until the insert finishes; a duplicate row is dropped silently by the OR IGNORE
     * rule rather than raising an error.
     */
    @Override // com.talrador.drive.android.app.data.local.dao.GigDetailDao
    public Object insertGigDetail(final TalradorTask.GigDetail gigDetail, Continuation<? super Unit> $completion) {
        // The true flag asks Room to run the Callable on its transaction executor, off the
        // caller's thread.
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // If insert throws, setTransactionSuccessful is never reached, so endTransaction
                // in the finally block rolls the change back.
                GigDetailDao_Impl.this.__db.beginTransaction();
                try {
                    GigDetailDao_Impl.this.__insertionAdapterOfGigDetail.insert(gigDetail);
                    GigDetailDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    GigDetailDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Resumes with the number of rows changed: 1 when a row with this gigId exists and 0 when none
     * does.
     */
    @Override // com.talrador.drive.android.app.data.local.dao.GigDetailDao
    public Object update(final TalradorTask.GigDetail gigDetail, Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override // java.util.concurrent.Callable
            public Integer call() {
                GigDetailDao_Impl.this.__db.beginTransaction();
                try {
                    // handle binds the entity, runs the UPDATE and returns the changed-row count
                    // reported by SQLite.
                    int _result = GigDetailDao_Impl.this.__updateAdapterOfGigDetail.handle(gigDetail);
                    GigDetailDao_Impl.this.__db.setTransactionSuccessful();
                    return Integer.valueOf(_result);
                } finally {
                    GigDetailDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Removing an id that is not stored changes nothing and still completes normally.
     */
    @Override // com.talrador.drive.android.app.data.local.dao.GigDetailDao
    public Object deleteGigDetail(final int gigId, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // Takes the shared compiled statement, so the binding at position 1 is applied
                // before it runs.
                SupportSQLiteStatement _stmt = GigDetailDao_Impl.this.__deleteByIdStatement.acquire();
                _stmt.bindLong(1, gigId);
                try {
                    GigDetailDao_Impl.this.__db.beginTransaction();
                    try {
                        // The affected-row count is discarded; the caller only learns that the
                        // delete completed.
                        _stmt.executeUpdateDelete();
                        GigDetailDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        GigDetailDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    // Released in the outer finally so the shared statement is returned even when
                    // the delete or the transaction throws.
                    GigDetailDao_Impl.this.__deleteByIdStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Empties the table in one statement inside a transaction, so an error leaves all rows in
     * place.
     */
    @Override // com.talrador.drive.android.app.data.local.dao.GigDetailDao
    public Object deleteAllGigDetails(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                SupportSQLiteStatement _stmt = GigDetailDao_Impl.this.__deleteAllStatement.acquire();
                try {
                    GigDetailDao_Impl.this.__db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        GigDetailDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        GigDetailDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    GigDetailDao_Impl.this.__deleteAllStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Blocking read that returns the first row with this gigId, or null when there is none.
     */
    @Override // com.talrador.drive.android.app.data.local.dao.GigDetailDao
    public TalradorTask.GigDetail getGigDetail(int gigId) {
        // Borrows a pooled query with one argument slot; it is returned to the pool by release in
        // the finally block.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM gig_detail WHERE gigId = ?", 1);
        _statement.bindLong(1, gigId);
        // Throws if called inside a suspending Room transaction, because this blocking read does
        // not go through the transaction executor.
        this.__db.assertNotSuspendingTransaction();
        // The false argument means the cursor is not copied into memory, so it must stay open
        // while columns are read.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        TalradorTask.GigDetail _result = null;
        try {
            // Column positions are looked up by name, so the SELECT star order does not matter,
            // and a missing column throws instead of reading the wrong data.
            int _cursorIndexOfGigId = CursorUtil.getColumnIndexOrThrow(_cursor, "gigId");
            int _cursorIndexOfConsolidationId = CursorUtil.getColumnIndexOrThrow(_cursor, "consolidationId");
            int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceId");
            int _cursorIndexOfTrackingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingNumber");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            int _cursorIndexOfCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel");
            int _cursorIndexOfHasArrived = CursorUtil.getColumnIndexOrThrow(_cursor, "hasArrived");
            int _cursorIndexOfItemsConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "itemsConfirmed");
            int _cursorIndexOfIsPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "isPickup");
            // Only the first row is used; an empty result leaves _result null.
            if (_cursor.moveToFirst()) {
                int _tmpGigId = _cursor.getInt(_cursorIndexOfGigId);
                int _tmpConsolidationId = _cursor.getInt(_cursorIndexOfConsolidationId);
                String _tmpReferenceId = _cursor.isNull(_cursorIndexOfReferenceId) ? null : _cursor.getString(_cursorIndexOfReferenceId);
                String _tmpTrackingNumber = _cursor.isNull(_cursorIndexOfTrackingNumber) ? null : _cursor.getString(_cursorIndexOfTrackingNumber);
                String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                String _tmpCategory = _cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory);
                // Any non-zero stored value reads as true; for example 1 and 2 both give true, and
                // 0 gives false.
                boolean _tmpCancel = _cursor.getInt(_cursorIndexOfCancel) != 0;
                boolean _tmpHasArrived = _cursor.getInt(_cursorIndexOfHasArrived) != 0;
                boolean _tmpItemsConfirmed = _cursor.getInt(_cursorIndexOfItemsConfirmed) != 0;
                boolean _tmpIsPickup = _cursor.getInt(_cursorIndexOfIsPickup) != 0;
                _result = new TalradorTask.GigDetail(_tmpGigId, _tmpConsolidationId, _tmpReferenceId, _tmpTrackingNumber, _tmpDescription, _tmpTitle, _tmpCategory, _tmpCancel, _tmpHasArrived, _tmpItemsConfirmed, _tmpIsPickup);
            }
            return _result;
        } finally {
            // The cursor is closed before the query goes back to the pool, on both the normal and
            // the exception path.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Blocking read of every row in the table in whatever order SQLite returns them, since there
     * is no ORDER BY.
     */
    @Override // com.talrador.drive.android.app.data.local.dao.GigDetailDao
    public List<TalradorTask.GigDetail> getAllGigs() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM gig_detail", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfGigId = CursorUtil.getColumnIndexOrThrow(_cursor, "gigId");
            int _cursorIndexOfConsolidationId = CursorUtil.getColumnIndexOrThrow(_cursor, "consolidationId");
            int _cursorIndexOfReferenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceId");
            int _cursorIndexOfTrackingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingNumber");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            int _cursorIndexOfCancel = CursorUtil.getColumnIndexOrThrow(_cursor, "cancel");
            int _cursorIndexOfHasArrived = CursorUtil.getColumnIndexOrThrow(_cursor, "hasArrived");
            int _cursorIndexOfItemsConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "itemsConfirmed");
            int _cursorIndexOfIsPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "isPickup");
            // Sized from the row count up front; an empty table gives an empty list, never null.
            List<TalradorTask.GigDetail> _result = new ArrayList<>(_cursor.getCount());
            // moveToNext starts before the first row, so each row, the first included, is read
            // exactly once.
            while (_cursor.moveToNext()) {
                int _tmpGigId = _cursor.getInt(_cursorIndexOfGigId);
                int _tmpConsolidationId = _cursor.getInt(_cursorIndexOfConsolidationId);
                String _tmpReferenceId = _cursor.isNull(_cursorIndexOfReferenceId) ? null : _cursor.getString(_cursorIndexOfReferenceId);
                String _tmpTrackingNumber = _cursor.isNull(_cursorIndexOfTrackingNumber) ? null : _cursor.getString(_cursorIndexOfTrackingNumber);
                String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                String _tmpCategory = _cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory);
                boolean _tmpCancel = _cursor.getInt(_cursorIndexOfCancel) != 0;
                boolean _tmpHasArrived = _cursor.getInt(_cursorIndexOfHasArrived) != 0;
                boolean _tmpItemsConfirmed = _cursor.getInt(_cursorIndexOfItemsConfirmed) != 0;
                boolean _tmpIsPickup = _cursor.getInt(_cursorIndexOfIsPickup) != 0;
                _result.add(new TalradorTask.GigDetail(_tmpGigId, _tmpConsolidationId, _tmpReferenceId, _tmpTrackingNumber, _tmpDescription, _tmpTitle, _tmpCategory, _tmpCancel, _tmpHasArrived, _tmpItemsConfirmed, _tmpIsPickup));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
