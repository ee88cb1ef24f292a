/*
 * Exposes four boolean switches: logging, cache, preload and tracing.
 */
package app.event.callback

interface FeatureFlags {

    /**
     * Every switch returns true.
     */
    class Enabled : FeatureFlags {
        override fun isLoggingEnabled(): Boolean {
            return true
        }

        override fun isCacheEnabled(): Boolean {
            return true
        }

        override fun isPreloadEnabled(): Boolean {
            return true
        }

        override fun isTracingEnabled(): Boolean {
            return true
        }
    }

    /**
     * Every switch returns false.
     */
    class Disabled : FeatureFlags {
        override fun isLoggingEnabled(): Boolean {
            return false
        }

        override fun isCacheEnabled(): Boolean {
            return false
        }

        override fun isPreloadEnabled(): Boolean {
            return false
        }

        override fun isTracingEnabled(): Boolean {
            return false
        }
    }

    fun isLoggingEnabled(): Boolean

    fun isCacheEnabled(): Boolean

    fun isPreloadEnabled(): Boolean

    fun isTracingEnabled(): Boolean

    /**
     * Holds one shared instance of each implementation, created lazily on first access and reused
     * afterwards.
     */
    companion object FeatureFlagsHolder {
        private val disabledLazy = lazy { Disabled() }
        private val enabledLazy = lazy { Enabled() }
        val disabled: FeatureFlags by disabledLazy
        val enabled: FeatureFlags by enabledLazy
    }
}
