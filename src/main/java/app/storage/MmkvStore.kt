/*
 * Persists one integer in the default MMKV instance through a lazily created singleton.
 */
package app.storage

import app.util2.BaseViewModel.text.codec.StringDecoder
import com.tencent.mmkv.MMKV

class MmkvStore private constructor() {
    private val kvStore: MMKV = MMKV.defaultMMKV()

    /**
     * A get before any set returns 0, and each access decodes the key again.
     */
    var counter: Int
        get() = kvStore.decodeInt(
                StringDecoder.decode(byteArrayOf(), 103),
                0
        )
        set(value) {
                kvStore.encode(
                        StringDecoder.decode(byteArrayOf(), 103),
                        value
                )
        }

        companion object {
                @get:JvmName("instanceValue")
                val instance: MmkvStore by lazy { MmkvStore() }

                @JvmStatic
                fun getInstance(): MmkvStore = instance
        }
}
