package app.telemetry.system

import android.os.Build
import androidx.collection.ArrayMap
import app.util.text.codec.StringDecoder
import com.runtime.strings.StringDecoder2

object ReflectiveProps {

    // Results of earlier reflective lookups, keyed by method name.
    private val cache = ArrayMap<String, Any>()

    private fun cacheValue(key: String, value: Any): Boolean {
        return cache.put(key, value) == null
    }

    private fun getCachedValue(key: String): Pair<Boolean, String> {
        val raw = cache[key] as? String
        return if (raw != null) true to raw else false to ""
    }

    /** Invokes a static no-argument method by reflection and caches its String result. */
    @Throws(NoSuchMethodException::class)
    fun readFirstStaticString(): String {
        val key = StringDecoder.decode(byteArrayOf(), 172)
        val hit = getCachedValue(key)
        if (hit.first) return hit.second
        var result = ""
        val cls = try {
            Class.forName(StringDecoder.decode(byteArrayOf(), 53))
        } catch (e: Exception) {
            cacheValue(key, result)
            return result
        }
        val m = cls.getMethod(key)
        try {
            result = m.invoke(null) as? String ?: ""
        } catch (e: Exception) { }
        cacheValue(key, result)
        return result
    }

    /** Invokes a static no-argument method by reflection and caches its String result. */
    @Throws(NoSuchMethodException::class)
    fun readSecondStaticString(): String {
        val key = StringDecoder2.decode(byteArrayOf(), 234)
        val hit = getCachedValue(key)
        if (hit.first) return hit.second
        var result = ""
        val cls = try {
            Class.forName(StringDecoder2.decode(byteArrayOf(), 43))
        } catch (e: Exception) {
            cacheValue(key, result)
            return result
        }
        val m = cls.getMethod(key)
        try {
            result = m.invoke(null) as? String ?: ""
        } catch (e: Exception) { }
        cacheValue(key, result)
        return result
    }

    fun isBrandMatch(): Boolean {
        val b = Build.BRAND
        return b == StringDecoder2.decode(byteArrayOf(), 186) ||
            b == StringDecoder.decode(byteArrayOf(), 189)
    }

    /** Invokes a static no-argument method by reflection and caches its String result. */
    fun readVendorVersion(): String {
        val key = StringDecoder.decode(byteArrayOf(), 119)
        val hit = getCachedValue(key)
        if (hit.first) return hit.second
        var result = ""
        val cls = try {
            Class.forName(StringDecoder.decode(byteArrayOf(), 81))
        } catch (e: Exception) {
            cacheValue(key, result)
            return result
        }
        val m = cls.getMethod(key)
        try {
            result = m.invoke(null) as? String ?: ""
        } catch (e: Exception) { }
        cacheValue(key, result)
        return result
    }
}
