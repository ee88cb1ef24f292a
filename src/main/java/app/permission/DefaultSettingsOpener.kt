package app.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens the system's own settings page for this app; vendor openers fall back to it when their
 * screen cannot be started. Each step answers whether the page could be opened.
 */
open class DefaultSettingsOpener {

    open fun open(context: Context): Boolean = try {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    open fun isSupported(context: Context): Boolean = open(context)

    open fun isAvailable(context: Context): Boolean = open(context)

    open fun isInstalled(context: Context): Boolean = open(context)

    open fun isGranted(context: Context): Boolean = open(context)

    open fun isBlocked(context: Context): Boolean = open(context)
}
