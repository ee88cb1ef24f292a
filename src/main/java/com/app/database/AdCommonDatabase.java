/*
 * Declares a Room database over three entity tables at schema version 3; Room supplies the
 * implementation, and its two abstract getters return the DAOs.
 */
package com.app.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.cache.dao2.EventDao;
import app.cache.dao2.AdPreRecord;
import app.cache.dao2.AdPreDao;
import app.cache.dao2.EventPropRecord;
import app.cache.dao2.EventRecord;

@Database(entities = {AdPreRecord.class, EventRecord.class, EventPropRecord.class}, version = 3)
public abstract class AdCommonDatabase extends RoomDatabase {
    public abstract EventDao commonDao();

    public abstract AdPreDao adDao();
}
