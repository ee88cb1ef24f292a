/*
 * Declares a Room database with one entity, KvItem, at schema version 2, reached through kvDao.
 */
package com.app.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.cache.KvDao;
import app.cache.KvItem;

@Database(
        entities = {KvItem.class},
        version = 2,
        exportSchema = false
)
public abstract class KvDatabase extends RoomDatabase {
    public abstract KvDao kvDao();
}
