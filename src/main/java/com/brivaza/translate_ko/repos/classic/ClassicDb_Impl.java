/*
 * Provides the SQLite side of ClassicDb for a single table, classic, holding an integer primary
 * key id, non-null ko and ch text and nullable en text. createOpenHelper wraps a RoomOpenHelper at
 * schema version 1. Its delegate creates, drops, validates and opens that table, and the finished
 * configuration goes to the configured open-helper factory. The invalidation tracker watches the
 * same table. classicDao hands every caller one lazily built ClassicDao_Impl.
 */
package com.brivaza.translate_ko.repos.classic;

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

public final class ClassicDb_Impl extends ClassicDb {
	/**
	 * Volatile so that the unlocked read in classicDao sees a fully constructed DAO written by
	 * another thread.
	 */
	public volatile ClassicDao classicDao;

	public ClassicDb_Impl() {
	}

	@Override
	protected InvalidationTracker createInvalidationTracker() {
		// No shadow or view tables map onto classic, so both maps stay empty and only that table
		// name is tracked.
		HashMap shadowTables = new HashMap(0);
		HashMap viewTables = new HashMap(0);
		return new InvalidationTracker(this, shadowTables, viewTables, "classic");
	}

	@Override
	protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
		// The 1 given to the delegate is the schema version. RoomOpenHelper checks the two hash
		// strings after the delegate against room_master_table to tell whether the stored schema
		// still matches.
		final SupportSQLiteOpenHelper.Callback openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
			@Override
			public void createAllTables(SupportSQLiteDatabase db) {
				db.execSQL("CREATE TABLE IF NOT EXISTS `classic` (`id` INTEGER NOT NULL, `ko` TEXT NOT NULL, `ch` TEXT NOT NULL, `en` TEXT, PRIMARY KEY(`id`))");
				db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// Row 42 holds the identity hash, the same first string handed to RoomOpenHelper,
				// so a later open can detect a changed schema.
				db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f2708c7b950831993ff8d5637b3a7b43')");
			}

			@Override
			public void dropAllTables(SupportSQLiteDatabase db) {
				db.execSQL("DROP TABLE IF EXISTS `classic`");
				// mCallbacks is null when no callbacks were added, hence the same guard here and
				// in onCreate and onOpen.
				if (mCallbacks != null) {
					int size = mCallbacks.size();

					// each registered callback hears of the destructive migration
					for(int i = 0; i < size; ++i) {
						mCallbacks.get(i).onDestructiveMigration(db);
					}
				}

			}

			@Override
			protected void onCreate(SupportSQLiteDatabase db) {
				if (mCallbacks != null) {
					int size = mCallbacks.size();

					for(int i = 0; i < size; ++i) {
						mCallbacks.get(i).onCreate(db);
					}
				}

			}

			@Override
			public void onOpen(SupportSQLiteDatabase db) {
				// The database is stored and the invalidation tracker set up before user callbacks
				// run, so a callback that queries already has a working database.
				mDatabase = db;
				internalInitInvalidationTracker(db);
				if (mCallbacks != null) {
					int size = mCallbacks.size();

					for(int i = 0; i < size; ++i) {
						mCallbacks.get(i).onOpen(db);
					}
				}

			}

			@Override
			public void onPostMigrate(SupportSQLiteDatabase db) {
			}

			@Override
			public void onPreMigrate(SupportSQLiteDatabase db) {
				// Sync triggers of full-text tables are removed before any migration step runs.
				DBUtil.dropFtsSyncTriggers(db);
			}

			@Override
			protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
				// Each column gives name, declared type, not-null flag, position in the primary
				// key (1 for id, 0 otherwise), default value and origin; en is the only nullable
				// column.
				HashMap columns = new HashMap(4);
				columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
				columns.put("ko", new TableInfo.Column("ko", "TEXT", true, 0, null, 1));
				columns.put("ch", new TableInfo.Column("ch", "TEXT", true, 0, null, 1));
				columns.put("en", new TableInfo.Column("en", "TEXT", false, 0, null, 1));
				HashSet foreignKeys = new HashSet(0);
				HashSet indices = new HashSet(0);
				TableInfo expected = new TableInfo("classic", columns, foreignKeys, indices);
				// The live schema is read back and compared as a whole. Any difference in columns,
				// types, nullability or key gives an invalid result whose message prints both
				// sides, and RoomOpenHelper then refuses the open.
				TableInfo existing = TableInfo.read(db, "classic");
				if (!expected.equals(existing)) {
					return new RoomOpenHelper.ValidationResult(false, "classic(com.brivaza.translate_ko.repos.classic.Classic).\n Expected:\n" + expected + "\n" + " Found:\n" + existing);
				} else {
					return new RoomOpenHelper.ValidationResult(true, null);
				}
			}
		}, "f2708c7b950831993ff8d5637b3a7b43", "3eb94c40bdea6f0635f2d3cd8b9e5c03");
		Context context = configuration.context;
		String name = configuration.name;
		// Without a context no helper can be built, so this fails early; the name is passed
		// through as given.
		if (context == null) {
			throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
		} else {
			SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(context)
					.name(name)
					.callback(openHelper)
					.build();
			SupportSQLiteOpenHelper helper = configuration.sqliteOpenHelperFactory.create(config);
			return helper;
		}
	}

	@Override
	protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		HashMap typeConverters = new HashMap();
		typeConverters.put(ClassicDao.class, Collections.<Class<?>>emptyList());
		return typeConverters;
	}

	@Override
	public void clearAllTables() {
		// The delete and the vacuum block, so a call from the main thread is rejected up front.
		super.assertNotMainThread();
		final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
		try {
			super.beginTransaction();
			db.execSQL("DELETE FROM `classic`");
			super.setTransactionSuccessful();
		} finally {
			// endTransaction runs even if the delete throws, so the transaction never stays open.
			// The checkpoint then moves the write-ahead log into the main file before space is
			// reclaimed.
			super.endTransaction();
			db.query("PRAGMA wal_checkpoint(FULL)").close();
			// VACUUM cannot run inside a transaction, so it is skipped while an outer caller still
			// holds one.
			if (!db.inTransaction()) {
				db.execSQL("VACUUM");
			}
		}
	}

	@Override
	public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
		// No automatic migrations exist, so an empty list comes back whatever specs are supplied.
		return Arrays.asList(new Migration[0]);
	}

	@Override
	public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
		return new HashSet<Class<? extends AutoMigrationSpec>>();
	}

	@Override
	public ClassicDao classicDao() {
		// The second check inside the lock keeps two racing threads from creating two DAOs.
		if (classicDao != null) {
			return classicDao;
		}
		synchronized (this) {
			if (classicDao == null) {
				classicDao = new ClassicDao_Impl(this);
			}
			return classicDao;
		}
	}

}
