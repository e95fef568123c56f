// Stand-in for the Youdao SDK's com.youdao.sdk.app.other.LogStore: the SQLite table of log lines waiting for upload (used by the vendored LogCache).
package com.youdao.sdk.app.other;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

public class LogStore {
    private static final String TABLE = "youdao_logs";
    private final SQLiteDatabase database;

    public LogStore(SQLiteDatabase database) {
        this.database = database;
        database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, log TEXT NOT NULL)");
    }

    public synchronized int getCount() {
        return (int) DatabaseUtils.queryNumEntries(database, TABLE);
    }

    /** Row id of the new line, -1 on failure. */
    public synchronized long insert(String log) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("log", log);
        return database.insert(TABLE, null, values);
    }

    /** Largest row id (0 when empty). */
    public synchronized long getTopId() {
        try (Cursor c = database.rawQuery("SELECT MAX(id) FROM " + TABLE, null)) {
            return c.moveToFirst() ? c.getLong(0) : 0;
        }
    }

    /** The lines with id <= topId, oldest first; column 0 is the line. */
    public synchronized Cursor queryUpTo(long topId) {
        return database.rawQuery("SELECT log FROM " + TABLE + " WHERE id <= ? ORDER BY id", new String[]{String.valueOf(topId)});
    }

    public synchronized int deleteUpTo(long topId) {
        return database.delete(TABLE, "id <= ?", new String[]{String.valueOf(topId)});
    }

    /** Lines are written when inserted, so nothing is held back to write here. */
    public synchronized void flush() {
    }
}
