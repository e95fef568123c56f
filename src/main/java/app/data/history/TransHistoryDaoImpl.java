package app.data.history;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.room.coroutines.g_2;
import app.room.coroutines.j_2;
import app.room.coroutines.k_2;
import app.room.coroutines.r;
import app.room.coroutines.v;

import f.y.a.f_2;

import i.l_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO over the TransHistory table. Delete and update find a row by src_language, src_text and
 * target_language together, so those three columns act as its key.
 */
@SuppressWarnings("unchecked")
public final class TransHistoryDaoImpl implements TransHistoryDao {
    public final RoomDatabase __db;

    /**
     * Its statement lists eight columns. e() must bind values 1 to 8 in exactly that column order.
     */
    public final k_2<TransHistory> __insertionAdapterOfTransHistory;

    public final j_2<TransHistory> __deletionAdapterOfTransHistory;

    /**
     * The update and deletion adapters share a type but differ in SQL and in parameter count: 11
     * versus 3.
     */
    public final j_2<TransHistory> __updateAdapterOfTransHistory;

    /**
     * Holds the one-parameter DELETE that countByType runs.
     */
    public final v __preparedStmtOfDelete;

    public TransHistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTransHistory = new k_2<TransHistory>(__db) {
            @Override
            public String c() {
                // INSERT OR REPLACE deletes a row that conflicts on a unique key and then writes
                // the new one, so inserting an existing key overwrites that row.
                return "INSERT OR REPLACE INTO `TransHistory` (`src_language`,`src_text`,`target_language`,`target_text`,`time`,`img_cachefile`,`favorate`,`trans_type`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(f_2 stmt,
                    TransHistory value) {
                // A null field binds SQL NULL. Only the string fields and time are checked for
                // null.
                if (value.srcLanguage == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.srcLanguage);
                }
                if (value.srcText == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.srcText);
                }
                if (value.targetLanguage == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.targetLanguage);
                }
                if (value.targetText == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.targetText);
                }
                if (value.time == null) {
                    stmt.bindNull(5);
                } else {
                    // time is bound as a long; a null time stays NULL in the table.
                    stmt.bindLong(5, value.time);
                }
                if (value.imgFile == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.imgFile);
                }
                // favorite and transType are bound without a null check, unlike the fields above.
                stmt.bindLong(7, value.favorite);
                stmt.bindLong(8, value.transType);
            }
        };
        this.__deletionAdapterOfTransHistory = new j_2<TransHistory>(__db) {
            @Override
            public String c() {
                // The match uses "=", so a null key field binds NULL and nothing is deleted,
                // because NULL = NULL is never true in SQL.
                return "DELETE FROM `TransHistory` WHERE `src_language` = ? AND `src_text` = ? AND `target_language` = ?";
            }

            @Override
            public void e(f_2 stmt,
                    TransHistory value) {
                if (value.srcLanguage == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.srcLanguage);
                }
                if (value.srcText == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.srcText);
                }
                if (value.targetLanguage == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.targetLanguage);
                }
            }
        };
        this.__updateAdapterOfTransHistory = new j_2<TransHistory>(__db) {
            @Override
            public String c() {
                // UPDATE OR ABORT: a constraint violation aborts this statement and undoes its
                // changes. Parameters 1 to 8 are the new values; 9 to 11 locate the row.
                return "UPDATE OR ABORT `TransHistory` SET `src_language` = ?,`src_text` = ?,`target_language` = ?,`target_text` = ?,`time` = ?,`img_cachefile` = ?,`favorate` = ?,`trans_type` = ? WHERE `src_language` = ? AND `src_text` = ? AND `target_language` = ?";
            }

            @Override
            public void e(f_2 stmt,
                    TransHistory value) {
                if (value.srcLanguage == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.srcLanguage);
                }
                if (value.srcText == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.srcText);
                }
                if (value.targetLanguage == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.targetLanguage);
                }
                if (value.targetText == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.targetText);
                }
                if (value.time == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.time);
                }
                if (value.imgFile == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.imgFile);
                }
                stmt.bindLong(7, value.favorite);
                stmt.bindLong(8, value.transType);
                // The locating values come from the same object as 1 to 3, so the key columns are
                // rewritten to their own values. An update cannot move a row to a new key.
                if (value.srcLanguage == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.srcLanguage);
                }
                if (value.srcText == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.srcText);
                }
                if (value.targetLanguage == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.targetLanguage);
                }
            }
        };
        // "==" in SQLite means the same as "=".
        this.__preparedStmtOfDelete = new v(__db) {
            @Override
            public String c() {
                final String _query = "DELETE FROM TransHistory where favorate == ?";
                return _query;
            }
        };
    }

    /**
     * Writes one row, replacing any row with the same key, and returns the row id that
     * executeInsert reports.
     */
    @Override
    public Object insert(TransHistory transHistory,
            i.p.c<? super Long> continuation) {
        return g_2.b(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // __db.c(), __db.r() and __db.f() wrap the write in that order. r() is reached
                // only when nothing before it threw, and f() runs on every path.
                __db.c();
                try {
                    final f_2 _stmt = __insertionAdapterOfTransHistory.a();
                    final long _result;
                    try {
                        // On failure _stmt goes to d() and the error is rethrown. The release
                        // below is then skipped and __db.r() is never reached.
                        __insertionAdapterOfTransHistory.e(_stmt, transHistory);
                        _result = _stmt.executeInsert();
                    } catch (Throwable _error) {
                        __insertionAdapterOfTransHistory.d(_stmt);
                        throw _error;
                    }
                    // hand the cached statement back to the adapter
                    if (_stmt == __insertionAdapterOfTransHistory.c) {
                        __insertionAdapterOfTransHistory.a.set(false);
                    }
                    // Reached only after a successful insert and after the statement was handed
                    // back.
                    __db.r();
                    return _result;
                } finally {
                    __db.f();
                }
            }
        }, continuation);
    }

    /**
     * Binds in the query's own order (text, source, target). A null argument binds NULL, which "="
     * never matches, so the result is an empty list.
     */
    @Override
    public Object find(String srcText, String srcLanguage, String targetLanguage,
            i.p.c<? super List<TransHistory>> continuation) {
        final String _sql = "SELECT * FROM TransHistory where src_text =? and src_language=? and target_language=?";
        final r _statement = r.d(_sql, 3);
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

        return g_2.a(__db, false, new CancellationSignal(), new Callable<List<TransHistory>>() {
            @Override
            public List<TransHistory> call() throws Exception {
                final Cursor _cursor = ComponentActivity.c.M0(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfSrcLanguage = ComponentActivity.c.Y(_cursor, "src_language");
                    final int _cursorIndexOfSrcText = ComponentActivity.c.Y(_cursor, "src_text");
                    final int _cursorIndexOfTargetLanguage = ComponentActivity.c.Y(_cursor, "target_language");
                    final int _cursorIndexOfTargetText = ComponentActivity.c.Y(_cursor, "target_text");
                    final int _cursorIndexOfTime = ComponentActivity.c.Y(_cursor, "time");
                    final int _cursorIndexOfImgFile = ComponentActivity.c.Y(_cursor, "img_cachefile");
                    final int _cursorIndexOfFavorite = ComponentActivity.c.Y(_cursor, "favorate");
                    final int _cursorIndexOfTransType = ComponentActivity.c.Y(_cursor, "trans_type");
                    // Zero rows give an empty list, never null.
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
                        // A NULL time stays a null Long, not 0.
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
                        // favorate and trans_type are read with getInt, without the null check the
                        // other columns get.
                        final int _tmpFavorite;
                        _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite);
                        final int _tmpTransType;
                        _tmpTransType = _cursor.getInt(_cursorIndexOfTransType);
                        // The constructor arguments follow the same column order as the insert
                        // statement.
                        _item = new TransHistory(_tmpSrcLanguage,_tmpSrcText,_tmpTargetLanguage,_tmpTargetText,_tmpTime,_tmpImgFile,_tmpFavorite,_tmpTransType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.f();
                }
            }
        }, continuation);
    }

    /**
     * Returns only rows with favorate = 1, newest time first; SQLite sorts NULL times last in DESC
     * order. "limit ?,?" is offset then count, so offset 0 with limit 20 gives the 20 newest.
     */
    @Override
    public LiveData<List<TransHistory>> observePage(int offset, int limit) {
        final String _sql = "SELECT * FROM TransHistory where favorate = 1 ORDER BY time DESC limit ?,?";
        final r _statement = r.d(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, offset);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);

        // call() closes only the cursor, so the bound statement survives for later calls.
        // _statement.f() is left to finalize.
        return __db.e.b(new String[]{"TransHistory"}, false, new Callable<List<TransHistory>>() {
            @Override
            public List<TransHistory> call() throws Exception {
                final Cursor _cursor = ComponentActivity.c.M0(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfSrcLanguage = ComponentActivity.c.Y(_cursor, "src_language");
                    final int _cursorIndexOfSrcText = ComponentActivity.c.Y(_cursor, "src_text");
                    final int _cursorIndexOfTargetLanguage = ComponentActivity.c.Y(_cursor, "target_language");
                    final int _cursorIndexOfTargetText = ComponentActivity.c.Y(_cursor, "target_text");
                    final int _cursorIndexOfTime = ComponentActivity.c.Y(_cursor, "time");
                    final int _cursorIndexOfImgFile = ComponentActivity.c.Y(_cursor, "img_cachefile");
                    final int _cursorIndexOfFavorite = ComponentActivity.c.Y(_cursor, "favorate");
                    final int _cursorIndexOfTransType = ComponentActivity.c.Y(_cursor, "trans_type");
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

            // Runs only when the Callable is garbage collected, so when the statement is released
            // is not fixed.
            @Override
            public void finalize() {
                _statement.f();
            }
        });
    }

    /**
     * This deletes rather than counts. It removes every row whose favorate equals favorite and
     * returns how many rows were removed.
     */
    @Override
    public Object countByType(int favorite, i.p.c<? super Integer> continuation) {
        return g_2.b(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Bound before __db.c(), outside the try. The hand-back sits in the finally, so
                // unlike in insert it runs even when the delete throws.
                final f_2 _stmt = __preparedStmtOfDelete.a();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, favorite);
                __db.c();
                try {
                    // executeUpdateDelete gives the number of affected rows, which is 0 when no
                    // row had that favorate.
                    final Integer _result = _stmt.executeUpdateDelete();
                    __db.r();
                    return _result;
                } finally {
                    __db.f();
                    // hand the cached statement back to the prepared statement holder
                    if (_stmt == __preparedStmtOfDelete.c) {
                        __preparedStmtOfDelete.a.set(false);
                    }
                }
            }
        }, continuation);
    }

    /**
     * Returns the favorate of the first matching row, or null when no row matches or that value is
     * NULL. It does not count rows.
     */
    @Override
    public Object countMatches(String srcText, String srcLanguage, String targetLanguage,
            i.p.c<? super Integer> continuation) {
        final String _sql = "SELECT favorate FROM TRANSHISTORY where src_language=? and src_text=? and target_language=?";
        final r _statement = r.d(_sql, 3);
        int _argIndex = 1;
        // srcLanguage is placeholder 1 and srcText placeholder 2. This follows the SQL, not the
        // parameter list.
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

        return g_2.a(__db, false, new CancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = ComponentActivity.c.M0(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // Only the first row is read; any further matches are ignored.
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
                    _statement.f();
                }
            }
        }, continuation);
    }

    /**
     * Like observePage but without the favorate filter: all rows, newest first, paged by offset
     * then count.
     */
    @Override
    public LiveData<List<TransHistory>> observeByType(int offset, int limit) {
        final String _sql = "SELECT * FROM TransHistory ORDER BY time DESC limit ?,?";
        final r _statement = r.d(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, offset);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);

        return __db.e.b(new String[]{"TransHistory"}, false, new Callable<List<TransHistory>>() {
            @Override
            public List<TransHistory> call() throws Exception {
                final Cursor _cursor = ComponentActivity.c.M0(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfSrcLanguage = ComponentActivity.c.Y(_cursor, "src_language");
                    final int _cursorIndexOfSrcText = ComponentActivity.c.Y(_cursor, "src_text");
                    final int _cursorIndexOfTargetLanguage = ComponentActivity.c.Y(_cursor, "target_language");
                    final int _cursorIndexOfTargetText = ComponentActivity.c.Y(_cursor, "target_text");
                    final int _cursorIndexOfTime = ComponentActivity.c.Y(_cursor, "time");
                    final int _cursorIndexOfImgFile = ComponentActivity.c.Y(_cursor, "img_cachefile");
                    final int _cursorIndexOfFavorite = ComponentActivity.c.Y(_cursor, "favorate");
                    final int _cursorIndexOfTransType = ComponentActivity.c.Y(_cursor, "trans_type");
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
                _statement.f();
            }
        });
    }

    /**
     * Returns every row whose favorate equals favorite, with no declared order. No match gives an
     * empty list.
     */
    @Override
    public Object findByType(int favorite, i.p.c<? super List<TransHistory>> continuation) {
        final String _sql = "SELECT * FROM TRANSHISTORY where favorate == ?";
        final r _statement = r.d(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, favorite);

        return g_2.a(__db, false, new CancellationSignal(), new Callable<List<TransHistory>>() {
            @Override
            public List<TransHistory> call() throws Exception {
                final Cursor _cursor = ComponentActivity.c.M0(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfSrcLanguage = ComponentActivity.c.Y(_cursor, "src_language");
                    final int _cursorIndexOfSrcText = ComponentActivity.c.Y(_cursor, "src_text");
                    final int _cursorIndexOfTargetLanguage = ComponentActivity.c.Y(_cursor, "target_language");
                    final int _cursorIndexOfTargetText = ComponentActivity.c.Y(_cursor, "target_text");
                    final int _cursorIndexOfTime = ComponentActivity.c.Y(_cursor, "time");
                    final int _cursorIndexOfImgFile = ComponentActivity.c.Y(_cursor, "img_cachefile");
                    final int _cursorIndexOfFavorite = ComponentActivity.c.Y(_cursor, "favorate");
                    final int _cursorIndexOfTransType = ComponentActivity.c.Y(_cursor, "trans_type");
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
                    _statement.f();
                }
            }
        }, continuation);
    }

    /**
     * The live form of countMatches: it emits the favorate of the first matching row, or null. The
     * bind order again follows the SQL.
     */
    @Override
    public LiveData<Integer> observeCount(String srcText, String srcLanguage, String targetLanguage) {
        final String _sql = "SELECT favorate FROM TRANSHISTORY where src_language=? and src_text=? and target_language=?";
        final r _statement = r.d(_sql, 3);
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

        // SQLite treats table names case-insensitively, so the upper-case name refers to the same
        // TransHistory table.
        return __db.e.b(new String[]{"TRANSHISTORY"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = ComponentActivity.c.M0(__db, _statement, false, null);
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
                _statement.f();
            }
        });
    }

    /**
     * Passes transHistory to the deletion adapter, whose statement uses only src_language,
     * src_text and target_language. The other fields play no part, and null key fields delete
     * nothing.
     */
    @Override
    public Object delete(TransHistory transHistory, i.p.c<? super l_2> continuation) {
        return g_2.b(__db, true, new Callable<l_2>() {
            @Override
            public l_2 call() throws Exception {
                // Same c(), r(), f() order as insert: r() only after the delete returned, f()
                // always.
                __db.c();
                try {
                    __deletionAdapterOfTransHistory.f(transHistory);
                    __db.r();
                    return l_2.a;
                } finally {
                    __db.f();
                }
            }
        }, continuation);
    }

    /**
     * The WHERE clause takes the object's own key values. If those fields were changed, a
     * different row is selected, or none at all.
     */
    @Override
    public Object update(TransHistory transHistory, i.p.c<? super Integer> continuation) {
        return g_2.b(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                __db.c();
                try {
                    int _total = 0;
                    // _total starts at 0 and takes a single result, because only one object is
                    // passed.
                    _total +=__updateAdapterOfTransHistory.f(transHistory);
                    __db.r();
                    return _total;
                } finally {
                    __db.f();
                }
            }
        }, continuation);
    }
}
