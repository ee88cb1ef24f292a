package app.page.cache.sync

import app.core.MemoryCache

/** The pages' hand-over cache (`MemoryCache`, which page hosts read their arguments from). */
object PageCache {
    /** Drops every cached entry now, as the cache's own delayed clear does. */
    fun dump() {
        MemoryCache.getInstance().ClearTask().run()
    }
}
