/*
 * Implements HistoryDao over a Room database for TransHistory rows, which hold a source language
 * and text, a target language and text, a time, an image cache path and a favorate flag. Writes
 * (insert, delete, update, deleteAll) run through CoroutinesRoom.execute inside a transaction and
 * finish by resuming the caller's Continuation. The one-shot lookups find and isFavorate run the
 * same way but without a transaction. getAll, getAllFavorate, getAllLimit and getFavorate instead
 * return LiveData that the invalidation tracker re-queries whenever TransHistory changes. The
 * three entity adapters and the shared delete statement are built once in the constructor and
 * reused by every call.
 */
package com.drarorix.base.repositories.zoom.history;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each public method maps one HistoryDao member to SQL; the suspend-style members return Object so
 * the coroutine machinery can either hand back a result or signal suspension.
 */
public final class HistoryDao_Impl implements HistoryDao {
    /**
     * Database every statement, transaction and cursor in this class runs against; it is also the
     * source of the invalidation tracker behind the LiveData queries.
     */
    private final RoomDatabase __db;

    /**
     * Reused for every insert call; Room compiles its SQL once and binds a new entity per call.
     */
    private final EntityInsertionAdapter<TransHistory> __insertionAdapterOfTransHistory;

    /**
     * Deletes a row by the three columns in its WHERE clause, ignoring the entity's other fields.
     */
    private final EntityDeletionOrUpdateAdapter<TransHistory> __deletionAdapterOfTransHistory;

    /**
     * Rewrites every column of the row whose three key columns match the given entity.
     */
    private final EntityDeletionOrUpdateAdapter<TransHistory> __updateAdapterOfTransHistory;

    /**
     * Compiled once and shared by all deleteAll calls; it must be acquired before use and released
     * afterwards.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public HistoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Binds the seven entity fields to placeholders 1 to 7, in the same order as the column
        // list in createQuery.
        this.__insertionAdapterOfTransHistory = new EntityInsertionAdapter<TransHistory>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE turns a conflicting insert into delete-then-insert, so inserting an
                // entry that already exists overwrites it rather than failing.
                return "INSERT OR REPLACE INTO `TransHistory` (`src_language`,`src_text`,`target_language`,`target_text`,`time`,`img_cachefile`,`favorate`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TransHistory value) {
                // bindString is never given null; each nullable String field is bound as SQL NULL
                // instead, and the same pattern repeats for every text column.
                if (value.getSrcLanguage() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSrcLanguage());
                }
                if (value.getSrcText() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSrcText());
                }
                if (value.getTargetLanguage() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTargetLanguage());
                }
                if (value.getTargetText() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTargetText());
                }
                // time is a boxed Long, so it can be null; otherwise it is unboxed for bindLong.
                if (value.getTime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getTime());
                }
                if (value.getImgFile() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getImgFile());
                }
                // favorate is a primitive int, so there is no null case and it is widened to long
                // for binding.
                stmt.bindLong(7, value.getFavorate());
            }
        };
        this.__deletionAdapterOfTransHistory = new EntityDeletionOrUpdateAdapter<TransHistory>(__db) {
            @Override
            public String createQuery() {
                // SQL equality never matches NULL, so an entity with a null src_language, src_text
                // or target_language deletes no row.
                return "DELETE FROM `TransHistory` WHERE `src_language` = ? AND `src_text` = ? AND `target_language` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TransHistory value) {
                // Only the three WHERE placeholders are bound; positions must match the order in
                // the DELETE text.
                if (value.getSrcLanguage() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSrcLanguage());
                }
                if (value.getSrcText() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSrcText());
                }
                if (value.getTargetLanguage() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTargetLanguage());
                }
            }
        };
        this.__updateAdapterOfTransHistory = new EntityDeletionOrUpdateAdapter<TransHistory>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation abort this statement and undo its changes.
                // Placeholders 1 to 7 are the new values and 8 to 10 pick the row, all taken from
                // the same entity.
                return "UPDATE OR ABORT `TransHistory` SET `src_language` = ?,`src_text` = ?,`target_language` = ?,`target_text` = ?,`time` = ?,`img_cachefile` = ?,`favorate` = ? WHERE `src_language` = ? AND `src_text` = ? AND `target_language` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TransHistory value) {
                if (value.getSrcLanguage() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSrcLanguage());
                }
                if (value.getSrcText() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSrcText());
                }
                if (value.getTargetLanguage() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTargetLanguage());
                }
                if (value.getTargetText() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTargetText());
                }
                if (value.getTime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getTime());
                }
                if (value.getImgFile() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getImgFile());
                }
                stmt.bindLong(7, value.getFavorate());
                // The key fields are bound a second time for the WHERE clause, so the SET writes
                // them back unchanged and an update can never move a row to a different key.
                if (value.getSrcLanguage() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSrcLanguage());
                }
                if (value.getSrcText() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getSrcText());
                }
                if (value.getTargetLanguage() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getTargetLanguage());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // SQLite treats == the same as =. For example, deleteAll(0) removes every row
                // whose favorate is 0 and keeps rows marked 1.
                final String _query = "DELETE FROM TransHistory where favorate == ?";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final TransHistory favorate,
            Continuation<? super Long> continuation) {
        // The true flag asks Room to run the callable on its transaction executor; the inserted
        // row id is delivered through the continuation.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // If the insert throws, setTransactionSuccessful is skipped and endTransaction in
                // the finally block rolls the transaction back.
                __db.beginTransaction();
                try {
                    // Returns the SQLite rowid of the written row; after a replace this is the id
                    // of the newly inserted row.
                    long _result = __insertionAdapterOfTransHistory.insertAndReturnId(favorate);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final TransHistory favorate,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle returns the number of rows deleted, but the count is dropped here and
                    // the caller only receives Unit.
                    __deletionAdapterOfTransHistory.handle(favorate);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final TransHistory favorate,
            Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Holds the number of rows the UPDATE changed; it is 0 when no row matches the
                // entity's three key columns.
                int _total = 0;
                __db.beginTransaction();
                try {
                    _total += __updateAdapterOfTransHistory.handle(favorate);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(final int options,
            Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // acquire hands out the shared compiled statement, or a fresh one if it is already
                // in use. The argument must be bound before execution, and release in the finally
                // block returns it even when the delete fails.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, options);
                __db.beginTransaction();
                try {
                    // executeUpdateDelete reports how many rows the DELETE removed, and that count
                    // becomes the result of deleteAll.
                    final Integer _result = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                    // Release comes after endTransaction, so the statement is not handed to
                    // another caller while this transaction is still open.
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<TransHistory>> getAll(int offset, int limit) {
        // In SQLite, LIMIT a,b means skip a rows and then return at most b rows. With offset 20
        // and limit 10, the caller gets the 21st to 30th entries, newest time first; rows with a
        // NULL time sort last under DESC.
        final String _sql = "SELECT * FROM TransHistory ORDER BY time DESC limit ?,?";
        // Takes a pooled query object with room for two arguments; it stays bound for as long as
        // the LiveData may re-run it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, offset);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        // The callable runs again each time TransHistory is invalidated while the LiveData is
        // active. Because the arguments are bound here only once, offset and limit stay fixed for
        // the lifetime of the returned LiveData.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TransHistory"}, false, new Callable<List<TransHistory>>() {
            @Override
            public List<TransHistory> call() throws Exception {
                // The false flag means the cursor is not copied into memory first, and null means
                // no cancellation signal is passed.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name because SELECT * gives no fixed order; a
                    // missing column throws instead of reading the wrong data.
                    final int _cursorIndexOfSrcLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "src_language");
                    final int _cursorIndexOfSrcText = CursorUtil.getColumnIndexOrThrow(_cursor, "src_text");
                    final int _cursorIndexOfTargetLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "target_language");
                    final int _cursorIndexOfTargetText = CursorUtil.getColumnIndexOrThrow(_cursor, "target_text");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfImgFile = CursorUtil.getColumnIndexOrThrow(_cursor, "img_cachefile");
                    final int _cursorIndexOfFavorate = CursorUtil.getColumnIndexOrThrow(_cursor, "favorate");
                    // Presizes the list to the row count; an empty table produces an empty list,
                    // not null.
                    final List<TransHistory> _result = new ArrayList<TransHistory>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TransHistory _item;
                        final String _tmpSrcLanguage;
                        _tmpSrcLanguage = _cursor.getString(_cursorIndexOfSrcLanguage);
                        final String _tmpSrcText;
                        _tmpSrcText = _cursor.getString(_cursorIndexOfSrcText);
                        final String _tmpTargetLanguage;
                        _tmpTargetLanguage = _cursor.getString(_cursorIndexOfTargetLanguage);
                        final String _tmpTargetText;
                        _tmpTargetText = _cursor.getString(_cursorIndexOfTargetText);
                        final Long _tmpTime;
                        // getLong cannot signal NULL, so isNull is checked first to keep a missing
                        // time as a null Long.
                        if (_cursor.isNull(_cursorIndexOfTime)) {
                            _tmpTime = null;
                        } else {
                            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        }
                        final String _tmpImgFile;
                        _tmpImgFile = _cursor.getString(_cursorIndexOfImgFile);
                        final int _tmpFavorate;
                        _tmpFavorate = _cursor.getInt(_cursorIndexOfFavorate);
                        // Constructor arguments follow the entity's field order; getString already
                        // returns null for NULL text columns.
                        _item = new TransHistory(_tmpSrcLanguage,_tmpSrcText,_tmpTargetLanguage,_tmpTargetText,_tmpTime,_tmpImgFile,_tmpFavorate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or mapping
                    // throws.
                    _cursor.close();
                }
            }

            // The statement can only be returned to the pool once the callable is garbage
            // collected, because every invalidation re-runs the same bound statement.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<TransHistory>> getAllFavorate(int offset, int limit) {
        // Only rows whose favorate is exactly 1 are listed; a row holding 0 or any other value is
        // left out. Paging works as in getAll.
        final String _sql = "SELECT * FROM TransHistory where favorate = 1 ORDER BY time DESC limit ?,?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, offset);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        return __db.getInvalidationTracker().createLiveData(new String[]{"TransHistory"}, false, new Callable<List<TransHistory>>() {
            @Override
            public List<TransHistory> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfSrcLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "src_language");
                    final int _cursorIndexOfSrcText = CursorUtil.getColumnIndexOrThrow(_cursor, "src_text");
                    final int _cursorIndexOfTargetLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "target_language");
                    final int _cursorIndexOfTargetText = CursorUtil.getColumnIndexOrThrow(_cursor, "target_text");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfImgFile = CursorUtil.getColumnIndexOrThrow(_cursor, "img_cachefile");
                    final int _cursorIndexOfFavorate = CursorUtil.getColumnIndexOrThrow(_cursor, "favorate");
                    // Same mapping as getAll, so the favourites list carries full entities,
                    // including the favorate column.
                    final List<TransHistory> _result = new ArrayList<TransHistory>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TransHistory _item;
                        final String _tmpSrcLanguage;
                        _tmpSrcLanguage = _cursor.getString(_cursorIndexOfSrcLanguage);
                        final String _tmpSrcText;
                        _tmpSrcText = _cursor.getString(_cursorIndexOfSrcText);
                        final String _tmpTargetLanguage;
                        _tmpTargetLanguage = _cursor.getString(_cursorIndexOfTargetLanguage);
                        final String _tmpTargetText;
                        _tmpTargetText = _cursor.getString(_cursorIndexOfTargetText);
                        final Long _tmpTime;
                        if (_cursor.isNull(_cursorIndexOfTime)) {
                            _tmpTime = null;
                        } else {
                            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        }
                        final String _tmpImgFile;
                        _tmpImgFile = _cursor.getString(_cursorIndexOfImgFile);
                        final int _tmpFavorate;
                        _tmpFavorate = _cursor.getInt(_cursorIndexOfFavorate);
                        _item = new TransHistory(_tmpSrcLanguage,_tmpSrcText,_tmpTargetLanguage,_tmpTargetText,_tmpTime,_tmpImgFile,_tmpFavorate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object find(String language_dst, String language_src,
            String text_src,
            Continuation<? super List<TransHistory>> continuation) {
        // Returns every matching row as a list, which is empty when nothing matches rather than
        // null.
        final String _sql = "SELECT * FROM TransHistory where src_text =? and src_language=? and target_language=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (language_dst == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, language_dst);
        }
        _argIndex = 2;
        if (language_src == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, language_src);
        }
        _argIndex = 3;
        if (text_src == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, text_src);
        }
        // The false flag skips the transaction because the query only reads. The statement is
        // released in the finally block after this single run, so each call acquires its own.
        return CoroutinesRoom.execute(__db, false, new Callable<List<TransHistory>>() {
            @Override
            public List<TransHistory> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfSrcLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "src_language");
                    final int _cursorIndexOfSrcText = CursorUtil.getColumnIndexOrThrow(_cursor, "src_text");
                    final int _cursorIndexOfTargetLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "target_language");
                    final int _cursorIndexOfTargetText = CursorUtil.getColumnIndexOrThrow(_cursor, "target_text");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfImgFile = CursorUtil.getColumnIndexOrThrow(_cursor, "img_cachefile");
                    final int _cursorIndexOfFavorate = CursorUtil.getColumnIndexOrThrow(_cursor, "favorate");
                    final List<TransHistory> _result = new ArrayList<TransHistory>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TransHistory _item;
                        final String _tmpSrcLanguage;
                        _tmpSrcLanguage = _cursor.getString(_cursorIndexOfSrcLanguage);
                        final String _tmpSrcText;
                        _tmpSrcText = _cursor.getString(_cursorIndexOfSrcText);
                        final String _tmpTargetLanguage;
                        _tmpTargetLanguage = _cursor.getString(_cursorIndexOfTargetLanguage);
                        final String _tmpTargetText;
                        _tmpTargetText = _cursor.getString(_cursorIndexOfTargetText);
                        final Long _tmpTime;
                        if (_cursor.isNull(_cursorIndexOfTime)) {
                            _tmpTime = null;
                        } else {
                            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        }
                        final String _tmpImgFile;
                        _tmpImgFile = _cursor.getString(_cursorIndexOfImgFile);
                        final int _tmpFavorate;
                        _tmpFavorate = _cursor.getInt(_cursorIndexOfFavorate);
                        _item = new TransHistory(_tmpSrcLanguage,_tmpSrcText,_tmpTargetLanguage,_tmpTargetText,_tmpTime,_tmpImgFile,_tmpFavorate);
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
    public Object isFavorate(String srcText, String srcLanguage,
            String DstLanguage,
            Continuation<? super Integer> continuation) {
        // SQLite table names are case-insensitive, so TRANSHISTORY is the same table as
        // TransHistory. Only the favorate column is selected, and its value is read as column 0.
        final String _sql = "SELECT favorate FROM TRANSHISTORY where src_language=? and src_text=? and target_language=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (srcLanguage == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, srcLanguage);
        }
        _argIndex = 2;
        if (srcText == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, srcText);
        }
        _argIndex = 3;
        if (DstLanguage == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, DstLanguage);
        }
        // Runs once without a transaction and returns a nullable Integer through the continuation.
        return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // When no row matches, moveToFirst fails and the result is null. A caller can
                    // therefore tell an unknown entry (null) apart from an existing entry that is
                    // not a favourite (0). If several rows matched, only the first would be read.
                    if(_cursor.moveToFirst()) {
                        final Integer _tmp;
                        // NULL in the favorate column also yields null here, so null does not by
                        // itself prove that no row exists.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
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
    public LiveData<Integer> getFavorate(String srcText, String srcLanguage,
            String DstLanguage) {
        // Same lookup as isFavorate, but observable: the value is recomputed whenever the tracked
        // table is invalidated.
        final String _sql = "SELECT favorate FROM TRANSHISTORY where src_language=? and src_text=? and target_language=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (srcLanguage == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, srcLanguage);
        }
        _argIndex = 2;
        if (srcText == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, srcText);
        }
        _argIndex = 3;
        if (DstLanguage == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, DstLanguage);
        }
        // The table name passed here is the one the tracker watches for this query; writes through
        // the other methods invalidate it and trigger a fresh read.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TRANSHISTORY"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // Gives the same null results as isFavorate: null when no row matches or when
                    // the stored value is NULL.
                    if(_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The bound statement lives as long as the callable, because every re-query reuses it,
            // and is returned to the pool only on garbage collection.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<TransHistory>> getAllLimit(int offset, int limit) {
        // Runs the same SQL and paging as getAll, so for equal offset and limit the two methods
        // emit the same lists.
        final String _sql = "SELECT * FROM TransHistory ORDER BY time DESC limit ?,?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, offset);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        // Each returned LiveData has its own bound statement and its own invalidation observer,
        // separate from any LiveData from getAll.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TransHistory"}, false, new Callable<List<TransHistory>>() {
            @Override
            public List<TransHistory> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfSrcLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "src_language");
                    final int _cursorIndexOfSrcText = CursorUtil.getColumnIndexOrThrow(_cursor, "src_text");
                    final int _cursorIndexOfTargetLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "target_language");
                    final int _cursorIndexOfTargetText = CursorUtil.getColumnIndexOrThrow(_cursor, "target_text");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfImgFile = CursorUtil.getColumnIndexOrThrow(_cursor, "img_cachefile");
                    final int _cursorIndexOfFavorate = CursorUtil.getColumnIndexOrThrow(_cursor, "favorate");
                    final List<TransHistory> _result = new ArrayList<TransHistory>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TransHistory _item;
                        final String _tmpSrcLanguage;
                        _tmpSrcLanguage = _cursor.getString(_cursorIndexOfSrcLanguage);
                        final String _tmpSrcText;
                        _tmpSrcText = _cursor.getString(_cursorIndexOfSrcText);
                        final String _tmpTargetLanguage;
                        _tmpTargetLanguage = _cursor.getString(_cursorIndexOfTargetLanguage);
                        final String _tmpTargetText;
                        _tmpTargetText = _cursor.getString(_cursorIndexOfTargetText);
                        final Long _tmpTime;
                        // The isNull check keeps a missing time as null rather than letting
                        // getLong turn it into a number.
                        if (_cursor.isNull(_cursorIndexOfTime)) {
                            _tmpTime = null;
                        } else {
                            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        }
                        final String _tmpImgFile;
                        _tmpImgFile = _cursor.getString(_cursorIndexOfImgFile);
                        final int _tmpFavorate;
                        _tmpFavorate = _cursor.getInt(_cursorIndexOfFavorate);
                        _item = new TransHistory(_tmpSrcLanguage,_tmpSrcText,_tmpTargetLanguage,_tmpTargetText,_tmpTime,_tmpImgFile,_tmpFavorate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed after each run; the statement must stay open for
                    // the next invalidation.
                    _cursor.close();
                }
            }

            // Releasing here, rather than after each query, keeps the arguments bound for every
            // later re-run of this LiveData.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
