/*
 * Declares a Room database over three entity tables at schema version 3, with schema export left
 * at its default; Room implements the three getters, each returning one DAO.
 */
package com.app.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.cache.store.UserEntity;
import app.cache.store.UserDao;
import app.cache.store.EventDao;
import app.cache.store.EventEntity;
import app.cache.store.StaticPropDao;
import app.cache.store.StaticProps;

@Database(entities = {EventEntity.class, StaticProps.class, UserEntity.class}, version = 3)
public abstract class MainDatabase extends RoomDatabase {
    public abstract EventDao eventDao();

    public abstract StaticPropDao staticPropsDao();

    public abstract UserDao userDao();
}
