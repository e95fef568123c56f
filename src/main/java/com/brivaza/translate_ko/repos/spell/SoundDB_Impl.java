/*
 * A Room database implementation for two tables, `basic` and `pin`, at schema version 1.
 * createOpenHelper wraps a delegate in RoomOpenHelper and hands it to the configured SQLite helper
 * factory. The delegate creates, drops and checks both tables, and it forwards lifecycle events to
 * any registered callbacks. The invalidation tracker observes only these two tables. soundDao
 * lazily builds one SoundDao_Impl per database instance. clearAllTables empties both tables inside
 * a single transaction, then checkpoints the write-ahead log and vacuums.
 */
package com.brivaza.translate_ko.repos.spell;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SoundDB_Impl extends SoundDB {
  /**
   * Volatile, so the double-checked lazy creation in soundDao publishes a fully built dao to other
   * threads.
   */
  public volatile SpellDao _soundDao;

  /**
   * The delegate is built with version 1 and passed with two hash strings to RoomOpenHelper;
   * config.name goes to the SQLite configuration unchanged.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The hash inserted into room_master_table must match the first hash string passed to
    // RoomOpenHelper after this callback.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These column definitions must stay identical to the TableInfo expectations in
        // onValidateSchema, or opening an existing file fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `basic` (`id` INTEGER NOT NULL, `charactor` TEXT NOT NULL, `yinbiao` TEXT NOT NULL, `type` INTEGER NOT NULL, `subtype` INTEGER NOT NULL, `suborder` INTEGER NOT NULL, `tips` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pin` (`id` INTEGER NOT NULL, `yuan` INTEGER NOT NULL, `fu` INTEGER NOT NULL, `word` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one identity row, so running creation
        // again overwrites it instead of adding another.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eab2559c0bc802924f2798a1931a2715')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `basic`");
        _db.execSQL("DROP TABLE IF EXISTS `pin`");
        // Each registered callback hears of the destructive migration; onCreate and onOpen walk
        // the same list.
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker initialised before the callbacks
        // run, so callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // FTS sync triggers are dropped before any migration step; onPostMigrate adds nothing
        // afterwards.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected schema: every column is NOT NULL with no default, and id carries primary-key
        // position 1 while the others have 0.
        final HashMap<String, TableInfo.Column> _columnsBasic = new HashMap<String, TableInfo.Column>(7);
        _columnsBasic.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBasic.put("charactor", new TableInfo.Column("charactor", "TEXT", true, 0, null, 1));
        _columnsBasic.put("yinbiao", new TableInfo.Column("yinbiao", "TEXT", true, 0, null, 1));
        _columnsBasic.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsBasic.put("subtype", new TableInfo.Column("subtype", "INTEGER", true, 0, null, 1));
        _columnsBasic.put("suborder", new TableInfo.Column("suborder", "INTEGER", true, 0, null, 1));
        _columnsBasic.put("tips", new TableInfo.Column("tips", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBasic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBasic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBasic = new TableInfo("basic", _columnsBasic, _foreignKeysBasic, _indicesBasic);
        // TableInfo.read loads the live table; any difference in columns, types, nullability, keys
        // or indices makes equals false, and the result then carries both descriptions.
        final TableInfo _existingBasic = TableInfo.read(_db, "basic");
        if (! _infoBasic.equals(_existingBasic)) {
          return new RoomOpenHelper.ValidationResult(false, "basic(com.brivaza.translate_ko.repos.spell.KoYin).\n"
                  + " Expected:\n" + _infoBasic + "\n"
                  + " Found:\n" + _existingBasic);
        }
        final HashMap<String, TableInfo.Column> _columnsPin = new HashMap<String, TableInfo.Column>(4);
        _columnsPin.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPin.put("yuan", new TableInfo.Column("yuan", "INTEGER", true, 0, null, 1));
        _columnsPin.put("fu", new TableInfo.Column("fu", "INTEGER", true, 0, null, 1));
        _columnsPin.put("word", new TableInfo.Column("word", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPin = new TableInfo("pin", _columnsPin, _foreignKeysPin, _indicesPin);
        final TableInfo _existingPin = TableInfo.read(_db, "pin");
        // pin is checked only after basic passes, so a failure reports just the first mismatching
        // table.
        if (! _infoPin.equals(_existingPin)) {
          return new RoomOpenHelper.ValidationResult(false, "pin(com.brivaza.translate_ko.repos.spell.KoPin).\n"
                  + " Expected:\n" + _infoPin + "\n"
                  + " Found:\n" + _existingPin);
        }
        // Both tables matched their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "eab2559c0bc802924f2798a1931a2715", "46bee3e24f42db68436bf656c2344c32");
    final Context _context = config.context;
    final String _name = config.name;
    // A null context is rejected before the SQLite configuration is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context)
        .name(_name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow or view tables, so the tracker is given empty maps and only the two
    // table names.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "basic","pin");
  }

  @Override
  public void clearAllTables() {
    // Guards against calls from the main thread, since the deletes and the VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so the two tables are committed empty together or not
      // at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `basic`");
      _db.execSQL("DELETE FROM `pin`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, so it also runs after a failed delete. VACUUM is skipped while a
      // transaction is still open on this connection, because SQLite refuses to vacuum inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are declared, so Room gets an empty list.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The dao is registered with an empty converter list.
    _typeConvertersMap.put(SpellDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public SpellDao soundDao() {
    // Fast path without locking once the dao exists.
    if (_soundDao != null) {
      return _soundDao;
    } else {
      synchronized(this) {
        // The check is repeated under the lock so that two racing callers still create only one
        // SoundDao_Impl.
        if(_soundDao == null) {
          _soundDao = new SoundDao_Impl(this);
        }
        return _soundDao;
      }
    }
  }
}
