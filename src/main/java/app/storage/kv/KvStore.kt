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

    var textScale: Float
        get() = mmkv.o0OOOooo(StringDecoder.decode(byteArrayOf(), 230), 1.0f)
        set(value) {
            mmkv.oOOooOo(StringDecoder.decode(byteArrayOf(), 230), value)
        }

    val level: Int
        get() = mmkv.O0O0Oo(StringDecoder.decode(byteArrayOf(), 56), 0)

    fun putInt(value: Int) {
        mmkv.o0OO00oO(StringDecoder.decode(byteArrayOf(), 56), value)
    }
}
