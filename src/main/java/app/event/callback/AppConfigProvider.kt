package app.event.callback

import app.common.lib.core.base.state.StateSource

/** What the app's delegate tells the modules about itself. */
interface AppConfigProvider : StateSource {
    /**
     * The name the app goes by towards its services (the channel). Not `appName`: its getter would
     * clash with AppDelegate.getAppName(), the app's own name.
     */
    val channelName: String

    val pageBinding: FeatureFlags

    /** Handles intents the app is asked to open. */
    val viewState: Dispatcher2

    /** Registers the app's routes with the router. */
    fun registerRouter()
}
