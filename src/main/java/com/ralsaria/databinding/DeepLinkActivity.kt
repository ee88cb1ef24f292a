/*
 * Routes an incoming deep link using the path and query of the launching intent, after logging and
 * reporting it. A path that splits into at least three segments goes straight to a fixed route
 * carrying a matching cache key, the third segment and the query. Any other path is resolved
 * asynchronously through the session, and the callback builds the final route. An empty path
 * closes the activity at once.
 */
package com.ralsaria.databinding

import app.base.framework.ViewCacheActivity
import app.cache2.AppSession
import app.cache2.CacheType
import app.core.MemoryCache
import app.core.runtime.ReportFacade as Analytics
import app.fragment.router.RouteContext
import app.binding4.LogUtils
import app.router.Router
import app.text.TextCipher
import com.q.bdo.StringDecoder

class DeepLinkActivity : ViewCacheActivity() {
    companion object {
        /**
         * The custom getter repeats the logger lookup on each access rather than storing one
         * logger.
         */
        private val router get() = LogUtils.getLogger(TextCipher.decode(byteArrayOf(), 186))
    }

    override fun initContent() {
        val path = intent.data?.path
        val query = intent.data?.query

        if(path.isNullOrEmpty()) {
            router.warn(TextCipher.decode(byteArrayOf(), 164))
            finish()
            return
        }

        Analytics.report(TextCipher.decode(byteArrayOf(), 211), mapOf(
            TextCipher.decode(byteArrayOf(), 118) to StringDecoder.decode(byteArrayOf(), 92)))

        router.info(StringDecoder.decode(byteArrayOf(), 48) + path)

        // Internal deep link: a cache type key followed by a route path
        val secs = path.split(StringDecoder.decode(byteArrayOf(), 205))

        // Indexes 1 and 2 must exist; for a split result x, k, r, k is matched as the cache key
        // and r is sent as the route.
        if (secs.size >= 3) {
            router.info(TextCipher.decode(byteArrayOf(), 178) + secs[1] + StringDecoder.decode(byteArrayOf(), 44) + secs[2])
            // Only a known CacheType key is forwarded; an unknown key is just logged, and the
            // activity still finishes.
            val cacheName = CacheType.values().find { it.key == secs[1] }
            if (cacheName != null) {
                Router.getInstance().build(StringDecoder.decode(byteArrayOf(), 216))
                    .withString(TextCipher.decode(byteArrayOf(), 19), cacheName.key)
                    .withString(TextCipher.decode(byteArrayOf(), 223), secs[2])
                    .withString(TextCipher.decode(byteArrayOf(), 111), query)
                    .navigation()
            } else {
                router.info(StringDecoder.decode(byteArrayOf(), 244) + path)
            }

            finish()

            return
        }

        // The lambda receives the resolved route, and an empty result starts no navigation.
        AppSession.intervalMillis.sessionInfo.load(path, query) {
            if (it.isNotEmpty()) {
                MemoryCache.getInstance().put(StringDecoder.decode(byteArrayOf(), 79), true)
                val routeContext = RouteContext(this@DeepLinkActivity)
                val postcard = routeContext.router.build(it)
                finish()
                // Navigation uses the route context's base context, not the activity that has just
                // been finished.
                postcard.navigation(routeContext.baseContext)
            }
        }
    }
}
