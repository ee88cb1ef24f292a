package app.db

import android.os.Parcelable
import app.state.AppGlobals
import app.lib.text.codec.impl.StringCodec
import com.tencent.mmkv.MMKV

internal class DelegatingStore : KeyValueStore {

    companion object {
        init {
            StringCodec.decode(byteArrayOf(), 87)
        }

        /**
         * Initializes MMKV with the application context if it has no root directory yet.
         */
        @JvmStatic
        fun initMmkv() {
            if (MMKV.getRootDir().isNullOrEmpty()) {
                MMKV.initialize(AppGlobals.application)
            }
        }

        private val instanceLazy = lazy { DelegatingStore() }

        @JvmStatic
        fun getInstance(): DelegatingStore = instanceLazy.value
    }

    private val storeLazy = lazy {
        MmkvStore()
    }
    val store: KeyValueStore
        get() = storeLazy.value

    /**
     * Reads a boolean value, returning [defaultValue] if missing.
     */
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        store.getBoolean(key, defaultValue)

    /**
     * Reads a float value, returning [defaultValue] if missing.
     */
    override fun getFloat(key: String, defaultValue: Float): Float =
        store.getFloat(key, defaultValue)

    /**
     * Reads an int value, returning [defaultValue] if missing.
     */
    override fun getInt(key: String, defaultValue: Int): Int =
        store.getInt(key, defaultValue)

    /**
     * Reads a long value, returning [defaultValue] if missing.
     */
    override fun getLong(key: String, defaultValue: Long): Long =
        store.getLong(key, defaultValue)

    /**
     * Reads a string value, returning [defaultValue] if missing.
     */
    override fun getString(key: String, defaultValue: String): String =
        store.getString(key, defaultValue)

    /**
     * Stores or updates a float value.
     */
    override fun putFloat(key: String, value: Float) {
        store.putFloat(key, value)
    }

    /**
     * Reads a double value, returning [defaultValue] if missing.
     */
    override fun getDouble(key: String, defaultValue: Double): Double =
        store.getDouble(key, defaultValue)

    /**
     * Reads a parcelable value for [clazz], or null if missing.
     */
    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? =
        store.getParcelable(key, clazz)

    /**
     * Stores or updates a byte array value.
     */
    override fun putBytes(key: String, value: ByteArray) {
        store.putBytes(key, value)
    }

    /**
     * Stores or updates a string value.
     */
    override fun putString(key: String, value: String) {
        store.putString(key, value)
    }

    /**
     * Returns the store for [key] from the underlying store.
     */
    override fun edit(key: String): KeyValueStore = store.edit(key)

    fun getStore(key: String): KeyValueStore = edit(key)

    /**
     * Stores or updates a parcelable value.
     */
    override fun putParcelable(key: String, value: Parcelable) {
        store.putParcelable(key, value)
    }

    /**
     * Stores or updates a boolean value.
     */
    override fun putBoolean(key: String, value: Boolean) {
        store.putBoolean(key, value)
    }

    /**
     * Stores or updates a double value.
     */
    override fun putDouble(key: String, value: Double) {
        store.putDouble(key, value)
    }

    /**
     * Stores or updates an int value.
     */
    override fun putInt(key: String, value: Int) {
        store.putInt(key, value)
    }

    /**
     * Clears all stored entries.
     */
    override fun clear() {
        store.clear()
    }

    /**
     * Reads a byte array value for the given [key], or null if missing.
     */
    override fun getBytes(key: String): ByteArray? = store.getBytes(key)

    /**
     * Stores or updates a long value.
     */
    override fun putLong(key: String, value: Long) {
        store.putLong(key, value)
    }

    /**
     * Removes a stored value by [key].
     */
    override fun remove(key: String) {
        store.remove(key)
    }

}
