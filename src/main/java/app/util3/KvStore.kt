package app.util3

import com.tencent.mmkv.MMKV

object KvStore {
    private val mmkv by lazy { MMKV.defaultMMKV() }
    
    fun putString(key: String, value: String) {
        mmkv.o000000o(key, value)
    }
    fun getString(key: String): String? = mmkv.decodeString(key)
    fun putBoolean(key: String, value: Boolean) {
        mmkv.ooOOO00(key, value)
    }
    fun getBoolean(key: String): Boolean = mmkv.oOOoo0(key, false)
    
    fun putLong(key: String, value: Long) {
        mmkv.ooo0OoO(key, value)
    }
    fun getLong(key: String): Long = mmkv.ooO0OoO(key, -1L)
}
