package app.analytics.model

/**
 * The content service's sign-in result: the [credentials] (app id) its requests carry, the feed
 * source it names ([key]) and the actions it turns on ([actions], asked by [isEnabled]).
 */
data class AuthConfig(
    val credentials: Credentials?,
    val key: String? = null,
    val actions: List<String>? = null
) {
    data class Credentials(val appId: String?)

    fun isEnabled(action: String): Boolean = actions?.contains(action) == true
}
