package app.common.lib.core.base.state

/**
 * Where the app's remote state (user, token, server) comes from. A ConfigService binds itself to
 * it; when none is bound the source keeps a fetcher of its own.
 */
interface StateSource {
    var stateFetcher: Runnable?

    /** The fetcher used when no ConfigService is bound: it has nothing to fetch. */
    fun defaultFetcher(): Runnable = Runnable { }

    fun attachFetcher(fetcher: Runnable?) {
        stateFetcher = fetcher
        fetcher?.run()
    }

    fun setPendingFetcher(fetcher: Runnable?) {
        stateFetcher = fetcher
    }
}
