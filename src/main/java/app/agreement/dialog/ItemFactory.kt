package app.agreement.dialog

import android.content.pm.PackageManager
import app.base.framework.AppContextHolder

/** The rows of the permissions a dialog names: icon, name and description, as the system gives them. */
object ItemFactory {
    @JvmStatic
    fun createItem(permission: String): EndpointConfig {
        val pm: PackageManager = AppContextHolder.getApplication().packageManager
        val info = runCatching { pm.getPermissionInfo(permission, 0) }.getOrNull()
        return EndpointConfig(
            info?.icon ?: 0,
            info?.loadLabel(pm)?.toString() ?: permission,
            info?.loadDescription(pm)?.toString() ?: "",
            permission
        )
    }
}
