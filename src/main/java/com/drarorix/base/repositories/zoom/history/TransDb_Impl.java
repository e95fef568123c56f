/*
 * Backs a Room database whose schema is at version 2 and holds a single table, TransHistory.
 * createOpenHelper builds a RoomOpenHelper delegate that creates, drops and checks that table.
 * When the database opens, the delegate records it in mDatabase and starts the invalidation
 * tracker built by createInvalidationTracker. clearAllTables empties the table in a transaction
 * and then checkpoints and vacuums. historyDao returns a single TransHistoryDaoImpl per database
 * instance, which it creates on first use.
 */
package com.drarorix.base.repositories.zoom.history;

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

import app.data.history.TransHistoryDao;
import app.data.history.TransHistoryDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds one table, TransHistory. The CREATE statement in createAllTables and the expected columns in
 * onValidateSchema must stay
 * in step.
 */
public final class TransDb_Impl extends TransDb {
    /**
     * Cached DAO. It is volatile so that the unlocked read in historyDao sees a fully built
     * instance.
     */
    private volatile TransHistoryDao _transHistoryDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(2) sets the schema version. RoomOpenHelper checks the stored identity hash
        // against the first string after the delegate and accepts the second as the legacy hash.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The primary key spans three columns, so one row exists per combination of
                // src_language, src_text and target_language. Writing the same triple again
                // conflicts with the existing row. target_text, time and img_cachefile may hold
                // NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TransHistory` (`src_language` TEXT NOT NULL, `src_text` TEXT NOT NULL, `target_language` TEXT NOT NULL, `target_text` TEXT, `time` INTEGER, `img_cachefile` TEXT, `favorate` INTEGER NOT NULL, `trans_type` INTEGER NOT NULL, PRIMARY KEY(`src_language`, `src_text`, `target_language`))");
                // room_master_table stores the identity hash that is compared on every open.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 keeps a single hash row. The value must equal the first string passed
                // to RoomOpenHelper below.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '37a1db2d7c959cd1296098e73da72f0f')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // The table is dropped first, and then each registered callback hears of the
                // destructive migration.
                db.execSQL("DROP TABLE IF EXISTS `TransHistory`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                // Table creation is already done by createAllTables, so this only forwards the
                // event to the callbacks, which may be null.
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
                // The tracker is set up on the open database before callbacks run, so their
                // queries can already be observed.
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes FTS sync triggers before any migration runs. No FTS table is declared
                // here.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Builds the expected layout of TransHistory and compares it with the table found
                // in the file. Any difference fails validation with both descriptions in the
                // message.
                final HashMap<String, TableInfo.Column> _columnsTransHistory = new HashMap<String, TableInfo.Column>(8);
                // Key positions 1, 2 and 3 follow the PRIMARY KEY column order in createAllTables. Columns
                // outside the key use 0.
                _columnsTransHistory.put("src_language", new TableInfo.Column("src_language", "TEXT", true, 1, null, 1));
                _columnsTransHistory.put("src_text", new TableInfo.Column("src_text", "TEXT", true, 2, null, 1));
                _columnsTransHistory.put("target_language", new TableInfo.Column("target_language", "TEXT", true, 3, null, 1));
                // not-null is false for the three columns that lack NOT NULL in the CREATE
                // statement. Changing one side only makes validation fail on open.
                _columnsTransHistory.put("target_text", new TableInfo.Column("target_text", "TEXT", false, 0, null, 1));
                _columnsTransHistory.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, 1));
                _columnsTransHistory.put("img_cachefile", new TableInfo.Column("img_cachefile", "TEXT", false, 0, null, 1));
                _columnsTransHistory.put("favorate", new TableInfo.Column("favorate", "INTEGER", true, 0, null, 1));
                _columnsTransHistory.put("trans_type", new TableInfo.Column("trans_type", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTransHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTransHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTransHistory = new TableInfo("TransHistory", _columnsTransHistory, _foreignKeysTransHistory, _indicesTransHistory);
                final TableInfo _existingTransHistory = TableInfo.read(db, "TransHistory");
                // TableInfo equality covers columns, foreign keys and indices, and the latter two
                // are empty on both sides here.
                if (!_infoTransHistory.equals(_existingTransHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "TransHistory(com.drarorix.base.repositories.zoom.history.TransHistory).\n"
                            + " Expected:\n" + _infoTransHistory + "\n"
                            + " Found:\n" + _existingTransHistory);
                }
                // Reached only when the table matches the expected schema.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "37a1db2d7c959cd1296098e73da72f0f", "0e6533a7c45a1cf635ff2ca56eb45baa");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // A null context is rejected before the SQLite configuration is built.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The name is passed on from the configuration unchanged, and the callback is the
        // RoomOpenHelper above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context)
                .name(_name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no FTS shadow tables or views to map.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Lists the single table created in createAllTables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TransHistory");
    }

    @Override
    public void clearAllTables() {
        // Room throws when this is called on the main thread, unless main-thread queries were
        // allowed.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a Room transaction, so a failure rolls it back in the finally
            // block.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `TransHistory`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full checkpoint writes WAL pages into the main file so that VACUUM can reclaim the
            // freed space. The cursor is closed immediately.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // remains open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations are declared.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _specs = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _specs;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO is registered with an empty list because it needs no type converters.
        _typeConvertersMap.put(TransHistoryDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public TransHistoryDao historyDao() {
        // The first check avoids taking the lock once the DAO exists. The second check under the
        // lock ensures only one TransHistoryDaoImpl is ever assigned.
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
