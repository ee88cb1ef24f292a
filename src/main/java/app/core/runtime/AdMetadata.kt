package app.core.runtime

import ads.loader.SettingsStore

/** Switches the ad manager's settings on once the runtime has started. */
object AdMetadata {
    @JvmStatic
    fun initialize() {
        SettingsStore.instance.setEnabled(true)
    }
}
