/*
 * Implements the alarm clock data access over a RoomDatabase. The constructor builds three
 * statement adapters once, and they bind an AlarmClock's fields to insert, delete and update SQL.
 * Each write method runs its adapter inside its own transaction. getAll wraps a query in LiveData
 * from the database's invalidation tracker, so a callable re-reads and rebuilds the whole list
 * whenever the watched table changes. The SQL text, table name and column names all come from
 * decoder calls.
 */
package app.alarm.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.alarm.AlarmClock;

import com.q.bdo.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AlarmClockDaoImpl implements AlarmClockDao {
	public final RoomDatabase __db;
	public final androidx.room.EntityInsertionAdapter<AlarmClock> __insertionAdapterOfAlarmClock;
	/**
	 * Its bind uses only the id, so each delete matches rows by that single value.
	 */
	public final androidx.room.EntityDeletionOrUpdateAdapter<AlarmClock> __deletionAdapterOfAlarmClock;
	/**
	 * Its bind uses eight placeholders: the seven column values first, then the id again.
	 */
	public final androidx.room.EntityDeletionOrUpdateAdapter<AlarmClock> __updateAdapterOfAlarmClock;

	public AlarmClockDaoImpl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfAlarmClock = new androidx.room.EntityInsertionAdapter<AlarmClock>(__db) {
			@Override
			public String createQuery() {
				return StringDecoder.decode(new byte[]{}, 19);
			}

			@Override
			public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, AlarmClock value) {
				// The placeholder order here must match the placeholders in the SQL that
				// createQuery returns. A reordering would write values into the wrong columns
				// without any error.
				stmt.bindLong(1, value.id);
				// A null string is bound as SQL NULL explicitly instead of being passed to
				// bindString.
				if (value.name == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.name);
				}
				stmt.bindLong(3, value.hour);
				stmt.bindLong(4, value.minute);
				if (value.repeatMode == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, value.repeatMode);
				}
				stmt.bindLong(6, value.enabled);
				if (value.lastShown == null) {
					stmt.bindNull(7);
				} else {
					stmt.bindString(7, value.lastShown);
				}
			}
		};
		this.__deletionAdapterOfAlarmClock = new androidx.room.EntityDeletionOrUpdateAdapter<AlarmClock>(__db) {
			@Override
			public String createQuery() {
				return app.util.text.codec.impl.StringDecoder.decode(new byte[]{}, 92);
			}

			@Override
			public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, AlarmClock value) {
				stmt.bindLong(1, value.id);
			}
		};
		this.__updateAdapterOfAlarmClock = new androidx.room.EntityDeletionOrUpdateAdapter<AlarmClock>(__db) {
			@Override
			public String createQuery() {
				return app.util.text.codec.impl.StringDecoder.decode(new byte[]{}, 118);
			}

			@Override
			public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, AlarmClock value) {
				stmt.bindLong(1, value.id);
				if (value.name == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.name);
				}
				stmt.bindLong(3, value.hour);
				stmt.bindLong(4, value.minute);
				if (value.repeatMode == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, value.repeatMode);
				}
				stmt.bindLong(6, value.enabled);
				if (value.lastShown == null) {
					stmt.bindNull(7);
				} else {
					stmt.bindString(7, value.lastShown);
				}
				// The id is bound a second time at placeholder 8, after the column values at 1 to
				// 7. The statement must therefore carry exactly eight placeholders in this order.
				stmt.bindLong(8, value.id);
			}
		};
	}

	@Override
	public void insertAll(final AlarmClock... alarmClocks) {
		// Writes may not run inside a suspending transaction. If a write throws,
		// setTransactionSuccessful is skipped, and the endTransaction in the finally block then
		// rolls the work back.
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__insertionAdapterOfAlarmClock.insert(alarmClocks);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public long insert(final AlarmClock alarmClock) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			// insertAndReturnId yields the id of the new row, or -1 when SQLite inserts no row.
			final long _result = __insertionAdapterOfAlarmClock.insertAndReturnId(alarmClock);
			__db.setTransactionSuccessful();
			return _result;
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public int delete(final AlarmClock alarmClock) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			int _total = 0;
			// handle returns the number of affected rows, so the result is 0 when no row has this
			// id.
			_total += __deletionAdapterOfAlarmClock.handle(alarmClock);
			__db.setTransactionSuccessful();
			return _total;
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public int update(final AlarmClock alarmClock) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			int _total = 0;
			_total += __updateAdapterOfAlarmClock.handle(alarmClock);
			__db.setTransactionSuccessful();
			return _total;
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public LiveData<List<AlarmClock>> getAll() {

		String sql = app.util.text.codec.impl.StringDecoder.decode(new byte[]{}, 170);

		sql = StringDecoder.decode(new byte[]{}, 196);
		// The pooled query object takes no bind arguments. It is released only in the callable's
		// finalize, so it stays held for as long as the callable is reachable.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
		// With inTransaction false, each re-query runs on Room's query executor while the LiveData
		// has active observers and the named table has been invalidated.
		return __db.getInvalidationTracker().createLiveData(new String[]{app.util.strings.StringDecoder.decode(new byte[]{}, 229)}, false, new Callable<List<AlarmClock>>() {
			@Override
			public List<AlarmClock> call() throws Exception {
				// The cursor is closed in the finally block, even when a column lookup or a row
				// read throws.
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					// getColumnIndexOrThrow throws if the result has no column of that name, so a
					// schema mismatch fails the read instead of filling the wrong fields.
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, app.util.text.codec.impl.StringDecoder.decode(new byte[]{}, 99));
					final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, app.util.text.codec.impl.StringDecoder.decode(new byte[]{}, 235));
					final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, app.util.text.codec.impl.StringDecoder.decode(new byte[]{}, 147));
					final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{},
							89));
					final int _cursorIndexOfRepeatMode = CursorUtil.getColumnIndexOrThrow(_cursor, app.util.text.codec.impl.StringDecoder.decode(new byte[]{}, 75));
					final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, app.util.text.codec.impl.StringDecoder.decode(new byte[]{}, 46));
					final int _cursorIndexOfLastShown = CursorUtil.getColumnIndexOrThrow(_cursor, app.util.text.codec.impl.StringDecoder.decode(new byte[]{}, 138));
					// The list is sized to the row count up front. An empty table yields an empty
					// list, never null.
					final List<AlarmClock> _result = new ArrayList<AlarmClock>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final AlarmClock _item;
						final long _tmpId;
						_tmpId = _cursor.getLong(_cursorIndexOfId);
						final String _tmpName;
						// Nullable text columns are checked with isNull, so a SQL NULL becomes a
						// Java null instead of being read as a value.
						if (_cursor.isNull(_cursorIndexOfName)) {
							_tmpName = null;
						} else {
							_tmpName = _cursor.getString(_cursorIndexOfName);
						}
						final int _tmpHour;
						_tmpHour = _cursor.getInt(_cursorIndexOfHour);
						final int _tmpMinute;
						_tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
						final String _tmpRepeatMode;
						if (_cursor.isNull(_cursorIndexOfRepeatMode)) {
							_tmpRepeatMode = null;
						} else {
							_tmpRepeatMode = _cursor.getString(_cursorIndexOfRepeatMode);
						}
						final int _tmpEnabled;
						_tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled);
						final String _tmpLastShown;
						if (_cursor.isNull(_cursorIndexOfLastShown)) {
							_tmpLastShown = null;
						} else {
							_tmpLastShown = _cursor.getString(_cursorIndexOfLastShown);
						}
						_item = new AlarmClock(_tmpId, _tmpName, _tmpHour, _tmpMinute, _tmpRepeatMode, _tmpEnabled, _tmpLastShown);
						_result.add(_item);
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}

			@Override
			public void finalize() {
				// Hands the pooled query back once the callable is garbage-collected.
				_statement.release();
			}
		});
	}
}
