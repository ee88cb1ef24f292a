package app.core.flags

/** A switch of the app that the settings page turns back on when it closes. */
class FeatureFlags private constructor() {
    var enabled = false
        private set

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    companion object {
        private val holder by lazy { FeatureFlags() }

        @JvmStatic
        fun getInstance(): FeatureFlags = holder
    }
}
