/*
 * Declares a Room database over one entity at schema version 2, with schema export turned off.
 */
package com.app.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.db.KvDao;
import app.db.KeyValueEntity;

@Database(entities = KeyValueEntity.class, version = 2, exportSchema = false)
public abstract class KeyValueDatabase extends RoomDatabase {
    public abstract KvDao kvDao();
}
