/*
 * Caches only the most recent user lookup by integer id, so repeated requests for one key skip the
 * DAO.
 */
package app.config.core;

import app.cache.store.UserEntity;

public final class KeyedCache {
    private int lastKey;
    private UserEntity lastValue;

    public Object get(Object key) {
        // A key that is not a Number throws ClassCastException, and fractions are truncated.
        int intKey = ((Number) key).intValue();
        return getOrCreate(intKey);
    }

    public UserEntity getOrCreate(int key) {
        // Fields start at 0 and null, so key 0 returns null without a query. Null results are also
        // cached.
        if (key == lastKey) return lastValue;
        UserEntity db = DatabaseProvider.INSTANCE.getUserDao().findById(key);
        lastKey = key;
        lastValue = db;
        return db;
    }
}
