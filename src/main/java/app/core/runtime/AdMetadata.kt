package app.core.runtime

import ads.loader.AdLoader

/** Starts the app's ad mediation once the runtime has started. */
object AdMetadata {
    @JvmStatic
    fun initialize() {
        AdLoader.getInstance().start()
    }
}
