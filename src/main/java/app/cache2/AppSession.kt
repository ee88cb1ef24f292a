package app.cache2

import base.route.biz.resolve.core.RouteResolver

/**
 * The app session's deep-link table (DeepLinkActivity): an outside link's path names the app's
 * route of the same path; [LinkTable.load] hands back that route where a page answers it, else "".
 */
class AppSession private constructor() {
    val sessionInfo = LinkTable()

    class LinkTable {
        fun load(path: String, query: String?, callback: (String) -> Unit) {
            RouteResolver.getInstance().resolve(path, "", callback)
        }
    }

    companion object {
        val intervalMillis: AppSession by lazy { AppSession() }
    }
}
