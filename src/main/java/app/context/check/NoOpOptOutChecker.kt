package app.context.check

import android.content.Context

class NoOpOptOutChecker : ConnectivityChecker {
    override fun checkAllowed(context: Context, optOut: Boolean): Boolean {
        return false
    }

    override fun isAvailable(context: Context): Boolean {
        return false
    }
}
