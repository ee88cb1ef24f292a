package app.cache2

/**
 * The caches an internal deep link can name (DeepLinkActivity: `/<cache key>/<route path>`): the
 * read-once memory cache (`app.core.MemoryCache`) and the key-value disk cache (`app.cache.CacheManager`).
 */
enum class CacheType(val key: String) {
    MEMORY("memory"),
    DISK("disk")
}
