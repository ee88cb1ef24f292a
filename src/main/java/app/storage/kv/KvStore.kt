/*
 * Keeps a lazily created single instance that reads and writes a text scale and an integer level
 * in the default MMKV store.
 */
package app.storage.kv

import com.q.bdo.StringDecoder
import com.tencent.mmkv.MMKV

class KvStore private constructor() {

    companion object {
        @Deprecated("尽量避免使用float", ReplaceWith("textScaleLevel"))
        val oldTextScaleLevel = 0

        private val lazyInstance: Lazy<KvStore> = lazy { KvStore() }
        val instance by lazyInstance

    }

    private val mmkv: MMKV = MMKV.defaultMMKV()

    /**
     * Reads 1.0f when the key was never written.
     */
    var textScale: Float
        get() = mmkv.decodeFloat(StringDecoder.decode(byteArrayOf(), 230), 1.0f)
        set(value) {
            mmkv.encode(StringDecoder.decode(byteArrayOf(), 230), value)
        }

    /**
     * Reads 0 until putInt has stored a value under the same key.
     */
    val level: Int
        get() = mmkv.decodeInt(StringDecoder.decode(byteArrayOf(), 56), 0)

    /**
     * Writes to the key that level reads, so level returns this value afterwards.
     */
    fun putInt(value: Int) {
        mmkv.encode(StringDecoder.decode(byteArrayOf(), 56), value)
    }
}
