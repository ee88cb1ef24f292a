/*
 * Typed key-value storage interface: every getter except getBytes takes a fallback for a missing
 * key, and each type has its own put method. remove drops a single key and clear drops all of
 * them. Defaults adds static wrappers that forward to a store's getter. When mask has the value-2
 * bit set, a wrapper passes the type's empty value instead of the caller's default. A non-null
 * marker makes it throw UnsupportedOperationException before anything is read.
 */
package app.preferences;

import android.os.Parcelable;

import com.codec.strings.StringDecoder;

import java.io.Serializable;

import sdk.internal.util.codec.text.StringCodec;

public interface PreferenceStore {
    /**
     * getBytes takes no fallback, so the implementation decides what a missing key returns.
     */
    byte[] getBytes(String key);

    boolean getBoolean(String key, boolean defaultValue);

    double getDouble(String key, double defaultValue);

    float getFloat(String key, float defaultValue);

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    <T extends Parcelable> T getParcelable(String str, Class<T> clazz);

    <T extends Serializable> T getSerializable(String str, Class<T> clazz);

    String getString(String key, String defaultValue);

    void putBytes(String key, byte[] value);

    void putFloat(String key, float value);

    void putBoolean(String key, boolean value);

    void putDouble(String key, double value);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putParcelable(String key, Parcelable value);

    void putSerializable(String key, Serializable value);

    void putString(String key, String value);

    void remove(String key);

    void clear();

    /**
     * Default-argument helpers: when bit 2 of {@code mask} is set the default value is used;
     * a non-null {@code marker} is rejected as unsupported.
     */
    final class Defaults {
        /**
         * Example: with mask 2 or 3, "" is passed whatever defaultValue is; with mask 0 or 1,
         * defaultValue is passed through unchanged.
         */
        public static String getString(PreferenceStore store, String key, String defaultValue, int mask, Object marker) {
            // The marker check runs first, so a non-null marker throws even when the key exists.
            if (marker != null) {
                throw new UnsupportedOperationException(StringCodec.decode(new byte[]{}, 251));
            }
            return store.getString(key, (mask & 2) != 0 ? "" : defaultValue);
        }

        /**
         * The mask rule is the same here: with mask 6, (6 & 2) is 2, so 0.0 replaces defaultValue.
         */
        public static double getDouble(PreferenceStore store, String key, double defaultValue, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(StringCodec.decode(new byte[]{}, 85));
            }
            return store.getDouble(key, (mask & 2) != 0 ? 0.0 : defaultValue);
        }

        public static boolean getBoolean(PreferenceStore store, String key, boolean defaultValue, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(StringCodec.decode(new byte[]{}, 228));
            }
            // When the bit is set, false is passed, so the only caller default that can be dropped
            // is true.
            return store.getBoolean(key, (mask & 2) != 0 ? false : defaultValue);
        }

        /**
         * This follows the getString pattern for long values, with 0L as the empty value.
         */
        public static long getLong(PreferenceStore store, String key, long defaultValue, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, 2));
            }
            return store.getLong(key, (mask & 2) != 0 ? 0L : defaultValue);
        }

        public static float getFloat(PreferenceStore store, String key, float defaultValue, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(StringCodec.decode(new byte[]{}, 151));
            }
            return store.getFloat(key, (mask & 2) != 0 ? 0.0F : defaultValue);
        }

        public static int getInt(PreferenceStore store, String key, int defaultValue, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, 204));
            }
            return store.getInt(key, (mask & 2) != 0 ? 0 : defaultValue);
        }
    }
}
