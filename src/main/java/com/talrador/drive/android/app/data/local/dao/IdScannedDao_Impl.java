/*
 * Saves, looks up and removes the ID scan record for a gig in the SQLite table id_scanned through
 * Room, mapping rows to TalradorTask.IdScanned. The constructor builds an insert adapter and a
 * delete adapter that are reused across calls. insert and delete are suspend functions that run
 * inside a transaction on Room's executor, while query is a blocking read of one row by gigId.
 * Unlike gig details, inserting a record whose gigId is already stored replaces the old row.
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

public final class IdScannedDao_Impl implements IdScannedDao {
    private final RoomDatabase __db;
    /**
     * Only the gigId of the passed entity is bound, so its other fields have no effect on which
     * row is deleted.
     */
    private final EntityDeletionOrUpdateAdapter<TalradorTask.IdScanned> __deletionAdapterOfIdScanned;
    private final EntityInsertionAdapter<TalradorTask.IdScanned> __insertionAdapterOfIdScanned;

    public IdScannedDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        // Delegates binding to bindIdScanned so the five placeholder positions follow the column
        // order in the INSERT text.
        this.__insertionAdapterOfIdScanned = new EntityInsertionAdapter<TalradorTask.IdScanned>(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            protected String createQuery() {
                // OR REPLACE deletes any row that conflicts with the new one, such as the same
                // key, and then inserts the new row, so a rescan overwrites the earlier record.
                return "INSERT OR REPLACE INTO `id_scanned` (`gigId`,`recipientIdName`,`birthDate`,`idType`,`scanMethod`) VALUES (?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            protected void bind(SupportSQLiteStatement statement, TalradorTask.IdScanned value) {
                bindIdScanned(statement, value);
            }

            // Each nullable string field is bound as SQL NULL when absent, keeping positions 2 to
            // 5 aligned with the column list.
            protected void bindIdScanned(SupportSQLiteStatement statement, TalradorTask.IdScanned value) {
                statement.bindLong(1, value.getGigId());
                if (value.getRecipientIdName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getRecipientIdName());
                }
                if (value.getBirthDate() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getBirthDate());
                }
                if (value.getIdType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getIdType());
                }
                if (value.getScanMethod() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getScanMethod());
                }
            }
        };
        this.__deletionAdapterOfIdScanned = new EntityDeletionOrUpdateAdapter<TalradorTask.IdScanned>(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            protected String createQuery() {
                // Matches rows on gigId alone; deleting an entity whose gigId is not stored
                // removes nothing.
                return "DELETE FROM `id_scanned` WHERE `gigId` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected void bind(SupportSQLiteStatement statement, TalradorTask.IdScanned value) {
                bindIdScanned(statement, value);
            }

            protected void bindIdScanned(SupportSQLiteStatement statement, TalradorTask.IdScanned value) {
                statement.bindLong(1, value.getGigId());
            }
        };
    }

    /**
     * Returns an empty list because every column here is an int or a string and needs no
     * converter.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * If the insert throws, the transaction ends without being marked successful and is rolled
     * back.
     */
    @Override // com.talrador.drive.android.app.data.local.dao.IdScannedDao
    public Object insert(final TalradorTask.IdScanned st, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                IdScannedDao_Impl.this.__db.beginTransaction();
                try {
                    IdScannedDao_Impl.this.__insertionAdapterOfIdScanned.insert(st);
                    IdScannedDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    IdScannedDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Blocking lookup that returns the record for this gigId, or null when no row matches.
     */
    @Override // com.talrador.drive.android.app.data.local.dao.IdScannedDao
    public TalradorTask.IdScanned query(int gigId) {
        TalradorTask.IdScanned _result;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM id_scanned WHERE gigId = ?", 1);
        _statement.bindLong(1, gigId);
        // Throws if called inside a suspending Room transaction, since this read blocks the
        // calling thread.
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfGigId = CursorUtil.getColumnIndexOrThrow(_cursor, "gigId");
            int _cursorIndexOfRecipientIdName = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientIdName");
            int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
            int _cursorIndexOfIdType = CursorUtil.getColumnIndexOrThrow(_cursor, "idType");
            int _cursorIndexOfScanMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "scanMethod");
            // Only the first matching row is read; any further rows are ignored.
            if (_cursor.moveToFirst()) {
                int _tmpGigId = _cursor.getInt(_cursorIndexOfGigId);
                String _tmpRecipientIdName = _cursor.isNull(_cursorIndexOfRecipientIdName) ? null : _cursor.getString(_cursorIndexOfRecipientIdName);
                String _tmpBirthDate = _cursor.isNull(_cursorIndexOfBirthDate) ? null : _cursor.getString(_cursorIndexOfBirthDate);
                String _tmpIdType = _cursor.isNull(_cursorIndexOfIdType) ? null : _cursor.getString(_cursorIndexOfIdType);
                String _tmpScanMethod = _cursor.isNull(_cursorIndexOfScanMethod) ? null : _cursor.getString(_cursorIndexOfScanMethod);
                _result = new TalradorTask.IdScanned(_tmpGigId, _tmpRecipientIdName, _tmpBirthDate, _tmpIdType, _tmpScanMethod);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Resumes with no result, so the caller cannot tell whether a row was actually removed.
     */
    @Override // com.talrador.drive.android.app.data.local.dao.IdScannedDao
    public Object delete(final TalradorTask.IdScanned st, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                IdScannedDao_Impl.this.__db.beginTransaction();
                try {
                    // The deleted-row count returned by handle is discarded here.
                    IdScannedDao_Impl.this.__deletionAdapterOfIdScanned.handle(st);
                    IdScannedDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    IdScannedDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }
}
