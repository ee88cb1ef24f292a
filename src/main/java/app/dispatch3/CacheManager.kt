package app.dispatch3

import android.content.Context

/**
 * What the start-up (StartupInitializer) hands the sync tasks: the server's base URL, the app's
 * context, the app (id, channel, maker) and the user (id and a second value).
 */
object CacheManager {
    var baseUrl: String = ""
    var context: Context? = null
    var info: StringTriple? = null
    var pair: StringPair? = null
}
