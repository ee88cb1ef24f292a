/*
 * Hands out loggers and the shared debug setting, guarding each lookup so that a throwing supplier
 * falls back to TaggedLogger or NoOpLogSettings instead of failing.
 */
package app.logging2

import app.logging2.NonEmptyStringTask as LoggerSupplier

object LoggerFacade {
    interface Logger {
        fun e(tag: String, message: String, throwable: Throwable? = null)
        fun debug(tag: String, message: String, throwable: Throwable? = null)
        fun withTag(tag: String): Logger
        fun info(tag: String, message: String, throwable: Throwable? = null)
        fun verbose(tag: String, message: String, throwable: Throwable? = null)
        fun w(tag: String, message: String, throwable: Throwable? = null)

    }

    interface LogSettings {
        var debug: Boolean
    }

    /**
     * If the DefaultLogSettings constructor throws, NoOpLogSettings is used instead, and the
     * choice is made only once.
     */
    private val settingsLazy: LogSettings by lazy {
        runCatching { DefaultLogSettings() }.getOrNull() ?: NoOpLogSettings()
    }

    fun getSettings(): LogSettings = settingsLazy

    /**
     * Not cached: each call runs the supplier again for the given tag.
     */
    fun loggerFor(tag: String): Logger = runCatching { LoggerSupplier(tag).call() }
        .getOrElse { TaggedLogger(tag) }

    /**
     * Built once with an empty tag and reused by every getLogger caller.
     */
    private val loggerLazy: Logger by lazy {
        runCatching { LoggerSupplier("").call() }.getOrElse { TaggedLogger("") }
    }

    fun getLogger(): Logger = loggerLazy
}
