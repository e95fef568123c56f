/*
 * Room-backed access to the TransHistory table, with suspending writes, suspending reads and
 * LiveData queries that recompute when the table changes. Rows are identified by the three columns
 * src_language, src_text and target_language, which the delete and update statements match on and
 * the lookup queries filter by. The constructor builds one insertion adapter, one deletion
 * adapter, one update adapter and one shared delete statement, and the write methods reuse them,
 * each inside beginTransaction, setTransactionSuccessful and endTransaction. Read methods acquire
 * a pooled RoomSQLiteQuery, bind it on the caller's thread, and convert the cursor row by row into
 * TransHistory objects. Suspending reads release their statement after one run, while LiveData
 * reads keep it for every recomputation.
 */
package app.data.history;

import android.database.Cursor;
import android.os.CancellationSignal;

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

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class TransHistoryDaoImpl implements TransHistoryDao {
    /**
     * Shared by every adapter, statement and callable in this class; all queries and transactions
     * go through this one database.
     */
    public final RoomDatabase __db;

    /**
     * Its statement lists eight columns. bind() must bind values 1 to 8 in exactly that column order.
     */
    public final EntityInsertionAdapter<TransHistory> __insertionAdapterOfTransHistory;

    /**
     * Matches a row by the three key columns only, so the other fields of the entity passed to
     * delete play no part.
     */
    public final EntityDeletionOrUpdateAdapter<TransHistory> __deletionAdapterOfTransHistory;

    /**
     * Rewrites all eight columns of the row whose key columns equal the entity's own key values.
     */
    public final EntityDeletionOrUpdateAdapter<TransHistory> __updateAdapterOfTransHistory;

    /**
     * One compiled DELETE by favorate value, shared across calls to countByType through acquire
     * and release rather than compiled each time.
     */
    public final SharedSQLiteStatement __preparedStmtOfDelete;

    public TransHistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // INSERT OR REPLACE means a new row that clashes with an existing one on a uniqueness
        // constraint removes that row and takes its place instead of aborting the insert.
        this.__insertionAdapterOfTransHistory = new EntityInsertionAdapter<TransHistory>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `TransHistory` (`src_language`,`src_text`,`target_language`,`target_text`,`time`,`img_cachefile`,`favorate`,`trans_type`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                    TransHistory value) {
                // Each nullable field is bound as SQL NULL when absent, so bindString and bindLong
                // are only ever given real values.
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
                // time is a nullable Long: a present value is unboxed and bound as an integer, an
                // absent one as NULL.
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
                // favorite and type come back as primitive ints, so they are always bound as
                // integers and have no NULL branch.
                stmt.bindLong(7, value.getFavorate());
                stmt.bindLong(8, value.getTransType());
            }
        };
        this.__deletionAdapterOfTransHistory = new EntityDeletionOrUpdateAdapter<TransHistory>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `TransHistory` WHERE `src_language` = ? AND `src_text` = ? AND `target_language` = ?";
            }

            // Binds 1 to 3 in the WHERE order. Because SQL's = is never true against NULL, an
            // entity with any null key field deletes nothing.
            @Override
            public void bind(SupportSQLiteStatement stmt,
                    TransHistory value) {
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
        // OR ABORT stops this statement if it breaks a constraint, and the error propagates out of
        // handle to the caller.
        this.__updateAdapterOfTransHistory = new EntityDeletionOrUpdateAdapter<TransHistory>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `TransHistory` SET `src_language` = ?,`src_text` = ?,`target_language` = ?,`target_text` = ?,`time` = ?,`img_cachefile` = ?,`favorate` = ?,`trans_type` = ? WHERE `src_language` = ? AND `src_text` = ? AND `target_language` = ?";
            }

            // Values 1 to 8 fill the SET list and 9 to 11 the WHERE clause. Both come from the
            // same entity, so the row matched is the one already holding the entity's key, and the
            // key columns are written back with the values they already had.
            @Override
            public void bind(SupportSQLiteStatement stmt,
                    TransHistory value) {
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
                stmt.bindLong(8, value.getTransType());
                // The WHERE key repeats the first three bindings; a null here matches no row, so
                // the update then affects 0 rows.
                if (value.getSrcLanguage() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getSrcLanguage());
                }
                if (value.getSrcText() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getSrcText());
                }
                if (value.getTargetLanguage() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getTargetLanguage());
                }
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // In SQLite == compares like =; the single placeholder takes the favorate value
                // bound in countByType.
                final String _query = "DELETE FROM TransHistory where favorate == ?";
                return _query;
            }
        };
    }

    @Override
    public Object insert(TransHistory transHistory,
            Continuation<? super Long> continuation) {
        // The true flag tells Room this callable runs a write inside a transaction.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // beginTransaction, setTransactionSuccessful and endTransaction wrap the write in
                // that order. The success mark is reached only when nothing before it threw, and
                // endTransaction runs on every path.
                __db.beginTransaction();
                try {
                    // The adapter acquires its cached statement, binds the entity, inserts and
                    // hands the statement back even on failure; an error is rethrown, so
                    // setTransactionSuccessful is never reached.
                    final long _result = __insertionAdapterOfTransHistory.insertAndReturnId(transHistory);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object find(String srcLanguage, String srcText, String targetLanguage,
            Continuation<? super List<TransHistory>> continuation) {
        final String _sql = "SELECT * FROM TransHistory where src_text =? and src_language=? and target_language=?";
        // Acquired from Room's statement pool with room for three arguments; the finally block in
        // call hands it back after one run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // Placeholders follow the SQL text, not the parameter list: srcText goes to 1 and
        // srcLanguage to 2. Reordering only the SQL or only these bindings would cross the two
        // values.
        int _argIndex = 1;
        if (srcText == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, srcText);
        }
        _argIndex = 2;
        if (srcLanguage == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, srcLanguage);
        }
        _argIndex = 3;
        if (targetLanguage == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, targetLanguage);
        }

        // Reads open no transaction; the CancellationSignal ends the query if the coroutine is
        // cancelled.
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<List<TransHistory>>() {
            @Override
            public List<TransHistory> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Looked up by name so the SELECT * column order is irrelevant; a renamed
                    // column makes this throw before any row is read.
                    final int _cursorIndexOfSrcLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "src_language");
                    final int _cursorIndexOfSrcText = CursorUtil.getColumnIndexOrThrow(_cursor, "src_text");
                    final int _cursorIndexOfTargetLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "target_language");
                    final int _cursorIndexOfTargetText = CursorUtil.getColumnIndexOrThrow(_cursor, "target_text");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfImgFile = CursorUtil.getColumnIndexOrThrow(_cursor, "img_cachefile");
                    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorate");
                    final int _cursorIndexOfTransType = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_type");
                    // Presized from the cursor's row count; no matching row gives an empty list.
                    final List<TransHistory> _result = new ArrayList<TransHistory>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TransHistory _item;
                        final String _tmpSrcLanguage;
                        if (_cursor.isNull(_cursorIndexOfSrcLanguage)) {
                            _tmpSrcLanguage = null;
                        } else {
                            _tmpSrcLanguage = _cursor.getString(_cursorIndexOfSrcLanguage);
                        }
                        final String _tmpSrcText;
                        if (_cursor.isNull(_cursorIndexOfSrcText)) {
                            _tmpSrcText = null;
                        } else {
                            _tmpSrcText = _cursor.getString(_cursorIndexOfSrcText);
                        }
                        final String _tmpTargetLanguage;
                        if (_cursor.isNull(_cursorIndexOfTargetLanguage)) {
                            _tmpTargetLanguage = null;
                        } else {
                            _tmpTargetLanguage = _cursor.getString(_cursorIndexOfTargetLanguage);
                        }
                        final String _tmpTargetText;
                        if (_cursor.isNull(_cursorIndexOfTargetText)) {
                            _tmpTargetText = null;
                        } else {
                            _tmpTargetText = _cursor.getString(_cursorIndexOfTargetText);
                        }
                        // A NULL time stays null in the Long field rather than being read as a
                        // number.
                        final Long _tmpTime;
                        if (_cursor.isNull(_cursorIndexOfTime)) {
                            _tmpTime = null;
                        } else {
                            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        }
                        final String _tmpImgFile;
                        if (_cursor.isNull(_cursorIndexOfImgFile)) {
                            _tmpImgFile = null;
                        } else {
                            _tmpImgFile = _cursor.getString(_cursorIndexOfImgFile);
                        }
                        // favorate and trans_type are read with getInt and no null check, unlike
                        // the other six columns.
                        final int _tmpFavorite;
                        _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
                        final int _tmpTransType;
                        _tmpTransType = _cursor.getInt(_cursorIndexOfTransType);
                        // Constructor argument order matches the eight columns named in the insert
                        // statement.
                        _item = new TransHistory(_tmpSrcLanguage,_tmpSrcText,_tmpTargetLanguage,_tmpTargetText,_tmpTime,_tmpImgFile,_tmpFavorite,_tmpTransType);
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
    public LiveData<List<TransHistory>> observePage(int offset, int limit) {
        final String _sql = "SELECT * FROM TransHistory where favorate = 1 ORDER BY time DESC limit ?,?";
        // Two arguments: the LIMIT offset and then the row count.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, offset);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);

        // call() closes only the cursor, so the bound statement survives for later calls.
        // _statement.release() is left to finalize.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TransHistory"}, false, new Callable<List<TransHistory>>() {
            @Override
            public List<TransHistory> call() throws Exception {
                // The same bound statement runs again on every recomputation, so offset and limit
                // stay fixed for the lifetime of this LiveData.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfSrcLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "src_language");
                    final int _cursorIndexOfSrcText = CursorUtil.getColumnIndexOrThrow(_cursor, "src_text");
                    final int _cursorIndexOfTargetLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "target_language");
                    final int _cursorIndexOfTargetText = CursorUtil.getColumnIndexOrThrow(_cursor, "target_text");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfImgFile = CursorUtil.getColumnIndexOrThrow(_cursor, "img_cachefile");
                    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorate");
                    final int _cursorIndexOfTransType = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_type");
                    final List<TransHistory> _result = new ArrayList<TransHistory>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TransHistory _item;
                        final String _tmpSrcLanguage;
                        if (_cursor.isNull(_cursorIndexOfSrcLanguage)) {
                            _tmpSrcLanguage = null;
                        } else {
                            _tmpSrcLanguage = _cursor.getString(_cursorIndexOfSrcLanguage);
                        }
                        final String _tmpSrcText;
                        if (_cursor.isNull(_cursorIndexOfSrcText)) {
                            _tmpSrcText = null;
                        } else {
                            _tmpSrcText = _cursor.getString(_cursorIndexOfSrcText);
                        }
                        final String _tmpTargetLanguage;
                        if (_cursor.isNull(_cursorIndexOfTargetLanguage)) {
                            _tmpTargetLanguage = null;
                        } else {
                            _tmpTargetLanguage = _cursor.getString(_cursorIndexOfTargetLanguage);
                        }
                        final String _tmpTargetText;
                        if (_cursor.isNull(_cursorIndexOfTargetText)) {
                            _tmpTargetText = null;
                        } else {
                            _tmpTargetText = _cursor.getString(_cursorIndexOfTargetText);
                        }
                        final Long _tmpTime;
                        if (_cursor.isNull(_cursorIndexOfTime)) {
                            _tmpTime = null;
                        } else {
                            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        }
                        final String _tmpImgFile;
                        if (_cursor.isNull(_cursorIndexOfImgFile)) {
                            _tmpImgFile = null;
                        } else {
                            _tmpImgFile = _cursor.getString(_cursorIndexOfImgFile);
                        }
                        final int _tmpFavorite;
                        _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
                        final int _tmpTransType;
                        _tmpTransType = _cursor.getInt(_cursorIndexOfTransType);
                        _item = new TransHistory(_tmpSrcLanguage,_tmpSrcText,_tmpTargetLanguage,_tmpTargetText,_tmpTime,_tmpImgFile,_tmpFavorite,_tmpTransType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object countByType(int favorite, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Bound before beginTransaction, outside the try. The hand-back sits in the finally, so
                // unlike in insert it runs even when the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
                int _argIndex = 1;
                // favorite fills the statement's only placeholder; the value stays bound until the
                // statement is handed back.
                _stmt.bindLong(_argIndex, favorite);
                __db.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of rows the DELETE changed, boxed
                    // into the Integer result.
                    final Integer _result = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                    // hand the cached statement back to the prepared statement holder
                    __preparedStmtOfDelete.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object countMatches(String srcLanguage, String srcText, String targetLanguage,
            Continuation<? super Integer> continuation) {
        // Placeholder order here is src_language, src_text, target_language, unlike in find, and
        // the bindings below follow this order.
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
        if (targetLanguage == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, targetLanguage);
        }

        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // moveToFirst is false on an empty result, which is how a missing row becomes
                    // null rather than 0.
                    if(_cursor.moveToFirst()) {
                        final Integer _tmp;
                        // Column 0 is the only selected column, favorate; a stored NULL there also
                        // gives null.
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
    public LiveData<List<TransHistory>> observeByType(int offset, int limit) {
        final String _sql = "SELECT * FROM TransHistory ORDER BY time DESC limit ?,?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, offset);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);

        return __db.getInvalidationTracker().createLiveData(new String[]{"TransHistory"}, false, new Callable<List<TransHistory>>() {
            @Override
            public List<TransHistory> call() throws Exception {
                // Reuses the statement bound in observeByType, so each recomputation reads the
                // same page window.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfSrcLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "src_language");
                    final int _cursorIndexOfSrcText = CursorUtil.getColumnIndexOrThrow(_cursor, "src_text");
                    final int _cursorIndexOfTargetLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "target_language");
                    final int _cursorIndexOfTargetText = CursorUtil.getColumnIndexOrThrow(_cursor, "target_text");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfImgFile = CursorUtil.getColumnIndexOrThrow(_cursor, "img_cachefile");
                    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorate");
                    final int _cursorIndexOfTransType = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_type");
                    final List<TransHistory> _result = new ArrayList<TransHistory>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TransHistory _item;
                        final String _tmpSrcLanguage;
                        if (_cursor.isNull(_cursorIndexOfSrcLanguage)) {
                            _tmpSrcLanguage = null;
                        } else {
                            _tmpSrcLanguage = _cursor.getString(_cursorIndexOfSrcLanguage);
                        }
                        final String _tmpSrcText;
                        if (_cursor.isNull(_cursorIndexOfSrcText)) {
                            _tmpSrcText = null;
                        } else {
                            _tmpSrcText = _cursor.getString(_cursorIndexOfSrcText);
                        }
                        final String _tmpTargetLanguage;
                        if (_cursor.isNull(_cursorIndexOfTargetLanguage)) {
                            _tmpTargetLanguage = null;
                        } else {
                            _tmpTargetLanguage = _cursor.getString(_cursorIndexOfTargetLanguage);
                        }
                        final String _tmpTargetText;
                        if (_cursor.isNull(_cursorIndexOfTargetText)) {
                            _tmpTargetText = null;
                        } else {
                            _tmpTargetText = _cursor.getString(_cursorIndexOfTargetText);
                        }
                        final Long _tmpTime;
                        if (_cursor.isNull(_cursorIndexOfTime)) {
                            _tmpTime = null;
                        } else {
                            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        }
                        final String _tmpImgFile;
                        if (_cursor.isNull(_cursorIndexOfImgFile)) {
                            _tmpImgFile = null;
                        } else {
                            _tmpImgFile = _cursor.getString(_cursorIndexOfImgFile);
                        }
                        final int _tmpFavorite;
                        _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
                        final int _tmpTransType;
                        _tmpTransType = _cursor.getInt(_cursorIndexOfTransType);
                        _item = new TransHistory(_tmpSrcLanguage,_tmpSrcText,_tmpTargetLanguage,_tmpTargetText,_tmpTime,_tmpImgFile,_tmpFavorite,_tmpTransType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object findByType(int favorite, Continuation<? super List<TransHistory>> continuation) {
        final String _sql = "SELECT * FROM TRANSHISTORY where favorate == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, favorite);

        // The statement is used once, then released in the finally block below.
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<List<TransHistory>>() {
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
                    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorate");
                    final int _cursorIndexOfTransType = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_type");
                    final List<TransHistory> _result = new ArrayList<TransHistory>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TransHistory _item;
                        final String _tmpSrcLanguage;
                        if (_cursor.isNull(_cursorIndexOfSrcLanguage)) {
                            _tmpSrcLanguage = null;
                        } else {
                            _tmpSrcLanguage = _cursor.getString(_cursorIndexOfSrcLanguage);
                        }
                        final String _tmpSrcText;
                        if (_cursor.isNull(_cursorIndexOfSrcText)) {
                            _tmpSrcText = null;
                        } else {
                            _tmpSrcText = _cursor.getString(_cursorIndexOfSrcText);
                        }
                        final String _tmpTargetLanguage;
                        if (_cursor.isNull(_cursorIndexOfTargetLanguage)) {
                            _tmpTargetLanguage = null;
                        } else {
                            _tmpTargetLanguage = _cursor.getString(_cursorIndexOfTargetLanguage);
                        }
                        final String _tmpTargetText;
                        if (_cursor.isNull(_cursorIndexOfTargetText)) {
                            _tmpTargetText = null;
                        } else {
                            _tmpTargetText = _cursor.getString(_cursorIndexOfTargetText);
                        }
                        final Long _tmpTime;
                        if (_cursor.isNull(_cursorIndexOfTime)) {
                            _tmpTime = null;
                        } else {
                            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        }
                        final String _tmpImgFile;
                        if (_cursor.isNull(_cursorIndexOfImgFile)) {
                            _tmpImgFile = null;
                        } else {
                            _tmpImgFile = _cursor.getString(_cursorIndexOfImgFile);
                        }
                        final int _tmpFavorite;
                        _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
                        final int _tmpTransType;
                        _tmpTransType = _cursor.getInt(_cursorIndexOfTransType);
                        _item = new TransHistory(_tmpSrcLanguage,_tmpSrcText,_tmpTargetLanguage,_tmpTargetText,_tmpTime,_tmpImgFile,_tmpFavorite,_tmpTransType);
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
    public LiveData<Integer> observeCount(String srcLanguage, String srcText, String targetLanguage) {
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
        if (targetLanguage == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, targetLanguage);
        }

        return __db.getInvalidationTracker().createLiveData(new String[]{"TRANSHISTORY"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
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

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object delete(TransHistory transHistory, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same transaction order as insert: success only after the delete returned, end
                // always.
                __db.beginTransaction();
                try {
                    __deletionAdapterOfTransHistory.handle(transHistory);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(TransHistory transHistory, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    int _total = 0;
                    // handle returns the affected row count, which is added to the total before
                    // the transaction is marked successful.
                    _total +=__updateAdapterOfTransHistory.handle(transHistory);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
}
