/*
 * Implements SettingsStore on a multi-process MMKV instance created on first use, so settings
 * written in one process can be read in others. Each getter and setter passes straight through to
 * MMKV's decode and encode calls.
 */
package app.prefs.mmkv

import app.util.strings.StringDecoder
import com.protect.strings.TextDecoder
import com.tencent.mmkv.MMKV

class MmkvStore : SettingsStore {

    private val mmkv by lazy { MMKV.mmkvWithID(TextDecoder.decode(byteArrayOf(), 133), MMKV.MULTI_PROCESS_MODE) }

    override fun getInt(key: String, defaultValue: Int): Int {
        return mmkv.decodeInt(key, defaultValue)
    }

    override fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    override fun putInt(key: String, value: Int) {
        mmkv.encode(key, value);
    }

    override fun getString(key: String, defValue: String): String {
        val value = mmkv.decodeString(key, defValue)
        // Falls back to defValue when decodeString yields null, so the return is never null.
        return value ?: defValue
    }

    override fun putString(key: String, value: String) {
        mmkv.encode(key, value)

    }

    companion object {
        init {
            // Decoded when the class is loaded; the result is not used.
            StringDecoder.decode(byteArrayOf(), 78)
        }
    }

}
