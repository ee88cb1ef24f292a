package app.cache.gate

/**
 * Asks the ad cache for the dialog ad of a key (the runner's prompt key), unless the popup switch
 * (ToggleAction) suppresses dialogs.
 */
object DialogLauncher {

    @Volatile
    private var suppressed = false

    @JvmStatic
    fun setSuppressed(flag: Boolean) {
        suppressed = flag
    }

    @JvmStatic
    fun show(key: String) {
        if (!suppressed) CacheGate.updateCache(key)
    }
}
