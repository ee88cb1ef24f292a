package app.analytics.dispatch.session.cache.pages

import app.analytics.dispatch.CacheKey

/** The keys the session has seen: [verify] records a key, [check] tells whether it was recorded. */
class PageRegistry private constructor() {
    private val keys = HashSet<CacheKey>()

    @Synchronized
    fun check(key: CacheKey): Boolean = key in keys

    @Synchronized
    fun verify(key: CacheKey): Boolean = keys.add(key)

    companion object {
        @JvmStatic
        val instance: PageRegistry by lazy { PageRegistry() }
    }
}
