/*
 * Wraps the default MMKV store behind one lazily created instance, with typed getters and setters
 * for long and boolean values. Each method rebuilds its key on every call by passing an empty byte
 * array and a number to one of two decoders, then reads or writes through MMKV. Reads fall back to
 * 0L or false when the key is absent.
 */
package app.storage.settings

import com.q.bdo.StringDecoder2
import com.tencent.mmkv.MMKV
import app.shared.text.codec.decoder.StringDecoder

class SettingsStore private constructor() {
    /**
     * MMKV must already be initialized when instance is first used, because defaultMMKV() runs
     * during construction.
     */
    private val store: MMKV = MMKV.defaultMMKV()

    companion object {
        // Kotlin's default lazy is synchronized, so concurrent first callers all get the same
        // SettingsStore.
        val instance: SettingsStore by lazy {
            SettingsStore()
        }

        // The JvmName keeps this getter's JVM signature from clashing with getLazyInstance(); both
        // return instance.
        @get:JvmName("lazyInstance")
        val lazyInstance: SettingsStore get() = instance

        @JvmStatic
        fun getLazyInstance(): SettingsStore = instance
    }

    fun getLongPrefA(): Long {
        return store.decodeLong(StringDecoder2.decode(byteArrayOf(), 233), 0L)
    }

    fun setLongPrefA(value: Long) {
        store.encode(StringDecoder.decode(byteArrayOf(), 208), value)
    }

    fun setBoolPrefA(value: Boolean) {
        store.encode(StringDecoder2.decode(byteArrayOf(), 115), value)
    }

    fun getLongPrefB(): Long {
        return store.decodeLong(StringDecoder.decode(byteArrayOf(), 87), 0L)
    }

    fun setLongPrefB(value: Long) {
        store.encode(StringDecoder2.decode(byteArrayOf(), 147), value)
    }

    fun setBoolPrefB(value: Boolean) {
        store.encode(StringDecoder.decode(byteArrayOf(), 252), value)
    }

    fun getLongPrefC(): Long {
        return store.decodeLong(StringDecoder2.decode(byteArrayOf(), 86), 0L)
    }

    /**
     * This makes the same decoder call as getLongPrefC, so getLongPrefC returns what is written
     * here.
     */
    fun setLongPrefC(value: Long) {
        store.encode(StringDecoder2.decode(byteArrayOf(), 86), value)
    }

    fun getLongPrefD(): Long {
        // This makes the same decoder call as setLongPrefB, which writes the value read here.
        return store.decodeLong(StringDecoder2.decode(byteArrayOf(), 147), 0L)
    }

    fun getBoolPrefA() = store.decodeBool(StringDecoder2.decode(byteArrayOf(), 38), false)

    fun getLongPrefE(): Long {
        return store.decodeLong(StringDecoder2.decode(byteArrayOf(), 7), 0L)
    }

    fun getBoolPrefB() = store.decodeBool(StringDecoder.decode(byteArrayOf(), 67), false)

    fun setBoolPrefC(value: Boolean) {
        store.encode(StringDecoder.decode(byteArrayOf(), 131), value)
    }

    fun getLongPrefF(): Long {
        return store.decodeLong(StringDecoder2.decode(byteArrayOf(), 247), 0L)
    }

    /**
     * This makes the same decoder call as getLongPrefA, which reads the value written here.
     */
    fun setLongPrefD(value: Long) {
        store.encode(StringDecoder2.decode(byteArrayOf(), 233), value)
    }

    fun getBoolPrefC() = store.decodeBool(StringDecoder.decode(byteArrayOf(), 118), false)

    fun setBoolPrefD(value: Boolean) {
        store.encode(StringDecoder.decode(byteArrayOf(), 67), value)
    }

    /**
     * This makes the same decoder call as setBoolPrefA, which writes the value read here.
     */
    fun getBoolPrefD() = store.decodeBool(StringDecoder2.decode(byteArrayOf(), 115), false)

    fun setLongPrefE(value: Long) {
        store.encode(StringDecoder.decode(byteArrayOf(), 219), value)
    }

    fun setLongPrefF(value: Long) {
        store.encode(StringDecoder2.decode(byteArrayOf(), 73), value)
    }
}
