package base.page.core.app.kit.chain

import com.tencent.mmkv.MMKV

/** Flags kept across starts (MMKV). */
class KeyValueStore private constructor() {

    fun put(key: String, value: Boolean) {
        MMKV.defaultMMKV().encode(key, value)
    }

    companion object {
        private val holder by lazy { KeyValueStore() }

        @JvmStatic
        fun getInstance(): KeyValueStore = holder
    }
}
