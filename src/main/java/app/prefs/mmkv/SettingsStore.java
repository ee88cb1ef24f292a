/*
 * Declares keyed settings writes for booleans, ints and strings, plus int and string reads that
 * take defaults.
 */
package app.prefs.mmkv;

/** Key-value store for settings. */
public interface SettingsStore {

    void putBoolean(String key, boolean value);

    int getInt(String key, int def);

    void putInt(String key, int value);

    String getString(String key, String def);

    void putString(String key, String value);
}
