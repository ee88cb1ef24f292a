package app.analytics.dispatch

/** A key that the session's [app.analytics.dispatch.session.cache.pages.PageRegistry] checks. */
data class CacheKey(val name: String)
