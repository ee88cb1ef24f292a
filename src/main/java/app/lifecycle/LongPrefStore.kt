/*
 * Stores and reads one long value under a single key in the default MMKV instance, through a
 * lazily built singleton.
 */
package app.lifecycle

import com.q.bdo.StringDecoder
import com.tencent.mmkv.MMKV

@Suppress("unused")
class LongPrefStore private constructor() {

    private val store: MMKV = MMKV.defaultMMKV()!!

    /**
     * Returns 0 when nothing has been written yet.
     */
    fun readLong(): Long = store.decodeLong(StringDecoder.decode(byteArrayOf(), 208), 0L)

    fun writeLong(value: Long) {
        store.encode(StringDecoder.decode(byteArrayOf(), 208), value)
    }

    companion object {
        val instance: LongPrefStore by lazy { LongPrefStore() }
    }
}
