package storage.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import coroutines.Continuation;
import sqlite.SupportSqliteStatement;
import entities.CarouselModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for DatabaseCarousel, whose only column is parentEntryId. That column is both what is
 * written and what rows are matched by.
 */
public final class CarouselDao extends CarouselDaoBase {

	private final RoomDatabase __db;
	private final androidx.room.i_2 __insertionAdapterOfDatabaseCarousel;
	private final androidx.room.h_2 __deletionAdapterOfDatabaseCarousel;
	private final androidx.room.h_2 __updateAdapterOfDatabaseCarousel;

	public CarouselDao(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfDatabaseCarousel = new androidx.room.i_2(__db) {
			@Override
			protected String e() {
				// OR IGNORE skips a row that would break a constraint, such as a parentEntryId
				// that is already stored, instead of replacing it.
				return "INSERT OR IGNORE INTO `DatabaseCarousel` (`parentEntryId`) VALUES (?)";
			}

			@Override
			protected void i(SupportSqliteStatement stmt, Object value) {
				bind(stmt, (CarouselModel) value);
			}

			protected void bind(SupportSqliteStatement stmt, CarouselModel value) {
				stmt.bindString(1, value.getParentEntryId());
			}
		};
		this.__deletionAdapterOfDatabaseCarousel = new androidx.room.h_2(__db) {
			@Override
			protected String e() {
				return "DELETE FROM `DatabaseCarousel` WHERE `parentEntryId` = ?";
			}

			@Override
			protected void i(SupportSqliteStatement stmt, Object value) {
				bind(stmt, (CarouselModel) value);
			}

			protected void bind(SupportSqliteStatement stmt, CarouselModel value) {
				stmt.bindString(1, value.getParentEntryId());
			}
		};
		this.__updateAdapterOfDatabaseCarousel = new androidx.room.h_2(__db) {
			@Override
			protected String e() {
				return "UPDATE OR ABORT `DatabaseCarousel` SET `parentEntryId` = ? WHERE `parentEntryId` = ?";
			}

			@Override
			protected void i(SupportSqliteStatement stmt, Object value) {
				bind(stmt, (CarouselModel) value);
			}

			// Both parameters are the same value, so the update rewrites parentEntryId with itself
			// and changes no data. It only finds whether a matching row exists.
			protected void bind(SupportSqliteStatement stmt, CarouselModel value) {
				stmt.bindString(1, value.getParentEntryId());
				stmt.bindString(2, value.getParentEntryId());
			}
		};
	}

	public static List emptyList() {
		return Collections.EMPTY_LIST;
	}

	@Override
	public Object a(final List items, Continuation $completion) {
		// One transaction for the batch; one failing insert discards them all.
		return CoroutinesRoom.c(__db, true, new Callable<List>() {
			@Override
			public List call() throws Exception {
				__db.beginTransaction();
				try {
					List _result = __insertionAdapterOfDatabaseCarousel.l(items);
					__db.setTransactionSuccessful();
					return _result;
				} finally {
					__db.endTransaction();
				}
			}
		}, $completion);
	}

	/**
	 * b and c route to insert and update. Any other item type fails the cast.
	 */
	@Override
	public Object b(Object item, Continuation $completion) {
		return insert((CarouselModel) item, $completion);
	}

	@Override
	public Object c(Object item, Continuation $completion) {
		return update((CarouselModel) item, $completion);
	}

	public Object insert(final CarouselModel item, Continuation $completion) {
		return CoroutinesRoom.c(__db, true, new Callable<Long>() {
			@Override
			public Long call() throws Exception {
				__db.beginTransaction();
				try {
					Long _result = __insertionAdapterOfDatabaseCarousel.k(item);
					__db.setTransactionSuccessful();
					return _result;
				} finally {
					__db.endTransaction();
				}
			}
		}, $completion);
	}

	public Object update(final CarouselModel item, Continuation $completion) {
		return CoroutinesRoom.c(__db, true, new Callable<Integer>() {
			@Override
			public Integer call() throws Exception {
				__db.beginTransaction();
				try {
					int _total = __updateAdapterOfDatabaseCarousel.j(item);
					__db.setTransactionSuccessful();
					return _total;
				} finally {
					__db.endTransaction();
				}
			}
		}, $completion);
	}
}
