package app.launcher.splash

import android.content.Context
import android.content.Intent

/** Opens the app's primary entry: the launcher Activity that the manifest names. */
object StartupLauncher {
    fun openPrimary(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
