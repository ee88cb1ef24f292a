/*
 * Implements SettingsStore through an instance that getInstance creates lazily. Every call is
 * forwarded unchanged to an MmkvStore.
 */
package app.prefs.mmkv

import app.util.strings.StringDecoder

class PreferenceStore : SettingsStore {
    /**
     * The MmkvStore, and so its MMKV handle, is built only when the first setting is read or
     * written.
     */
    private val store by lazy { MmkvStore() }

    override fun getInt(key: String, defaultValue: Int): Int {
        return store.getInt(key, defaultValue)
    }

    override fun putBoolean(key: String, value: Boolean) {
        store.putBoolean(key, value);
    }

    override fun putInt(key: String, value: Int) {
        store.putInt(key, value);
    }

    override fun getString(key: String, defaultValue: String): String {
        return store.getString(key, defaultValue)
    }

    override fun putString(key: String, value: String) {
        store.putString(key,value);
    }


    companion object {
        init {
            // Decoded when the class is loaded; the result is not used.
            StringDecoder.decode(byteArrayOf(), 156)
        }

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance get the
         * same object.
         */
        private val instanceLazy = lazy { PreferenceStore() }

        @JvmStatic
        fun getInstance(): PreferenceStore = instanceLazy.value
    }
}
