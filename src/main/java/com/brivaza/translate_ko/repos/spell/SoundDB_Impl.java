package com.brivaza.translate_ko.repos.spell;

import android.content.Context;

import androidx.activity.ComponentActivity;

import app.room.coroutines.h_2;
import app.room.coroutines.o_2;
import app.room.coroutines.q;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database with two tables, basic and pin; the CREATE TABLE text in the open callback and the
 * column descriptors in its validation method must describe the same tables.
 */
public final class SoundDB_Impl extends SoundDB {
  public volatile SoundDao _soundDao;

  @Override
  public f.y.a.c e(h_2 config) {
    // The hash inserted into room_master_table must match the first hash string passed to q after
    // this callback.
    q _openCallback = new q(config, new q.a(1) {
      @Override
      public void a(f.y.a.b _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `basic` (`id` INTEGER NOT NULL, `charactor` TEXT NOT NULL, `yinbiao` TEXT NOT NULL, `type` INTEGER NOT NULL, `subtype` INTEGER NOT NULL, `suborder` INTEGER NOT NULL, `tips` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pin` (`id` INTEGER NOT NULL, `yuan` INTEGER NOT NULL, `fu` INTEGER NOT NULL, `word` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eab2559c0bc802924f2798a1931a2715')");
      }

      @Override
      public void b(f.y.a.b _db) {
        _db.execSQL("DROP TABLE IF EXISTS `basic`");
        _db.execSQL("DROP TABLE IF EXISTS `pin`");
        // This loop only requires every entry of g_4 to be non-null; a null entry throws
        // NullPointerException. The loops in c and d do the same.
        if (SoundDB_Impl.this.g_4 != null) {
          int _size = SoundDB_Impl.this.g_4.size();
          for (int _i = 0; _i < _size; _i++) {
            if (SoundDB_Impl.this.g_4.get(_i) == null) {
              throw new NullPointerException();
            }
          }
        }
      }

      @Override
      public void c(f.y.a.b _db) {
        if (SoundDB_Impl.this.g_4 != null) {
          int _size = SoundDB_Impl.this.g_4.size();
          for (int _i = 0; _i < _size; _i++) {
            if (SoundDB_Impl.this.g_4.get(_i) == null) {
              throw new NullPointerException();
            }
          }
        }
      }

      @Override
      public void d(f.y.a.b _db) {
        SoundDB_Impl.this.a_4 = _db;
        SoundDB_Impl.this.m(_db);
        if (SoundDB_Impl.this.g_4 != null) {
          int _size = SoundDB_Impl.this.g_4.size();
          for (int _i = 0; _i < _size; _i++) {
            if (SoundDB_Impl.this.g_4.get(_i) == null) {
              throw new NullPointerException();
            }
          }
        }
      }

      @Override
      public void e(f.y.a.b _db) {
      }

      @Override
      public void f(f.y.a.b _db) {
        ComponentActivity.c.P(_db);
      }

      @Override
      public q.b g(f.y.a.b _db) {
        // Capacity 7 matches the seven columns; only id carries 1 in the fourth argument,
        // mirroring PRIMARY KEY(`id`) in the CREATE TABLE text.
        final HashMap<String, f.w.z.b.a> _columnsBasic = new HashMap<String, f.w.z.b.a>(7);
        _columnsBasic.put("id", new f.w.z.b.a("id", "INTEGER", true, 1, null, 1));
        _columnsBasic.put("charactor", new f.w.z.b.a("charactor", "TEXT", true, 0, null, 1));
        _columnsBasic.put("yinbiao", new f.w.z.b.a("yinbiao", "TEXT", true, 0, null, 1));
        _columnsBasic.put("type", new f.w.z.b.a("type", "INTEGER", true, 0, null, 1));
        _columnsBasic.put("subtype", new f.w.z.b.a("subtype", "INTEGER", true, 0, null, 1));
        _columnsBasic.put("suborder", new f.w.z.b.a("suborder", "INTEGER", true, 0, null, 1));
        _columnsBasic.put("tips", new f.w.z.b.a("tips", "TEXT", true, 0, null, 1));
        final HashSet<f.w.z.b.b_2> _foreignKeysBasic = new HashSet<f.w.z.b.b_2>(0);
        final HashSet<f.w.z.b.d> _indicesBasic = new HashSet<f.w.z.b.d>(0);
        final f.w.z.b _infoBasic = new f.w.z.b("basic", _columnsBasic, _foreignKeysBasic, _indicesBasic);
        final f.w.z.b _existingBasic = f.w.z.b.a(_db, "basic");
        // Validation stops at the first mismatching table, so pin is not compared when basic
        // already differs; the message shows both the expected and the found layout.
        if (! _infoBasic.equals(_existingBasic)) {
          return new q.b(false, "basic(com.brivaza.translate_ko.repos.spell.KoYin).\n"
                  + " Expected:\n" + _infoBasic + "\n"
                  + " Found:\n" + _existingBasic);
        }
        final HashMap<String, f.w.z.b.a> _columnsPin = new HashMap<String, f.w.z.b.a>(4);
        _columnsPin.put("id", new f.w.z.b.a("id", "INTEGER", true, 1, null, 1));
        _columnsPin.put("yuan", new f.w.z.b.a("yuan", "INTEGER", true, 0, null, 1));
        _columnsPin.put("fu", new f.w.z.b.a("fu", "INTEGER", true, 0, null, 1));
        _columnsPin.put("word", new f.w.z.b.a("word", "TEXT", true, 0, null, 1));
        final HashSet<f.w.z.b.b_2> _foreignKeysPin = new HashSet<f.w.z.b.b_2>(0);
        final HashSet<f.w.z.b.d> _indicesPin = new HashSet<f.w.z.b.d>(0);
        final f.w.z.b _infoPin = new f.w.z.b("pin", _columnsPin, _foreignKeysPin, _indicesPin);
        final f.w.z.b _existingPin = f.w.z.b.a(_db, "pin");
        if (! _infoPin.equals(_existingPin)) {
          return new q.b(false, "pin(com.brivaza.translate_ko.repos.spell.KoPin).\n"
                  + " Expected:\n" + _infoPin + "\n"
                  + " Found:\n" + _existingPin);
        }
        // Reached only when both tables match.
        return new q.b(true, null);
      }
    }, "eab2559c0bc802924f2798a1931a2715", "46bee3e24f42db68436bf656c2344c32");
    final Context _context = config.b;
    final String _name = config.c;
    // Only the context is checked; _name is passed on even when null.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final f.y.a.c.b _sqliteConfig = new f.y.a.c.b(_context, _name, _openCallback, false);
    final f.y.a.c _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public o_2 d() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table names listed here are the same two created in the open callback.
    return new o_2(this, _shadowTablesMap, _viewTables, "basic","pin");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> i() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // SoundDao is registered with an empty converter list.
    _typeConvertersMap.put(SoundDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public SoundDao getSoundDao() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built
    // instance, and the second check inside the lock keeps two racing threads from creating two
    // SoundDao_Impl objects.
    if (_soundDao != null) {
      return _soundDao;
    } else {
      synchronized(this) {
        if(_soundDao == null) {
          _soundDao = new SoundDao_Impl(this);
        }
        return _soundDao;
      }
    }
  }
}
