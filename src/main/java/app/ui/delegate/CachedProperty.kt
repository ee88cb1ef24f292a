/*
 * Property delegate that caches the first non-null value from a primary or, failing that, a
 * fallback supplier; setValue overwrites the cache.
 */
package app.ui.delegate

import java.util.concurrent.Callable

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Desc    : 此类是属性代理的使用。
 */
open class CachedProperty<T>(
    private val primaryInit: Callable<T>,
    private val fallbackInit: Callable<T>
) : ReadWriteProperty<Any?, T> {

    private var cachedValue: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (cachedValue == null)
            cachedValue = primaryInit.call()
        // If both suppliers return null, the assertion below throws, and the next read tries both
        // suppliers again.
        if (cachedValue == null)
            cachedValue = fallbackInit.call()
        return cachedValue!!
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        cachedValue = value
    }

}
