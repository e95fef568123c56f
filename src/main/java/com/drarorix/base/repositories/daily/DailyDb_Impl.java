package com.drarorix.base.repositories.daily;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.room.RoomDatabase;

import app.daily.model.DailyDataSource;
import app.daily.model.SubtitleDaoImpl;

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
 * Declares three tables: title, subtitle and daily. The CREATE statements in a and the expected
 * columns in g describe the same schema, so a change to one must be copied to the other.
 */
public final class DailyDb_Impl extends DailyDb {
    public volatile DailyDataSource _dailyDao;

    @Override
    public f.y.a.c e(h_2 configuration) {
        final q _openCallback = new q(configuration, new q.a(1) {
            @Override
            public void a(f.y.a.b db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `title` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `l` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `subtitle` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `title_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `daily` (`id` INTEGER NOT NULL, `src` TEXT NOT NULL, `target` TEXT NOT NULL, `sub_title_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 with INSERT OR REPLACE keeps a single hash row; running this again
                // overwrites the row instead of adding one. The hash must equal the first string
                // passed to q below.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '87f2b7d583fc612f0483c8c8fc412334')");
            }

            @Override
            public void b(f.y.a.b db) {
                // Drops all three tables, then walks the callback list.
                db.execSQL("DROP TABLE IF EXISTS `title`");
                db.execSQL("DROP TABLE IF EXISTS `subtitle`");
                db.execSQL("DROP TABLE IF EXISTS `daily`");
                List<RoomDatabase.b> _callbacks = DailyDb_Impl.this.g_4;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        // a null callback fails here
                        if (DailyDb_Impl.this.g_4.get(_i) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void c(f.y.a.b db) {
                List<RoomDatabase.b> _callbacks = DailyDb_Impl.this.g_4;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        // a null callback fails here
                        if (DailyDb_Impl.this.g_4.get(_i) == null) {
                            throw null;
                        }
                    }
                }
            }

            @Override
            public void d(f.y.a.b db) {
                // a_4 is assigned before m(db) is called and before the callbacks are walked.
                DailyDb_Impl.this.a_4 = db;
                DailyDb_Impl.this.m(db);
                List<RoomDatabase.b> _callbacks = DailyDb_Impl.this.g_4;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        // a null callback fails here
                        if (DailyDb_Impl.this.g_4.get(_i) == null) {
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
                // The map is sized for the three columns. In each entry, 1 marks id as the first
                // primary-key column and 0 marks a column outside the key.
                final HashMap<String, f.w.z.b.a> _columnsTitle = new HashMap<String, f.w.z.b.a>(3);
                _columnsTitle.put("id", new f.w.z.b.a("id", "INTEGER", true, 1, null, 1));
                _columnsTitle.put("name", new f.w.z.b.a("name", "TEXT", true, 0, null, 1));
                _columnsTitle.put("l", new f.w.z.b.a("l", "TEXT", true, 0, null, 1));
                final HashSet<f.w.z.b.b_2> _foreignKeysTitle = new HashSet<f.w.z.b.b_2>(0);
                final HashSet<f.w.z.b.d> _indicesTitle = new HashSet<f.w.z.b.d>(0);
                final f.w.z.b _infoTitle = new f.w.z.b("title", _columnsTitle, _foreignKeysTitle, _indicesTitle);
                final f.w.z.b _existingTitle = f.w.z.b.a(db, "title");
                // Stops at the first table that differs, so later tables are not compared. The
                // message names the table and its entity class and shows both schemas.
                if (!_infoTitle.equals(_existingTitle)) {
                    return new q.b(false, "title(com.drarorix.base.repositories.daily.DailyTitle).\n"
                            + " Expected:\n" + _infoTitle + "\n"
                            + " Found:\n" + _existingTitle);
                }
                final HashMap<String, f.w.z.b.a> _columnsSubtitle = new HashMap<String, f.w.z.b.a>(3);
                _columnsSubtitle.put("id", new f.w.z.b.a("id", "INTEGER", true, 1, null, 1));
                _columnsSubtitle.put("name", new f.w.z.b.a("name", "TEXT", true, 0, null, 1));
                _columnsSubtitle.put("title_id", new f.w.z.b.a("title_id", "INTEGER", true, 0, null, 1));
                final HashSet<f.w.z.b.b_2> _foreignKeysSubtitle = new HashSet<f.w.z.b.b_2>(0);
                final HashSet<f.w.z.b.d> _indicesSubtitle = new HashSet<f.w.z.b.d>(0);
                final f.w.z.b _infoSubtitle = new f.w.z.b("subtitle", _columnsSubtitle, _foreignKeysSubtitle, _indicesSubtitle);
                final f.w.z.b _existingSubtitle = f.w.z.b.a(db, "subtitle");
                if (!_infoSubtitle.equals(_existingSubtitle)) {
                    return new q.b(false, "subtitle(com.drarorix.base.repositories.daily.DailySubTitle).\n"
                            + " Expected:\n" + _infoSubtitle + "\n"
                            + " Found:\n" + _existingSubtitle);
                }
                final HashMap<String, f.w.z.b.a> _columnsDaily = new HashMap<String, f.w.z.b.a>(4);
                _columnsDaily.put("id", new f.w.z.b.a("id", "INTEGER", true, 1, null, 1));
                _columnsDaily.put("src", new f.w.z.b.a("src", "TEXT", true, 0, null, 1));
                _columnsDaily.put("target", new f.w.z.b.a("target", "TEXT", true, 0, null, 1));
                _columnsDaily.put("sub_title_id", new f.w.z.b.a("sub_title_id", "INTEGER", true, 0, null, 1));
                final HashSet<f.w.z.b.b_2> _foreignKeysDaily = new HashSet<f.w.z.b.b_2>(0);
                final HashSet<f.w.z.b.d> _indicesDaily = new HashSet<f.w.z.b.d>(0);
                final f.w.z.b _infoDaily = new f.w.z.b("daily", _columnsDaily, _foreignKeysDaily, _indicesDaily);
                final f.w.z.b _existingDaily = f.w.z.b.a(db, "daily");
                if (!_infoDaily.equals(_existingDaily)) {
                    return new q.b(false, "daily(com.drarorix.base.repositories.daily.DailySentence).\n"
                            + " Expected:\n" + _infoDaily + "\n"
                            + " Found:\n" + _existingDaily);
                }
                // Reached only when title, subtitle and daily all match.
                return new q.b(true, null);
            }
        }, "87f2b7d583fc612f0483c8c8fc412334", "e7d9f8d89f59ae138ad4a16b9a3dfe1b");
        final Context _context = configuration.b;
        final String _name = configuration.c;
        // The callback is already built, but a null context still fails here with
        // IllegalArgumentException before any database object is made.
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
        // These table names must match the tables created in a.
        return new o_2(this, _shadowTablesMap, _viewTables, "title","subtitle","daily");
    }

    @Override
    public List<f.w.y.b> g(Map<Class<? extends f.w.y.a>, f.w.y.a> autoMigrationSpecsMap) {
        // Always an empty, fixed-size list built from a zero-length array.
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
        // The dao class is registered with no type converters.
        _typeConvertersMap.put(DailyDataSource.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public DailyDataSource dailyDao() {
        // Double-checked locking. The field is volatile, so a fully built dao is seen without
        // taking the lock, and at most one SubtitleDaoImpl is made per database instance.
        if (_dailyDao != null) {
            return _dailyDao;
        } else {
            synchronized(this) {
                if(_dailyDao == null) {
                    _dailyDao = new SubtitleDaoImpl(this);
                }
                return _dailyDao;
            }
        }
    }
}
