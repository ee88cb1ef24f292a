package app.attribution.sync

/**
 * One ad event as the records take it (UsageRecorder): its name, the ad type ([getHost]), the space
 * ([getUsername]), the price ([getPort], eCPM) and the ad id ([getPath]).
 */
class ServerConfig(
    name: String,
    private val host: String,
    private val username: String,
    private val port: Int,
    private val path: String
) : Batch(name) {
    fun getHost(): String = host

    fun getUsername(): String = username

    fun getPort(): Int = port

    fun getPath(): String = path
}
