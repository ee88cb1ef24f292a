/*
 * Holds a size with a string key and an optional AdInstance; create() sets both size and key in
 * one call and leaves resource null.
 */
package app.cache.key

import sdk.ad.base.listener.AdInstance

class CacheKey(val size: Int) {

    var key: String = ""

    var resource: AdInstance? = null

    companion object {

        const val LEVEL_HIGH = 3

        const val LEVEL_MEDIUM = 2

        const val LEVEL_LOW = 1

        @JvmStatic
        fun create(size: Int, key: String): CacheKey {
            val cacheKey = CacheKey(size)
            cacheKey.key = key
            return cacheKey
        }
    }
}
