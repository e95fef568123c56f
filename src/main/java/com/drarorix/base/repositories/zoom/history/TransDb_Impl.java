package com.drarorix.base.repositories.zoom.history;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.room.RoomDatabase;

import app.data.history.TransHistoryDao;
import app.data.history.TransHistoryDaoImpl;

import app.room.coroutines.h_2;
import app.room.coroutines.o_2;
import app.room.coroutines.q;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds one table, TransHistory. The CREATE statement in a and the expected columns in g must stay
 * in step.
 */
public final class TransDb_Impl extends TransDb {
    public volatile TransHistoryDao _transHistoryDao;

    @Override
    public f.y.a.c e(h_2 configuration) {
        final q _openCallback = new q(configuration, new q.a(2) {
            @Override
            public void a(f.y.a.b db) {
                // The key is the triple of src_language, src_text and target_language, so a
                // repeated text in the same language pair maps to one row. target_text, time and
                // img_cachefile may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TransHistory` (`src_language` TEXT NOT NULL, `src_text` TEXT NOT NULL, `target_language` TEXT NOT NULL, `target_text` TEXT, `time` INTEGER, `img_cachefile` TEXT, `favorate` INTEGER NOT NULL, `trans_type` INTEGER NOT NULL, PRIMARY KEY(`src_language`, `src_text`, `target_language`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 keeps a single hash row. The value must equal the first string passed
                // to q below.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '37a1db2d7c959cd1296098e73da72f0f')");
            }

            @Override
            public void b(f.y.a.b db) {
                // Drops the only table, then walks the callback list.
                db.execSQL("DROP TABLE IF EXISTS `TransHistory`");
                List<RoomDatabase.b> _callbacks = TransDb_Impl.this.g_4;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        // a null callback fails here
                        if (TransDb_Impl.this.g_4.get(_i) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void c(f.y.a.b db) {
                List<RoomDatabase.b> _callbacks = TransDb_Impl.this.g_4;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        // a null callback fails here
                        if (TransDb_Impl.this.g_4.get(_i) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void d(f.y.a.b db) {
                // a_4 is assigned before m(db) is called and before the callbacks are walked.
                TransDb_Impl.this.a_4 = db;
                TransDb_Impl.this.m(db);
                List<RoomDatabase.b> _callbacks = TransDb_Impl.this.g_4;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        // a null callback fails here
                        if (TransDb_Impl.this.g_4.get(_i) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void e(f.y.a.b db) {
            }

            @Override
            public void f(f.y.a.b db) {
                ComponentActivity.c.P(db);
            }

            @Override
            public q.b g(f.y.a.b db) {
                final HashMap<String, f.w.z.b.a> _columnsTransHistory = new HashMap<String, f.w.z.b.a>(8);
                // Key positions 1, 2 and 3 follow the PRIMARY KEY column order in a. Columns
                // outside the key use 0.
                _columnsTransHistory.put("src_language", new f.w.z.b.a("src_language", "TEXT", true, 1, null, 1));
                _columnsTransHistory.put("src_text", new f.w.z.b.a("src_text", "TEXT", true, 2, null, 1));
                _columnsTransHistory.put("target_language", new f.w.z.b.a("target_language", "TEXT", true, 3, null, 1));
                // false here matches the missing NOT NULL on this column and on time and
                // img_cachefile.
                _columnsTransHistory.put("target_text", new f.w.z.b.a("target_text", "TEXT", false, 0, null, 1));
                _columnsTransHistory.put("time", new f.w.z.b.a("time", "INTEGER", false, 0, null, 1));
                _columnsTransHistory.put("img_cachefile", new f.w.z.b.a("img_cachefile", "TEXT", false, 0, null, 1));
                _columnsTransHistory.put("favorate", new f.w.z.b.a("favorate", "INTEGER", true, 0, null, 1));
                _columnsTransHistory.put("trans_type", new f.w.z.b.a("trans_type", "INTEGER", true, 0, null, 1));
                final HashSet<f.w.z.b.b_2> _foreignKeysTransHistory = new HashSet<f.w.z.b.b_2>(0);
                final HashSet<f.w.z.b.d> _indicesTransHistory = new HashSet<f.w.z.b.d>(0);
                final f.w.z.b _infoTransHistory = new f.w.z.b("TransHistory", _columnsTransHistory, _foreignKeysTransHistory, _indicesTransHistory);
                final f.w.z.b _existingTransHistory = f.w.z.b.a(db, "TransHistory");
                // On a mismatch, the message names the table and entity class and shows both
                // schemas.
                if (!_infoTransHistory.equals(_existingTransHistory)) {
                    return new q.b(false, "TransHistory(com.drarorix.base.repositories.zoom.history.TransHistory).\n"
                            + " Expected:\n" + _infoTransHistory + "\n"
                            + " Found:\n" + _existingTransHistory);
                }
                return new q.b(true, null);
            }
        }, "37a1db2d7c959cd1296098e73da72f0f", "0e6533a7c45a1cf635ff2ca56eb45baa");
        final Context _context = configuration.b;
        final String _name = configuration.c;
        // A null context fails here with IllegalArgumentException before any database object is
        // made.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final f.y.a.c.b _sqliteConfig = new f.y.a.c.b(_context, _name, _openCallback, false);
        return configuration.a.a(_sqliteConfig);
    }

    @Override
    public o_2 d() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Lists the single table created in a.
        return new o_2(this, _shadowTablesMap, _viewTables, "TransHistory");
    }

    @Override
    public List<f.w.y.b> g(Map<Class<? extends f.w.y.a>, f.w.y.a> autoMigrationSpecsMap) {
        return Arrays.asList(new f.w.y.b[0]);
    }

    @Override
    public Set<Class<? extends f.w.y.a>> h() {
        final HashSet<Class<? extends f.w.y.a>> _specs = new HashSet<Class<? extends f.w.y.a>>();
        return _specs;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> i() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(TransHistoryDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public TransHistoryDao historyDao() {
        // Double-checked locking on the volatile field gives at most one TransHistoryDaoImpl per
        // database instance.
        if (_transHistoryDao != null) {
            return _transHistoryDao;
        } else {
            synchronized(this) {
                if(_transHistoryDao == null) {
                    _transHistoryDao = new TransHistoryDaoImpl(this);
                }
                return _transHistoryDao;
            }
        }
    }
}
