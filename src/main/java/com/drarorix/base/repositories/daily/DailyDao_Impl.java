/*
 * Reads titles, subtitles and sentences from a Room database behind the DailyDao interface. Each
 * method takes a pooled RoomSQLiteQuery, binds its arguments and hands a Callable to
 * CoroutinesRoom.execute, which runs it on Room's query dispatcher for the waiting coroutine. Each
 * Callable looks up column indexes by name and maps each cursor row to a model object. A finally
 * block then closes the cursor and releases the statement back to the pool.
 */
package com.drarorix.base.repositories.daily;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.daily.model.DailySentence;
import app.daily.model.DailySubTitle;
import app.daily.model.DailyTitle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DailyDao_Impl implements DailyDao {
    // The one database that every query here runs against.
    private final RoomDatabase __db;

    public DailyDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public Object getAllTitles(Continuation<? super List<DailyTitle>> continuation) {
        final String _sql = "SELECT * from title";
        // The statement comes from Room's shared pool with zero arguments and must be released,
        // which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means the query does not run inside a transaction.
        return CoroutinesRoom.execute(__db, false, new Callable<List<DailyTitle>>() {
            @Override
            public List<DailyTitle> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Throws IllegalArgumentException if the column is absent, so a mismatched
                    // schema fails the call instead of yielding default values.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfL = CursorUtil.getColumnIndexOrThrow(_cursor, "l");
                    // Pre-sized from the row count; an empty table gives an empty list, not null.
                    final List<DailyTitle> _result = new ArrayList<DailyTitle>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final DailyTitle _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        // getString returns null for an SQL NULL, so name and l may be null.
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpL;
                        _tmpL = _cursor.getString(_cursorIndexOfL);
                        _item = new DailyTitle(_tmpId,_tmpName,_tmpL);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing first, then releasing, returns the statement to the pool; it must
                    // not be touched after this.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getSubttiles(final int parentId, Continuation<? super List<DailySubTitle>> continuation) {
        final String _sql = "SELECT * FROM subtitle where title_id = ?";
        // One placeholder, bound at 1-based index 1 as a long.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, parentId);
        return CoroutinesRoom.execute(__db, false, new Callable<List<DailySubTitle>>() {
            @Override
            public List<DailySubTitle> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    // Links each subtitle to the title whose id matched parentId.
                    final int _cursorIndexOfTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "title_id");
                    final List<DailySubTitle> _result = new ArrayList<DailySubTitle>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final DailySubTitle _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final int _tmpTitleId;
                        _tmpTitleId = _cursor.getInt(_cursorIndexOfTitleId);
                        // Rows come back in whatever order SQLite yields, since the query has no
                        // ORDER BY.
                        _item = new DailySubTitle(_tmpId,_tmpName,_tmpTitleId);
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
    public Object getSentence(final int subTitleId, final int start, final int num,
            Continuation<? super List<DailySentence>> continuation) {
        // In SQLite, "LIMIT ?, ?" means offset then count: start=20, num=10 returns rows 21 to 30
        // of the match set. Without ORDER BY, the row order is not specified; a negative num means
        // no limit.
        final String _sql = "select * from daily where sub_title_id=? limit ?, ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, subTitleId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, start);
        _argIndex = 3;
        // Arguments go in placeholder order: sub title id, then offset, then count.
        _statement.bindLong(_argIndex, num);
        return CoroutinesRoom.execute(__db, false, new Callable<List<DailySentence>>() {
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
                        _tmpSrc = _cursor.getString(_cursorIndexOfSrc);
                        final String _tmpTarget;
                        _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
                        final int _tmpSubTitleId;
                        _tmpSubTitleId = _cursor.getInt(_cursorIndexOfSubTitleId);
                        // Constructor order is id, src, target, sub_title_id, matching the columns
                        // read above.
                        _item = new DailySentence(_tmpId,_tmpSrc,_tmpTarget,_tmpSubTitleId);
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
    public Object randomSentence(final int start, final int num,
            Continuation<? super List<DailySentence>> continuation) {
        // RANDOM() reshuffles every row on each call before skipping start, so successive pages
        // are independent draws and can repeat or miss sentences.
        final String _sql = "select * from daily order by RANDOM() limit ?, ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The offset binds first and the count second, matching SQLite's "LIMIT offset, count"
        // form.
        _statement.bindLong(_argIndex, start);
        _argIndex = 2;
        _statement.bindLong(_argIndex, num);
        return CoroutinesRoom.execute(__db, false, new Callable<List<DailySentence>>() {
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
                        _tmpSrc = _cursor.getString(_cursorIndexOfSrc);
                        final String _tmpTarget;
                        _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
                        final int _tmpSubTitleId;
                        _tmpSubTitleId = _cursor.getInt(_cursorIndexOfSubTitleId);
                        _item = new DailySentence(_tmpId,_tmpSrc,_tmpTarget,_tmpSubTitleId);
                        _result.add(_item);
                    }
                    // Each row's field order mirrors getSentence, so both methods return the same
                    // DailySentence shape.
                    return _result;
                } finally {
                    // Runs even when a column lookup throws, so the pooled statement is never left
                    // unreleased.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
