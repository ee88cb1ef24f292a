package app.renrimex

/**
 * The remote switches as the launch and background code read them: the session's params
 * (SettingsStore) with the caller's default when the server sent none.
 */
object RemoteConfig {
    /** How long the launch waits for a permission answer when the server sets no limit. */
    private const val DEFAULT_TIMEOUT_MS = 5000L

    @JvmStatic
    val instance: RemoteConfig get() = this

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = SettingsStore.getBoolean(key, defaultValue)

    fun getInt(key: String, defaultValue: Int): Int = SettingsStore.getInt(key, defaultValue)

    fun getList(key: String): List<String> = SettingsStore.splitValues(key).toList()

    @JvmStatic
    fun getTimeoutMillis(): Long = DEFAULT_TIMEOUT_MS
}
