/*
 * Wraps the default MMKV instance as app-wide key-value storage, with typed put and get pairs for
 * strings, booleans and longs.
 */
package app.util3

import com.tencent.mmkv.MMKV

object KvStore {
    /**
     * The default instance is fetched on first use, so MMKV must be initialized before any
     * accessor here runs.
     */
    private val mmkv by lazy { MMKV.defaultMMKV() }
    
    fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }
    fun getString(key: String): String? = mmkv.decodeString(key)
    fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }
    /**
     * A missing key reads as false.
     */
    fun getBoolean(key: String): Boolean = mmkv.decodeBool(key, false)
    
    fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }
    /**
     * A missing key reads as -1.
     */
    fun getLong(key: String): Long = mmkv.decodeLong(key, -1L)
}
