package app.analytics.dispatch

/** The user properties of the analytics session. */
data class BaseFragment(val first: String, val second: Boolean)
