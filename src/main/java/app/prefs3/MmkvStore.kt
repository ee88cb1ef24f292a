/*
 * Stores two timestamps in the default MMKV instance behind a lazily created shared object. Each
 * property reads and writes under its own decoded key, and returns 0 until it has been written.
 */
package app.prefs3

import app.security.strings.codec.core.StringCodec
import com.tencent.mmkv.MMKV

class MmkvStore private constructor() {

    private val kv: MMKV = MMKV.defaultMMKV()

    var firstLaunchTime: Long
        get() = kv.decodeLong(StringCodec.decode(ByteArray(0), 41), 0L)
        set(value) {
            kv.encode(StringCodec.decode(ByteArray(0), 41), value)
        }

    var lastShownTime: Long
        get() = kv.decodeLong(StringCodec.decode(ByteArray(0), 218), 0L)
        set(value) {
            kv.encode(StringCodec.decode(ByteArray(0), 218), value)
        }

    companion object {
        /**
         * The store is created once, on first access.
         */
        val instance: MmkvStore by lazy { MmkvStore() }
    }
}
