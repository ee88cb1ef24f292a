/*
 * Defines a typed key-value store with a put and get pair per value type, where each getter takes
 * a fallback returned when the key has no value. KeyValueStoreDefaults adds static helpers that
 * choose that fallback from a bit mask before calling the store.
 */
package app.db;

import android.os.Parcelable;

public interface KeyValueStore {

    void putBoolean(String key, boolean value);

    boolean getBoolean(String key, boolean defaultValue);

    void putString(String key,String value);

    String getString(String key,String defaultValue);

    void putInt(String key,int value);

    int getInt(String key,int defaultValue);

    void putLong(String key,long value);

    long getLong(String key,long defaultValue);

    void putDouble(String key,double value);

    double getDouble(String key,double defaultValue);

    void putBytes(String key,byte[] bytes);

    byte[] getBytes(String key);

    void putParcelable(String key, Parcelable value);

    <T extends Parcelable> T getParcelable(String key,Class<T> captor);

    void putFloat(String key, float f);

    float getFloat(String key, float v);
    void remove(String tagKey);

    KeyValueStore edit(String key);

    void clear();



    final class KeyValueStoreDefaults{

        /**
         * If bit value 2 of mask is set, 0 replaces the caller's default i; for example mask 3
         * uses 0 and mask 1 uses i. The last argument is not read.
         */
        public static int getInt(KeyValueStore preferences, String key, int i, int mask, Object unused) {
            return preferences.getInt(key, (mask & 2) != 0 ? 0 : i);
        }

        public static String getString(KeyValueStore preferences, String key, String s, int mask, Object unused) {
            // Same mask rule, with the empty string replacing s.
            return preferences.getString(key, (mask & 2) != 0 ? "" : s);
        }

        public static long getLong(KeyValueStore preferences, String key, long v, int mask, Object unused) {
            // Same mask rule, with 0L replacing v.
            return preferences.getLong(key, (mask & 2) != 0 ? 0L : v);
        }
    }
}
