package app.storage

import app.util2.BaseViewModel.text.codec.StringDecoder
import com.tencent.mmkv.MMKV

class MmkvStore private constructor() {
    private val kvStore: MMKV = MMKV.o0O0o0o0()

    var counter: Int
        get() = kvStore.O0O0Oo(
                StringDecoder.decode(byteArrayOf(), 103),
                0
        )
        set(value) {
                kvStore.o0OO00oO(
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
