package app.db

import android.os.Parcelable
import app.lib.text.codec.impl.StringCodec
import com.q.bdo.StringDecoder
import com.tencent.mmkv.MMKV

internal class MmkvStore : KeyValueStore {

    private companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 108)
        }
    }

    private val mmkvLazy = lazy {
        MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), 53), MMKV.MULTI_PROCESS_MODE)
    }

    val mmkv: MMKV
        get() = mmkvLazy.value

    /**
     * Reads a boolean value, returning [defaultValue] if missing.
     */
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        mmkv.decodeBool(key, defaultValue)

    /**
     * Reads a float value, returning [defaultValue] if missing.
     */
    override fun getFloat(key: String, defaultValue: Float): Float =
        mmkv.decodeFloat(key, defaultValue)

    /**
     * Reads an int value, returning [defaultValue] if missing.
     */
    override fun getInt(key: String, defaultValue: Int): Int =
        mmkv.decodeInt(key, defaultValue)

    /**
     * Reads a long value, returning [defaultValue] if missing.
     */
    override fun getLong(key: String, defaultValue: Long): Long =
        mmkv.decodeLong(key, defaultValue)

    /**
     * Reads a string value, returning [defaultValue] if missing.
     */
    override fun getString(key: String, defaultValue: String): String =
        mmkv.decodeString(key, defaultValue) ?: defaultValue

    /**
     * Stores or updates a float value.
     */
    override fun putFloat(key: String, value: Float) {
        mmkv.encode(key, value)
    }

    /**
     * Reads a double value, returning [defaultValue] if missing.
     */
    override fun getDouble(key: String, defaultValue: Double): Double =
        mmkv.decodeDouble(key, defaultValue)

    /**
     * Reads a parcelable value for [clazz], or null if missing.
     */
    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? =
        mmkv.decodeParcelable(key, clazz)

    /**
     * Stores or updates a byte array value.
     */
    override fun putBytes(key: String, value: ByteArray) {
        mmkv.encode(key, value)
    }

    /**
     * Stores or updates a string value.
     */
    override fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    /**
     * Returns this store for one fixed key, otherwise a new [MmkvStorage] for [key].
     */
    override fun edit(key: String): KeyValueStore {
        return if (key == StringCodec.decode(byteArrayOf(), 165)) {
            this
        } else {
            MmkvStorage(key)
        }
    }

    /**
     * Stores or updates a parcelable value.
     */
    override fun putParcelable(key: String, value: Parcelable) {
        mmkv.encode(key, value)
    }

    /**
     * Stores or updates a boolean value.
     */
    override fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    /**
     * Stores or updates a double value.
     */
    override fun putDouble(key: String, value: Double) {
        mmkv.encode(key, value)
    }

    /**
     * Stores or updates an int value.
     */
    override fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    /**
     * Clears all stored entries.
     */
    override fun clear() {
        mmkv.clearAll()
    }

    /**
     * Reads a byte array value for the given [key], or null if missing.
     */
    override fun getBytes(key: String): ByteArray? =
        mmkv.decodeBytes(key)

    /**
     * Stores or updates a long value.
     */
    override fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    /**
     * Removes a stored value by [key].
     */
    override fun remove(key: String) {
        mmkv.remove(key)
    }

}
