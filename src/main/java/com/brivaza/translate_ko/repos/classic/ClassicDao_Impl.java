// Room implementation of ClassicDao for ClassicDb (table classic), written as Room 2.4 generates it.
package com.brivaza.translate_ko.repos.classic;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO over the classic table; both queries bind their own statement and hand it to the shared
 * query helper.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClassicDao_Impl implements ClassicDao {
	private final RoomDatabase __db;

	public ClassicDao_Impl(RoomDatabase __db) {
		this.__db = __db;
	}

	// Runs the statement through CoroutinesRoom.execute, outside a transaction and with a
	// cancellation signal, suspending the caller. The Object return and the Continuation parameter
	// are how a Kotlin suspend function looks from Java.
	private Object query(final RoomSQLiteQuery _statement, final Continuation<? super List<Classic>> continuation) {
		return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<Classic>>() {
			@Override
			public List<Classic> call() throws Exception {
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					// Column indexes are looked up once by name before any row is read; a result
					// without one of the four columns throws.
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					final int _cursorIndexOfKo = CursorUtil.getColumnIndexOrThrow(_cursor, "ko");
					final int _cursorIndexOfCh = CursorUtil.getColumnIndexOrThrow(_cursor, "ch");
					final int _cursorIndexOfEn = CursorUtil.getColumnIndexOrThrow(_cursor, "en");
					final List<Classic> _result = new ArrayList<Classic>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						// Only en is checked for null and may be null in a Classic; the other
						// three columns are read directly.
						final String _tmpEn = _cursor.isNull(_cursorIndexOfEn) ? null : _cursor.getString(_cursorIndexOfEn);
						_result.add(new Classic(
								_cursor.getInt(_cursorIndexOfId),
								_cursor.getString(_cursorIndexOfKo),
								_cursor.getString(_cursorIndexOfCh),
								_tmpEn));
					}
					return _result;
				} finally {
					// The cursor is closed and the statement released even when reading throws;
					// after release the statement must not be reused.
					_cursor.close();
					_statement.release();
				}
			}
		}, continuation);
	}

	@Override
	public Object page(final int offset, final int count, final Continuation<? super List<Classic>> continuation) {
		// The limit placeholder comes before the offset, so count binds first: page(20, 10) skips
		// 20 rows and returns up to 10. With no order by, which rows those are follows SQLite's
		// scan order.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from classic limit ? offset ?", 2);
		_statement.bindLong(1, count);
		_statement.bindLong(2, offset);
		return query(_statement, continuation);
	}

	@Override
	public Object random(final int count, final Continuation<? super List<Classic>> continuation) {
		// Shuffles the whole table, then keeps the first count rows; a count above the row count
		// returns every row, in random order.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from classic order by random() limit ?", 1);
		_statement.bindLong(1, count);
		return query(_statement, continuation);
	}
}
