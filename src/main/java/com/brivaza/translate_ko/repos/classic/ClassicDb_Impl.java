package com.brivaza.translate_ko.repos.classic;

import android.content.Context;

import androidx.activity.ComponentActivity;

import app.quotes.ClassicDao;

import app.room.coroutines.h_2;
import app.room.coroutines.o_2;
import app.room.coroutines.q;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class ClassicDb_Impl extends ClassicDb {
	/**
	 * volatile, so a DAO set on one thread is seen by others.
	 */
	public volatile ClassicDao classicDao;

	public ClassicDb_Impl() {
	}

	@Override
	public o_2 d() {
		HashMap shadowTables = new HashMap(0);
		HashMap viewTables = new HashMap(0);
		return new o_2(this, shadowTables, viewTables, "classic");
	}

	@Override
	public f.y.a.c e(h_2 configuration) {
		q openHelper = new q(configuration, new q.a(1) {
			@Override
			public void a(f.y.a.b db) {
				db.execSQL("CREATE TABLE IF NOT EXISTS `classic` (`id` INTEGER NOT NULL, `ko` TEXT NOT NULL, `ch` TEXT NOT NULL, `en` TEXT, PRIMARY KEY(`id`))");
				db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// This identity hash must stay equal to the first hash passed to the helper. Keep
				// both in step when the schema changes. Row id 42 and INSERT OR REPLACE keep a
				// single row.
				db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f2708c7b950831993ff8d5637b3a7b43')");
			}

			@Override
			public void b(f.y.a.b db) {
				// This drops the classic table, so all its rows are lost.
				db.execSQL("DROP TABLE IF EXISTS `classic`");
				if (ClassicDb_Impl.this.g_4 != null) {
					int size = ClassicDb_Impl.this.g_4.size();

					// registered callbacks must not be null
					for(int i = 0; i < size; ++i) {
						if (ClassicDb_Impl.this.g_4.get(i) == null) {
							throw new NullPointerException();
						}
					}
				}

			}

			@Override
			public void c(f.y.a.b db) {
				if (ClassicDb_Impl.this.g_4 != null) {
					int size = ClassicDb_Impl.this.g_4.size();

					for(int i = 0; i < size; ++i) {
						if (ClassicDb_Impl.this.g_4.get(i) == null) {
							throw new NullPointerException();
						}
					}
				}

			}

			@Override
			public void d(f.y.a.b db) {
				ClassicDb_Impl.this.a_4 = db;
				ClassicDb_Impl.this.m(db);
				if (ClassicDb_Impl.this.g_4 != null) {
					int size = ClassicDb_Impl.this.g_4.size();

					for(int i = 0; i < size; ++i) {
						if (ClassicDb_Impl.this.g_4.get(i) == null) {
							throw new NullPointerException();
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
				// The expected shape: id is an INTEGER primary key, ko and ch are non-null TEXT,
				// and en is nullable TEXT. There are no foreign keys or indices. Any difference
				// returns false with both versions in the message.
				HashMap columns = new HashMap(4);
				columns.put("id", new f.w.z.b.a("id", "INTEGER", true, 1, null, 1));
				columns.put("ko", new f.w.z.b.a("ko", "TEXT", true, 0, null, 1));
				columns.put("ch", new f.w.z.b.a("ch", "TEXT", true, 0, null, 1));
				columns.put("en", new f.w.z.b.a("en", "TEXT", false, 0, null, 1));
				HashSet foreignKeys = new HashSet(0);
				HashSet indices = new HashSet(0);
				f.w.z.b expected = new f.w.z.b("classic", columns, foreignKeys, indices);
				f.w.z.b existing = f.w.z.b.a(db, "classic");
				if (!expected.equals(existing)) {
					return new q.b(false, "classic(com.brivaza.translate_ko.repos.classic.Classic).\n Expected:\n" + expected + "\n" + " Found:\n" + existing);
				} else {
					return new q.b(true, null);
				}
			}
		}, "f2708c7b950831993ff8d5637b3a7b43", "3eb94c40bdea6f0635f2d3cd8b9e5c03");
		Context context = configuration.b;
		String name = configuration.c;
		// A context is required before the open helper can be built.
		if (context == null) {
			throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
		} else {
			f.y.a.c.b config = new f.y.a.c.b(context, name, openHelper, false);
			f.y.a.c helper = configuration.a.a(config);
			return helper;
		}
	}

	@Override
	public Map<Class<?>, List<Class<?>>> i() {
		HashMap typeConverters = new HashMap();
		// ClassicDao needs no type converters.
		typeConverters.put(ClassicDao.class, Collections.emptyList());
		return typeConverters;
	}

}
