package app.platform.shared.config.data.page.settings

/** The statistics settings the server gives with its config: whether to report, and how often. */
data class PageSettings(val enabled: Boolean = true, val intervalMs: Long = 0L)
