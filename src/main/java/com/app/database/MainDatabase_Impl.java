/*
 * Room database implementation that builds the schema, checks an existing file against it and
 * hands out DAOs for three tables. createOpenHelper wraps a RoomOpenHelper.Delegate whose hooks
 * create, drop, validate and open the schema; these hooks forward lifecycle events to the
 * registered RoomDatabase callbacks. clearAllTables empties the data inside one transaction and
 * then runs follow-up statements. Each of the three DAO getters creates its implementation lazily,
 * at most once per database instance, using double-checked locking on a volatile field.
 * getRequiredTypeConverters tells Room which converter classes each DAO implementation needs.
 */
package com.app.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.app.text.StringDecoder2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.cache.store.EventDao;
import app.cache.store.EventDaoImpl;
import app.cache.store.StaticPropDao;
import app.cache.store.StaticPropDaoImpl;
import app.cache.store.UserDao;
import app.cache.store.UserDaoImpl;
import app.util2.StringBuilderUtils.StringHelper;
import app.util2.BaseViewModel.StringDecoder.StringDecoder.StringDecoder;

public final class MainDatabase_Impl
        extends MainDatabase {
    /**
     * Lazily created DAO singletons, null until first requested. They are volatile so the unlocked
     * fast-path read in each getter sees a fully constructed instance published by another thread.
     */
    private volatile EventDao _eventDao;
    private volatile StaticPropDao _staticPropsDao;
    private volatile UserDao _userDao;

    @Override
    public void clearAllTables() {
        // Rejects calls from the main thread unless the Room configuration allows main-thread
        // queries, because the writes below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase supportSQLiteDatabase = super.getOpenHelper().getWritableDatabase();

        try {
            // The three decoded statements run inside one transaction, so a failure in any of them
            // leaves the data as it was.
            super.beginTransaction();
            supportSQLiteDatabase.execSQL(StringDecoder.decode(new byte[]{}, 17));
            supportSQLiteDatabase.execSQL(StringDecoder2.decode(new byte[]{}, 118));
            supportSQLiteDatabase.execSQL(StringDecoder2.decode(new byte[]{}, 12));
            super.setTransactionSuccessful();
        } catch (Throwable e) {
            // On any throwable the transaction ends without being marked successful, so it rolls
            // back. The same follow-up steps as the success path then run, and the original
            // throwable is rethrown unchanged.
            super.endTransaction();
            supportSQLiteDatabase.query(StringDecoder2.decode(new byte[]{}, 211)).close();
            if (!(supportSQLiteDatabase.inTransaction()))
                supportSQLiteDatabase.execSQL(StringDecoder.decode(new byte[]{}, 155));
            throw e;
        }
        // Success path: the transaction was marked successful, so ending it commits.
        super.endTransaction();
        // Only the query's execution matters here; its cursor is closed immediately and never
        // read.
        supportSQLiteDatabase.query(StringDecoder2.decode(new byte[]{}, 39)).close();
        // Skipped while a transaction is still open on this connection, for example one the caller
        // started around clearAllTables.
        if (!(supportSQLiteDatabase.inTransaction()))
            supportSQLiteDatabase.execSQL(StringDecoder2.decode(new byte[]{}, 117));
    }


    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so no shadow tables and no views are registered; the three decoded
        // names are the tables whose changes the tracker observes.
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        return new InvalidationTracker(this, hashMap, hashMap2, StringDecoder.decode(new byte[]{}, 14), StringDecoder2.decode(new byte[]{}, 125), StringDecoder2.decode(new byte[]{}, 18));
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 3 is the schema version. RoomOpenHelper compares it with the version stored in the
        // file to choose between creating, migrating or destructively recreating the schema.
        RoomOpenHelper helper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs on a brand-new database file: the eight decoded statements execute in this
                // order on the given connection.
                supportSQLiteDatabase.execSQL(StringDecoder2.decode(new byte[]{}, 114));
                supportSQLiteDatabase.execSQL(StringDecoder2.decode(new byte[]{}, 107));
                supportSQLiteDatabase.execSQL(StringDecoder.decode(new byte[]{}, 212));
                supportSQLiteDatabase.execSQL(StringDecoder2.decode(new byte[]{}, 78));
                supportSQLiteDatabase.execSQL(StringDecoder.decode(new byte[]{}, 60));
                supportSQLiteDatabase.execSQL(StringDecoder2.decode(new byte[]{}, 189));
                supportSQLiteDatabase.execSQL(StringDecoder2.decode(new byte[]{}, 33));
                supportSQLiteDatabase.execSQL(StringDecoder2.decode(new byte[]{}, 43));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Used for destructive migration: three decoded statements run, then every
                // registered callback is told that data was discarded.
                supportSQLiteDatabase.execSQL(StringDecoder2.decode(new byte[]{}, 97));
                supportSQLiteDatabase.execSQL(StringDecoder.decode(new byte[]{}, 189));
                supportSQLiteDatabase.execSQL(StringDecoder.decode(new byte[]{}, 3));
                // mCallbacks is null when no callbacks were registered. The loop reads the size
                // once and calls each callback in list order.
                if (MainDatabase_Impl.this.mCallbacks != null) {
                    int count = MainDatabase_Impl.this.mCallbacks.size();
                    int index = 0;
                    while (index < count) {
                        ((RoomDatabase.Callback) MainDatabase_Impl.this.mCallbacks.get(index)).onDestructiveMigration(supportSQLiteDatabase);
                        index += 1;
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Fires once when the file is first created, after createAllTables, so callbacks
                // can seed data into the new tables.
                if (MainDatabase_Impl.this.mCallbacks != null) {
                    int count = MainDatabase_Impl.this.mCallbacks.size();
                    int index = 0;
                    while (index < count) {
                        ((RoomDatabase.Callback) MainDatabase_Impl.this.mCallbacks.get(index)).onCreate(supportSQLiteDatabase);
                        index += 1;
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The connection is stored and the invalidation tracker initialised before any
                // callback runs. Callback code that queries or observes tables therefore finds
                // both ready.
                MainDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                MainDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (MainDatabase_Impl.this.mCallbacks != null) {
                    int count = MainDatabase_Impl.this.mCallbacks.size();
                    int index = 0;
                    while (index < count) {
                        ((RoomDatabase.Callback) MainDatabase_Impl.this.mCallbacks.get(index)).onOpen(supportSQLiteDatabase);
                        index += 1;
                    }
                }
            }

            // Nothing is needed after migrations.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Uses Room's helper to drop full-text-search sync triggers before migrations run.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Builds the expected shape of each of three tables, reads the real shape from the
                // file, and stops at the first table that differs.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(11);
                // Column arguments are name, declared type, not-null flag, primary-key position,
                // default value and how the column info was created. Position 1 marks the single
                // key column; 0 means the column is not part of the key.
                hashMap.put(StringDecoder.decode(new byte[]{}, 108), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 205), StringDecoder2.decode(new byte[]{}, 190), true, 1, null, 1));
                hashMap.put(StringDecoder.decode(new byte[]{}, 40), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 214), StringDecoder.decode(new byte[]{}, 54), true, 0, null, 1));
                hashMap.put(StringDecoder2.decode(new byte[]{}, 154), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 186), StringDecoder.decode(new byte[]{}, 78), true, 0, null, 1));
                hashMap.put(StringDecoder2.decode(new byte[]{}, 47), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 154), StringDecoder.decode(new byte[]{}, 83), true, 0, null, 1));
                // Unlike the null default of most columns, this column and the next two carry a
                // default value, which must also match what the file reports.
                hashMap.put(StringDecoder.decode(new byte[]{}, 181), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 174), StringDecoder2.decode(new byte[]{}, 112), true, 0, StringDecoder2.decode(new byte[]{}, 87), 1));
                hashMap.put(StringDecoder.decode(new byte[]{}, 165), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 23), StringDecoder.decode(new byte[]{}, 12), true, 0, StringDecoder.decode(new byte[]{}, 213), 1));
                hashMap.put(StringDecoder2.decode(new byte[]{}, 101), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 56), StringDecoder.decode(new byte[]{}, 92), true, 0, StringDecoder2.decode(new byte[]{}, 216), 1));
                hashMap.put(StringDecoder.decode(new byte[]{}, 204), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 229), StringDecoder2.decode(new byte[]{}, 197), true, 0, null, 1));
                hashMap.put(StringDecoder2.decode(new byte[]{}, 59), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 36), StringDecoder2.decode(new byte[]{}, 141), true, 0, null, 1));
                hashMap.put(StringDecoder.decode(new byte[]{}, 113), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 118), StringDecoder2.decode(new byte[]{}, 50), true, 0, null, 1));
                // The helper receives the map, one more key and column, and 0; the set it returns
                // is used as this table's foreign keys.
                HashSet foreignKeys = StringHelper.putColumnAndCreateSet(hashMap, StringDecoder.decode(new byte[]{}, 225), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 147), StringDecoder.decode(new byte[]{}, 108), true, 0, null, 1), 0);
                HashSet<TableInfo.Index> hashSet = new HashSet<>(2);
                hashSet.add(new TableInfo.Index(StringDecoder2.decode(new byte[]{}, 217), false, Arrays.asList(new String[]{})));
                hashSet.add(new TableInfo.Index(StringDecoder.decode(new byte[]{}, 67), false, Arrays.asList(new String[]{})));
                // TableInfo.equals compares name, columns, foreign keys and indices. A stored
                // table with an extra, missing or differently typed column therefore fails here.
                TableInfo tableInfo = new TableInfo(StringDecoder.decode(new byte[]{}, 133), hashMap, foreignKeys, hashSet);
                TableInfo tableInfo2 = TableInfo.read(supportSQLiteDatabase, StringDecoder2.decode(new byte[]{}, 39));
                // The second table is checked only when the first matches, and the third only when
                // the second matches. The first mismatch decides the returned message.
                if (tableInfo.equals(tableInfo2)) {
                    HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(12);
                    hashMap2.put(StringDecoder2.decode(new byte[]{}, 184), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 110), StringDecoder.decode(new byte[]{}, 34), true, 1, null, 1));
                    hashMap2.put(StringDecoder.decode(new byte[]{}, 16), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 39), StringDecoder2.decode(new byte[]{}, 42), true, 0, null, 1));
                    hashMap2.put(StringDecoder2.decode(new byte[]{}, 247), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 199), StringDecoder.decode(new byte[]{}, 163), true, 0, null, 1));
                    hashMap2.put(StringDecoder.decode(new byte[]{}, 209), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 121), StringDecoder2.decode(new byte[]{}, 138), true, 0, null, 1));
                    hashMap2.put(StringDecoder2.decode(new byte[]{}, 232), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 173), StringDecoder.decode(new byte[]{}, 209), true, 0, null, 1));
                    hashMap2.put(StringDecoder.decode(new byte[]{}, 53), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 192), StringDecoder2.decode(new byte[]{}, 43), true, 0, null, 1));
                    hashMap2.put(StringDecoder.decode(new byte[]{}, 98), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 97), StringDecoder2.decode(new byte[]{}, 35), true, 0, null, 1));
                    hashMap2.put(StringDecoder.decode(new byte[]{}, 13), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 117), StringDecoder.decode(new byte[]{}, 6), true, 0, null, 1));
                    hashMap2.put(StringDecoder.decode(new byte[]{}, 114), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 128), StringDecoder2.decode(new byte[]{}, 58), true, 0, null, 1));
                    hashMap2.put(StringDecoder.decode(new byte[]{}, 154), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 193), StringDecoder.decode(new byte[]{}, 8), true, 0, null, 1));
                    hashMap2.put(StringDecoder2.decode(new byte[]{}, 73), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 91), StringDecoder2.decode(new byte[]{}, 245), true, 0, StringDecoder.decode(new byte[]{}, 218), 1));
                    HashSet foreignKeys2 = StringHelper.putColumnAndCreateSet(hashMap2, StringDecoder2.decode(new byte[]{}, 138), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 70), StringDecoder.decode(new byte[]{}, 29), true, 0, StringDecoder2.decode(new byte[]{}, 70), 1), 0);
                    // This table is expected to have no indices; an empty set is passed rather
                    // than null.
                    TableInfo tableInfo3 = new TableInfo(StringDecoder.decode(new byte[]{}, 125), hashMap2, foreignKeys2, new HashSet<TableInfo.Index>(0));
                    TableInfo tableInfo4 = TableInfo.read(supportSQLiteDatabase, StringDecoder.decode(new byte[]{}, 119));
                    if (tableInfo3.equals(tableInfo4)) {
                        HashMap<String, TableInfo.Column> hashMap3 = new HashMap<>(6);
                        hashMap3.put(StringDecoder2.decode(new byte[]{}, 150), new TableInfo.Column(StringDecoder2.decode(new byte[]{}, 149), StringDecoder.decode(new byte[]{}, 240), true, 1, null, 1));
                        hashMap3.put(StringDecoder.decode(new byte[]{}, 24), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 99), StringDecoder.decode(new byte[]{}, 165), true, 0, null, 1));
                        hashMap3.put(StringDecoder2.decode(new byte[]{}, 153), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 30), StringDecoder2.decode(new byte[]{}, 116), true, 0, null, 1));
                        hashMap3.put(StringDecoder.decode(new byte[]{}, 78), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 52), StringDecoder.decode(new byte[]{}, 58), true, 0, StringDecoder2.decode(new byte[]{}, 231), 1));
                        hashMap3.put(StringDecoder2.decode(new byte[]{}, 212), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 225), StringDecoder.decode(new byte[]{}, 144), true, 0, StringDecoder2.decode(new byte[]{}, 112), 1));
                        HashSet foreignKeys3 = StringHelper.putColumnAndCreateSet(hashMap3, StringDecoder2.decode(new byte[]{}, 70), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 65), StringDecoder2.decode(new byte[]{}, 15), true, 0, StringDecoder2.decode(new byte[]{}, 206), 1), 0);
                        HashSet<TableInfo.Index> hashSet2 = new HashSet<>(1);
                        hashSet2.add(new TableInfo.Index(StringDecoder2.decode(new byte[]{}, 130), false, Arrays.asList(new String[]{})));
                        TableInfo tableInfo5 = new TableInfo(StringDecoder2.decode(new byte[]{}, 107), hashMap3, foreignKeys3, hashSet2);
                        TableInfo tableInfo6 = TableInfo.read(supportSQLiteDatabase, StringDecoder.decode(new byte[]{}, 174));
                        if (tableInfo5.equals(tableInfo6)) {
                            // All three tables match, so validation succeeds with no message.
                            return new RoomOpenHelper.ValidationResult(true, null);
                        }
                        // The failure message joins a decoded prefix, the expected TableInfo, a
                        // separator and the found TableInfo. RoomOpenHelper raises an
                        // IllegalStateException carrying it when validation fails.
                        return new RoomOpenHelper.ValidationResult(false, StringDecoder2.decode(new byte[]{}, 21) + tableInfo5 + StringDecoder2.decode(new byte[]{}, 187) + tableInfo6);
                    }
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder2.decode(new byte[]{}, 55) + tableInfo3 + StringDecoder.decode(new byte[]{}, 117) + tableInfo4);
                }
                return new RoomOpenHelper.ValidationResult(false, StringDecoder2.decode(new byte[]{}, 248) + tableInfo + StringDecoder2.decode(new byte[]{}, 182) + tableInfo2);
            }
        }, StringDecoder2.decode(new byte[]{}, 197), StringDecoder2.decode(new byte[]{}, 208));
        // Wraps the context, the file name and the RoomOpenHelper callback into a configuration.
        // The factory from the database configuration then builds the actual SQLite open helper.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(helper).build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);

    }

    @Override
    public EventDao eventDao() {
        EventDao eventDao;
        // Fast path without locking once the DAO exists. Otherwise the field is re-checked under
        // the lock, so concurrent first calls still create only one EventDaoImpl.
        if (this._eventDao != null) {
            return this._eventDao;
        }
        synchronized (this) {
            if (this._eventDao == null) { this._eventDao = new EventDaoImpl(this); }
            eventDao = this._eventDao;
        }
        return eventDao;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation reports. Room uses
        // these lists to check that the required type converters were supplied when the database
        // was built.
        HashMap hashMap = new HashMap();
        hashMap.put(EventDao.class, EventDaoImpl.getRequiredConverters());
        hashMap.put(StaticPropDao.class, StaticPropDaoImpl.getRequiredConverters());
        hashMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
        return hashMap;

    }

    @Override
    public StaticPropDao staticPropsDao() {
        StaticPropDao staticPropDao;
        // Same double-checked lazy creation as eventDao, guarded by the same monitor on this.
        if (this._staticPropsDao != null) {
            return this._staticPropsDao;
        }
        synchronized (this) {
            if (this._staticPropsDao == null) { this._staticPropsDao = new StaticPropDaoImpl(this); }
            staticPropDao = this._staticPropsDao;
        }
        return staticPropDao;
    }

    @Override
    public UserDao userDao() {
        UserDao userDao;
        // Same double-checked lazy creation as eventDao; all three getters lock on this, so
        // first-time creation of different DAOs is serialised.
        if (this._userDao != null) {
            return this._userDao;
        }
        synchronized (this) {
            if (this._userDao == null) { this._userDao = new UserDaoImpl(this); }
            userDao = this._userDao;
        }
        return userDao;
    }
}
