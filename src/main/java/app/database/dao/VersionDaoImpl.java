/*
 * Implements VersionDao over a RoomDatabase. It runs a one-parameter query, binds the name, and
 * reads four columns of the first row into a VersionEntity. The cursor and the pooled query are
 * released in a finally block. The SQL text and the column names are produced at runtime by
 * decoder calls.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.cache.entity.VersionEntity;
import app.security.text.cipher.impl.TextDecoder;

import com.guard.strings.StringDecoder;

import java.util.Collections;
import java.util.List;

public final class VersionDaoImpl implements VersionDao {
    private final RoomDatabase database;

    public VersionDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    /**
     * This DAO needs no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }

    @Override
    public VersionEntity getVersionByName(String str) {
        TextDecoder.decode(new byte[]{}, 216);
        // Takes from Room's pool a statement with one bind argument; the finally block must
        // release it.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 163), 1);
        // A null name is bound as SQL NULL instead of being passed to bindString.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // Fails fast when called inside a suspending transaction, where this blocking query may
        // not run.
        this.database.assertNotSuspendingTransaction();
        // false uses the cursor directly instead of copying it; null passes no cancellation
        // signal.
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        VersionEntity versionEntity = null;
        try {
            // Throws if a column is missing, so a schema mismatch fails here before any row is
            // read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode(new byte[0], 93));
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, TextDecoder.decode(new byte[0], 3));
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, TextDecoder.decode(new byte[0], 49));
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, TextDecoder.decode(new byte[0], 133));
            // Only the first row is read; with no row, the method returns null.
            if (query.moveToFirst()) {
                // Each column is checked for NULL so that missing values become null rather than
                // 0.
                versionEntity = new VersionEntity(
                        (!query.isNull(columnIndexOrThrow) ? Long.valueOf(query.getLong(columnIndexOrThrow)) : null),
                        (!query.isNull(columnIndexOrThrow2) ? Integer.valueOf(query.getInt(columnIndexOrThrow2)) : null),
                        (query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3)),
                        (query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4))
                );
            }
            return versionEntity;
        } finally {
            // Runs on both normal return and exception, closing the cursor and returning the query
            // to the pool.
            query.close();
            acquire.release();
        }
    }
}
