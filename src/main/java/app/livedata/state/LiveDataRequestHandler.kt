package app.livedata.state

import ad.banner.view.Source2
import app.http.params.RequestParams
import app.http.params.StringTriple
import sdk.ad.base.listener.AdInstance

/**
 * The ad source that `LazyModelInitializer` registers in place of the one of the same name: it hands
 * each request and event on to that source, under its name.
 */
class LiveDataRequestHandler(private val source: Source2) : Source2 {

    override fun createSession(params: RequestParams): AdInstance = source.createSession(params)

    override fun handleEvent(event: StringTriple) = source.handleEvent(event)

    override fun getName(): String = source.getName()
}
