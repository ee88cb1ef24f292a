package app.event.callback

import app.common.lib.core.base.state.StateSource

/** What the app's delegate tells the modules about itself. */
interface AppConfigProvider : StateSource {
    /** The name the app goes by towards its services (the channel). */
    val appName: String

    val pageBinding: FeatureFlags

    /** Handles intents the app is asked to open. */
    val viewState: Dispatcher2

    /** Registers the app's routes with the router. */
    fun registerRouter()
}
