/*
 * Reads three related tables through a Room database, one suspending query per method, each
 * producing a list of entity objects built row by row. Titles are read whole, subtitles are
 * filtered by their title_id, and sentences are filtered by sub_title_id and paged with SQLite's
 * LIMIT offset, count form. Each method acquires a pooled statement and binds its arguments on the
 * calling thread, then hands a Callable to CoroutinesRoom.execute, which runs the query and
 * resumes the continuation with the list. Each callable opens a cursor, resolves column indexes by
 * name, copies every row into a new object, and closes the cursor and releases the statement in a
 * finally block.
 */
package app.daily.model;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class SubtitleDaoImpl implements DailyDataSource {
    /**
     * Database every query runs against; kept in a field so the callables created per call can
     * still reach it after the method has returned.
     */
    public final RoomDatabase __db;

    public SubtitleDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public Object getTitles(Continuation<? super List<DailyTitle>> continuation) {
        final String _sql = "SELECT * from title";
        // Acquired with room for zero arguments, since the SQL has no placeholders, so nothing is
        // bound before it runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        // false runs the query without opening a transaction, and the CancellationSignal lets the
        // running query be stopped if the coroutine is cancelled.
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<List<DailyTitle>>() {
            @Override
            public List<DailyTitle> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indexes are looked up by column name, so the column order SELECT * returns
                    // does not matter; a missing column throws here before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfL = CursorUtil.getColumnIndexOrThrow(_cursor, "l");
                    // Presized to the cursor's row count; an empty table gives an empty list,
                    // never null.
                    final List<DailyTitle> _result = new ArrayList<DailyTitle>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final DailyTitle _item;
                        final int _tmpId;
                        // id is read as a primitive int with no null check, unlike the two text
                        // columns below.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        // A NULL name stays null in the entity rather than being turned into some
                        // placeholder text.
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpL;
                        if (_cursor.isNull(_cursorIndexOfL)) {
                            _tmpL = null;
                        } else {
                            _tmpL = _cursor.getString(_cursorIndexOfL);
                        }
                        _item = new DailyTitle(_tmpId,_tmpName,_tmpL);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // This runs on success and on failure alike, so the cursor is always closed
                    // and the statement always released once the query has run.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getSubTitles(int titleId, Continuation<? super List<DailySubTitle>> continuation) {
        final String _sql = "SELECT * FROM subtitle where title_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Placeholder indexes start at 1, and the int titleId is widened to long for binding.
        _statement.bindLong(_argIndex, titleId);

        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<List<DailySubTitle>>() {
            @Override
            public List<DailySubTitle> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "title_id");
                    final List<DailySubTitle> _result = new ArrayList<DailySubTitle>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final DailySubTitle _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final int _tmpTitle_id;
                        _tmpTitle_id = _cursor.getInt(_cursorIndexOfTitleId);
                        _item = new DailySubTitle(_tmpId,_tmpName,_tmpTitle_id);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getSentences(int subTitleId, int offset, int limit,
            Continuation<? super List<DailySentence>> continuation) {
        final String _sql = "select * from daily where sub_title_id=? limit ?, ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, subTitleId);
        // offset must go to the second placeholder and limit to the third; swapping them would
        // swap the page's position and its size.
        _argIndex = 2;
        _statement.bindLong(_argIndex, offset);
        _argIndex = 3;
        _statement.bindLong(_argIndex, limit);

        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<List<DailySentence>>() {
            @Override
            public List<DailySentence> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSrc = CursorUtil.getColumnIndexOrThrow(_cursor, "src");
                    final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
                    final int _cursorIndexOfSubTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title_id");
                    final List<DailySentence> _result = new ArrayList<DailySentence>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final DailySentence _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpSrc;
                        if (_cursor.isNull(_cursorIndexOfSrc)) {
                            _tmpSrc = null;
                        } else {
                            _tmpSrc = _cursor.getString(_cursorIndexOfSrc);
                        }
                        final String _tmpTarget;
                        if (_cursor.isNull(_cursorIndexOfTarget)) {
                            _tmpTarget = null;
                        } else {
                            _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
                        }
                        final int _tmpSub_title_id;
                        _tmpSub_title_id = _cursor.getInt(_cursorIndexOfSubTitleId);
                        // Text columns may arrive as null, while id and sub_title_id are always
                        // plain ints.
                        _item = new DailySentence(_tmpId,_tmpSrc,_tmpTarget,_tmpSub_title_id);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
