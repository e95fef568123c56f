/*
 * Backs a Room database whose schema is at version 1. createOpenHelper wraps a RoomOpenHelper
 * delegate that creates, drops and checks the title, subtitle and daily tables. It then hands that
 * delegate to the configured SQLite helper factory. createInvalidationTracker watches those same
 * tables. When the database opens, the delegate stores it in mDatabase and starts the tracker.
 * clearAllTables deletes every row in one transaction, then checkpoints and vacuums the file.
 * dailyDataSource returns one shared DAO per database instance, which it creates the first time it
 * is asked for.
 */
package com.drarorix.base.repositories.daily;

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

import app.daily.model.DailyDataSource;
import app.daily.model.SubtitleDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Declares three tables: title, subtitle and daily. The CREATE statements in createAllTables and the
 * expected columns in onValidateSchema describe the same schema, so a change to one must be copied to the other.
 */
public final class DailyDb_Impl extends DailyDb {
    /**
     * Cached DAO. It is volatile so that the unlocked read in dailyDataSource sees an instance
     * another thread has fully built.
     */
    private volatile DailyDataSource _dailyDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) sets the schema version. RoomOpenHelper compares the stored identity hash
        // with the first string after the delegate to detect a schema change, and the second
        // string is passed as its legacy hash.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // None of the tables declares a foreign key, so subtitle.title_id and
                // daily.sub_title_id are plain integers whose links the database does not enforce.
                db.execSQL("CREATE TABLE IF NOT EXISTS `title` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `l` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `subtitle` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `title_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `daily` (`id` INTEGER NOT NULL, `src` TEXT NOT NULL, `target` TEXT NOT NULL, `sub_title_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table holds the identity hash that RoomOpenHelper reads back on open
                // to confirm the schema.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 with INSERT OR REPLACE keeps a single hash row; running this again
                // overwrites the row instead of adding one. The hash must equal the first string
                // passed to RoomOpenHelper below.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '87f2b7d583fc612f0483c8c8fc412334')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // The tables are dropped first, and only then is each registered callback told
                // about the destructive migration.
                db.execSQL("DROP TABLE IF EXISTS `title`");
                db.execSQL("DROP TABLE IF EXISTS `subtitle`");
                db.execSQL("DROP TABLE IF EXISTS `daily`");
                // mCallbacks is null when no callbacks were registered, so the loop is skipped.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                // The tables already exist from createAllTables, so this only forwards the event
                // to the registered callbacks.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is assigned before the tracker is initialized and before the callbacks are walked.
                mDatabase = db;
                // The tracker needs the open database to set up its change tracking before any
                // callback can query it.
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            // No work is needed after migrations run.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes FTS sync triggers before migrations run. This schema declares no FTS
                // tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // For each table, builds the expected TableInfo and compares it with what
                // TableInfo.read finds in the file. Column arguments are name, type, not-null and
                // primary-key position, so id is at position 1 and other columns use 0. The first
                // mismatch returns at once, so later tables are not checked.
                final HashMap<String, TableInfo.Column> _columnsTitle = new HashMap<String, TableInfo.Column>(3);
                _columnsTitle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTitle.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsTitle.put("l", new TableInfo.Column("l", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTitle = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTitle = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTitle = new TableInfo("title", _columnsTitle, _foreignKeysTitle, _indicesTitle);
                final TableInfo _existingTitle = TableInfo.read(db, "title");
                // A failed result carries both the expected and the found descriptions, so the
                // error shows exactly which column differs.
                if (!_infoTitle.equals(_existingTitle)) {
                    return new RoomOpenHelper.ValidationResult(false, "title(com.drarorix.base.repositories.daily.DailyTitle).\n"
                            + " Expected:\n" + _infoTitle + "\n"
                            + " Found:\n" + _existingTitle);
                }
                // Same check for subtitle: three NOT NULL columns with id as the only key column.
                final HashMap<String, TableInfo.Column> _columnsSubtitle = new HashMap<String, TableInfo.Column>(3);
                _columnsSubtitle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsSubtitle.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsSubtitle.put("title_id", new TableInfo.Column("title_id", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSubtitle = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSubtitle = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSubtitle = new TableInfo("subtitle", _columnsSubtitle, _foreignKeysSubtitle, _indicesSubtitle);
                final TableInfo _existingSubtitle = TableInfo.read(db, "subtitle");
                if (!_infoSubtitle.equals(_existingSubtitle)) {
                    return new RoomOpenHelper.ValidationResult(false, "subtitle(com.drarorix.base.repositories.daily.DailySubTitle).\n"
                            + " Expected:\n" + _infoSubtitle + "\n"
                            + " Found:\n" + _existingSubtitle);
                }
                // Same check for daily, which has four NOT NULL columns.
                final HashMap<String, TableInfo.Column> _columnsDaily = new HashMap<String, TableInfo.Column>(4);
                _columnsDaily.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsDaily.put("src", new TableInfo.Column("src", "TEXT", true, 0, null, 1));
                _columnsDaily.put("target", new TableInfo.Column("target", "TEXT", true, 0, null, 1));
                _columnsDaily.put("sub_title_id", new TableInfo.Column("sub_title_id", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDaily = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDaily = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDaily = new TableInfo("daily", _columnsDaily, _foreignKeysDaily, _indicesDaily);
                final TableInfo _existingDaily = TableInfo.read(db, "daily");
                if (!_infoDaily.equals(_existingDaily)) {
                    return new RoomOpenHelper.ValidationResult(false, "daily(com.drarorix.base.repositories.daily.DailySentence).\n"
                            + " Expected:\n" + _infoDaily + "\n"
                            + " Found:\n" + _existingDaily);
                }
                // Reached only when all three tables match the expected schema.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "87f2b7d583fc612f0483c8c8fc412334", "e7d9f8d89f59ae138ad4a16b9a3dfe1b");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // The context is checked before the builder is called, so a configuration without one
        // fails here with a clear message.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The database name is passed on unchanged from the configuration, and the callback is the
        // RoomOpenHelper built above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context)
                .name(_name)
                .callback(_openCallback)
                .build();
        // The configured factory chooses the SQLite helper implementation, so this class never
        // builds one directly.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These table names must match the tables created in createAllTables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "title","subtitle","daily");
    }

    @Override
    public void clearAllTables() {
        // Room throws here when the call comes from the main thread, unless main-thread queries
        // were allowed.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes run in one transaction, so either every table is emptied or none
            // is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `title`");
            _db.execSQL("DELETE FROM `subtitle`");
            _db.execSQL("DELETE FROM `daily`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even if a delete throws. Without setTransactionSuccessful, that
            // rolls back the deletes.
            super.endTransaction();
            // A full WAL checkpoint moves pending pages into the main file first, so the VACUUM
            // that follows can shrink it. The cursor is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it is skipped when an outer transaction is
            // still open, such as a call made inside runInTransaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations are declared, so an empty list is returned.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration spec classes are required.
        final HashSet<Class<? extends AutoMigrationSpec>> _specs = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _specs;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO is registered with an empty list because it needs no type converters.
        _typeConvertersMap.put(DailyDataSource.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public DailyDataSource dailyDataSource() {
        // Double-checked locking: the fast path needs no lock, and the second null check under the
        // lock stops two threads from each creating a SubtitleDaoImpl.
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
