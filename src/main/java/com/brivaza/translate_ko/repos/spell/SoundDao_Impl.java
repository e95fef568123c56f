// Room implementation of SpellDao for SoundDB (tables basic and pin), written as Room 2.4 generates it.
package com.brivaza.translate_ko.repos.spell;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room implementation of SpellDao: rows of basic become KoYin through readYin, and rows of pin
 * become KoPin.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SoundDao_Impl implements SpellDao {
  private final RoomDatabase __db;

  public SoundDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Maps the cursor's current row to a KoYin, so the caller must first move the cursor onto a row.
  // The seven indexes are looked up by name on each call, so a list query repeats the lookup for
  // every row, and a missing column throws.
  private static KoYin readYin(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfCharactor = CursorUtil.getColumnIndexOrThrow(_cursor, "charactor");
    final int _cursorIndexOfYinbiao = CursorUtil.getColumnIndexOrThrow(_cursor, "yinbiao");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
    final int _cursorIndexOfSuborder = CursorUtil.getColumnIndexOrThrow(_cursor, "suborder");
    final int _cursorIndexOfTips = CursorUtil.getColumnIndexOrThrow(_cursor, "tips");
    return new KoYin(
        _cursor.getInt(_cursorIndexOfId),
        _cursor.getString(_cursorIndexOfCharactor),
        _cursor.getString(_cursorIndexOfYinbiao),
        _cursor.getInt(_cursorIndexOfType),
        _cursor.getInt(_cursorIndexOfSubtype),
        _cursor.getInt(_cursorIndexOfSuborder),
        _cursor.getString(_cursorIndexOfTips));
  }

  @Override
  public Object getKoYinByType(final int type, final Continuation<? super List<KoYin>> continuation) {
    // Selects every basic row of the given type in table order; no match gives an empty list, not
    // null.
    final String _sql = "select * from basic where type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, type);
    // Runs off the caller through CoroutinesRoom.execute, outside a transaction, with a
    // cancellation signal; the Continuation makes this a suspend call.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<KoYin>>() {
      @Override
      public List<KoYin> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<KoYin> _result = new ArrayList<KoYin>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readYin(_cursor));
          }
          return _result;
        } finally {
          // Closes the cursor and releases the statement even when reading throws, so each call
          // acquires and frees its own statement.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getYin(final int yinId, final Continuation<? super KoYin> continuation) {
    // Looks the row up by id; if several rows match, only the first is read below.
    final String _sql = "select * from basic where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, yinId);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<KoYin>() {
      @Override
      public KoYin call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // No row gives null, as Room does for a single-row query.
          return _cursor.moveToFirst() ? readYin(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Suspends until the pin row with both keys is read, or null when none matches.
  @Override
  public Object getPin(final int yuanId, final int fuId, final Continuation<? super KoPin> continuation) {
    final String _sql = "select * from pin where yuan = ? and fu = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The placeholders are bound in order, yuan then fu: getPin(3, 5) queries yuan = 3 and fu = 5.
    _statement.bindLong(1, yuanId);
    _statement.bindLong(2, fuId);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<KoPin>() {
      @Override
      public KoPin call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Here the indexes are found before moving to a row, so a missing column throws even
          // when no row matches.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfYuan = CursorUtil.getColumnIndexOrThrow(_cursor, "yuan");
          final int _cursorIndexOfFu = CursorUtil.getColumnIndexOrThrow(_cursor, "fu");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          // No matching row gives null; if several match, only the first becomes a KoPin.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          return new KoPin(
              _cursor.getInt(_cursorIndexOfId),
              _cursor.getInt(_cursorIndexOfYuan),
              _cursor.getInt(_cursorIndexOfFu),
              _cursor.getString(_cursorIndexOfWord));
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
