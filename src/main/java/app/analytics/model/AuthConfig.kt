package app.analytics.model

/** The content service's sign-in result: the [credentials] (app id) its requests carry. */
data class AuthConfig(val credentials: Credentials?) {
    data class Credentials(val appId: String?)
}
