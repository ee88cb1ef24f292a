/*
 * Implements KeyValueStore over one MMKV instance opened in multi-process mode, so several
 * processes can share its mapped file. The instance opens on the first get or put, and each method
 * hands its typed value straight to MMKV's encode or decode. edit returns this store for the same
 * id and a new store for any other id.
 */
package app.db

import android.os.Parcelable
import com.tencent.mmkv.MMKV

open class MmkvStorage(
    private val mmapId: String
) : KeyValueStore {

    /**
     * Constructing the storage does no file work; MMKV must already be initialized when this first
     * runs.
     */
    private val mmkvLazy = lazy {
        MMKV.mmkvWithID(mmapId, MMKV.MULTI_PROCESS_MODE)
    }

    val mmkv: MMKV
        get() = mmkvLazy.value

    override fun getBoolean(key: String, default: Boolean): Boolean {
        return mmkv.decodeBool(key, default)
    }

    override fun getBytes(key: String): ByteArray? {
        // Returns null when the key is absent.
        return mmkv.decodeBytes(key)
    }

    override fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    override fun <T : Parcelable> getParcelable(key: String, clz: Class<T>): T? {
        return mmkv.decodeParcelable(key, clz)
    }

    override fun getString(key: String, default: String): String {
        // decodeString may return null through its Java signature, so the elvis guarantees a
        // non-null result.
        return mmkv.decodeString(key, default) ?: default
    }

    override fun putParcelable(key: String, value: Parcelable) {
        mmkv.encode(key, value)
    }

    override fun putDouble(key: String, value: Double) {
        mmkv.encode(key, value)
    }

    override fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    override fun putBytes(key: String, bytes: ByteArray) {
        mmkv.encode(key, bytes)
    }

    override fun getInt(key: String, default: Int): Int {
        return mmkv.decodeInt(key, default)
    }

    override fun getLong(key: String, default: Long): Long {
        return mmkv.decodeLong(key, default)
    }

    override fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    /**
     * Removes every key under this mmapId, and other processes sharing the file see the change.
     */
    override fun clear() {
        mmkv.clearAll()
    }

    override fun remove(key: String) {
        mmkv.remove(key)
    }

    override fun getFloat(key: String, default: Float): Float {
        return mmkv.decodeFloat(key, default)
    }

    override fun getDouble(key: String, default: Double): Double {
        return mmkv.decodeDouble(key, default)
    }

    /**
     * Every call with a different id builds a new store with its own lazily opened instance.
     */
    override fun edit(mmapId: String): KeyValueStore {
        if (mmapId == this.mmapId) {
            return this
        }
        return MmkvStorage(mmapId)
    }

    override fun putFloat(key: String, value: Float) {
        mmkv.encode(key, value)
    }

    override fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }
}
