/*
 * Fetches a random sample of rows from the classic table as Classic objects through Room's
 * coroutine support. queryClassics binds the requested count into a pooled statement and passes a
 * Callable to CoroutinesRoom.execute together with the caller's continuation. The Callable runs
 * the query, maps each row by column name, and frees the cursor and statement once it is done.
 */
package app.quotes;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ClassicDaoImpl implements ClassicDao {
  /**
   * Shared by the query and by the Callable it creates, so the Callable reads from the same
   * database the method was given.
   */
  public final RoomDatabase __db;
  public ClassicDaoImpl(final RoomDatabase __db) {
    this.__db = __db;

  }
  @Override
  public Object queryClassics(final int number, final Continuation<? super List<Classic>> continuation) {
    final String _sql = "select * from classic order by random() limit ?";
    // Takes a statement with one argument slot from Room's pool; the finally block below hands it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Fills the limit: for example, 5 yields at most five rows in random order, or fewer if the
    // table holds fewer. SQLite treats a negative limit as no limit.
    _statement.bindLong(_argIndex, number);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false argument runs the Callable outside a transaction; the result list reaches the
    // caller through the continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        new Callable<List<Classic>>() {
          @Override
          public List<Classic> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
              // Columns are resolved by name once per query rather than by position, and an absent
              // column throws before any row is read.
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfKo = CursorUtil.getColumnIndexOrThrow(_cursor, "ko");
              final int _cursorIndexOfCh = CursorUtil.getColumnIndexOrThrow(_cursor, "ch");
              final int _cursorIndexOfEn = CursorUtil.getColumnIndexOrThrow(_cursor, "en");
              final List<Classic> _result = new ArrayList<Classic>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final Classic _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpKo;
                // SQL NULL is carried through as a Java null instead of being read with getString;
                // the same applies to ch and en below.
                if (_cursor.isNull(_cursorIndexOfKo)) {
                  _tmpKo = null;
                } else {
                  _tmpKo = _cursor.getString(_cursorIndexOfKo);
                }
                final String _tmpCh;
                if (_cursor.isNull(_cursorIndexOfCh)) {
                  _tmpCh = null;
                } else {
                  _tmpCh = _cursor.getString(_cursorIndexOfCh);
                }
                final String _tmpEn;
                if (_cursor.isNull(_cursorIndexOfEn)) {
                  _tmpEn = null;
                } else {
                  _tmpEn = _cursor.getString(_cursorIndexOfEn);
                }
                _item = new Classic(_tmpId,_tmpKo,_tmpCh,_tmpEn);
                _result.add(_item);
              }
              return _result;
            } finally {
              // Runs even if mapping throws, so the cursor is always closed and the statement
              // returned to the pool; the statement must not be touched after release.
              _cursor.close();
              _statement.release();
            }
          }
        }, continuation);
  }
}
