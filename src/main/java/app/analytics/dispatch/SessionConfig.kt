package app.analytics.dispatch

/**
 * Upload settings of the analytics session: [isEnabledFlag] sends events with their local time
 * (else their UTC time); stored events are uploaded once [safeWebhookCount] are waiting or
 * [safeTimeout] ms have passed since the last upload.
 */
data class SessionConfig(
    val isEnabledFlag: Boolean = false,
    val safeWebhookCount: Int = 20,
    val safeTimeout: Long = 30_000L
)
