/*
 * Room data access for the one-column DatabaseCarousel table, keyed by a CarouselModel's
 * parentEntryId. The constructor builds one adapter per statement, and each adapter binds
 * parentEntryId into its placeholders. insert, insertList and update pass the model to the
 * matching adapter inside a transaction run through CoroutinesRoom.execute, suspending the caller
 * until the write completes.
 */
package storage.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;
import androidx.sqlite.db.SupportSQLiteStatement;
import entities.CarouselModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class CarouselDao extends CarouselDaoBase {

	/**
	 * Database that every write runs against and that all three adapters compile their statements
	 * for.
	 */
	private final RoomDatabase __db;
	private final androidx.room.EntityInsertionAdapter __insertionAdapterOfDatabaseCarousel;
	private final androidx.room.EntityDeletionOrUpdateAdapter __deletionAdapterOfDatabaseCarousel;
	private final androidx.room.EntityDeletionOrUpdateAdapter __updateAdapterOfDatabaseCarousel;

	public CarouselDao(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfDatabaseCarousel = new androidx.room.EntityInsertionAdapter(__db) {
			@Override
			protected String createQuery() {
				// OR IGNORE makes a row that violates a constraint a no-op instead of an error,
				// and Room reports -1 for it.
				return "INSERT OR IGNORE INTO `DatabaseCarousel` (`parentEntryId`) VALUES (?)";
			}

			@Override
			protected void bind(SupportSQLiteStatement stmt, Object value) {
				bind(stmt, (CarouselModel) value);
			}

			protected void bind(SupportSQLiteStatement stmt, CarouselModel value) {
				stmt.bindString(1, value.getParentEntryId());
			}
		};
		this.__deletionAdapterOfDatabaseCarousel = new androidx.room.EntityDeletionOrUpdateAdapter(__db) {
			@Override
			protected String createQuery() {
				return "DELETE FROM `DatabaseCarousel` WHERE `parentEntryId` = ?";
			}

			@Override
			protected void bind(SupportSQLiteStatement stmt, Object value) {
				bind(stmt, (CarouselModel) value);
			}

			protected void bind(SupportSQLiteStatement stmt, CarouselModel value) {
				stmt.bindString(1, value.getParentEntryId());
			}
		};
		this.__updateAdapterOfDatabaseCarousel = new androidx.room.EntityDeletionOrUpdateAdapter(__db) {
			@Override
			protected String createQuery() {
				// Both placeholders receive the same parentEntryId, so no stored value changes and
				// the returned count only tells how many rows carry that parentEntryId, 0 if none.
				return "UPDATE OR ABORT `DatabaseCarousel` SET `parentEntryId` = ? WHERE `parentEntryId` = ?";
			}

			@Override
			protected void bind(SupportSQLiteStatement stmt, Object value) {
				bind(stmt, (CarouselModel) value);
			}

			protected void bind(SupportSQLiteStatement stmt, CarouselModel value) {
				stmt.bindString(1, value.getParentEntryId());
				stmt.bindString(2, value.getParentEntryId());
			}
		};
	}

	public static List emptyList() {
		return Collections.EMPTY_LIST;
	}

	/**
	 * The list is inserted in one transaction; a throw before setTransactionSuccessful rolls back
	 * every row of the call. Ids come back in input order, with -1 for each skipped row.
	 */
	@Override
	public Object insertList(final List items, Continuation $completion) {
		return CoroutinesRoom.execute(__db, true, new Callable<List>() {
			@Override
			public List call() throws Exception {
				__db.beginTransaction();
				try {
					List _result = __insertionAdapterOfDatabaseCarousel.insertAndReturnIdsList(items);
					__db.setTransactionSuccessful();
					return _result;
				} finally {
					__db.endTransaction();
				}
			}
		}, $completion);
	}

	/**
	 * Casts to CarouselModel for the typed overload; any other argument throws ClassCastException.
	 */
	@Override
	public Object insert(Object item, Continuation $completion) {
		return insert((CarouselModel) item, $completion);
	}

	@Override
	public Object update(Object item, Continuation $completion) {
		return update((CarouselModel) item, $completion);
	}

	/**
	 * Completes with the new row id, or -1 when the row was skipped.
	 */
	public Object insert(final CarouselModel item, Continuation $completion) {
		return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
			@Override
			public Long call() throws Exception {
				__db.beginTransaction();
				try {
					Long _result = __insertionAdapterOfDatabaseCarousel.insertAndReturnId(item);
					__db.setTransactionSuccessful();
					return _result;
				} finally {
					__db.endTransaction();
				}
			}
		}, $completion);
	}

	public Object update(final CarouselModel item, Continuation $completion) {
		return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
			@Override
			public Integer call() throws Exception {
				__db.beginTransaction();
				try {
					// handle returns the number of rows the UPDATE matched.
					int _total = __updateAdapterOfDatabaseCarousel.handle(item);
					__db.setTransactionSuccessful();
					return _total;
				} finally {
					__db.endTransaction();
				}
			}
		}, $completion);
	}
}
