package app.dispatch2

import ad.banner.view.Source2 as AdSource
import app.http.params.RequestParams
import sdk.ad.base.listener.AdInstance

/**
 * Provider that resolves an ad instance from [tracker] for the given [source] params.
 */
class ObserverBinding(
    private val tracker: AdSource,
    val source: RequestParams
) : BaseProvider() {
    override fun resolve(): AdInstance {
        return tracker.createSession(source)
    }
}
